/*
 * Shows two connection status indicators at the top left of the main menu and the pause menu, both
 * children of one shared Elementa window. initialize registers three event-bus handlers. The first
 * time a matching screen initializes, the indicators are built, and only that once. Mouse presses
 * and releases are passed to the window, and each render tick draws it. Input and drawing use the
 * same screen check, so the window sits idle on other screens while the indicators stay alive.
 */
package gg.fenredex.mod.client.gui

import gg.essential.elementa.ElementaVersion
import gg.essential.elementa.components.Window
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.childOf
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels
import gg.essential.universal.UMatrixStack
import gg.essential.universal.UScreen
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.connection.LocalConnectionManager
import gg.fenredex.mod.client.events.MouseAction
import gg.fenredex.mod.client.events.MouseInputEvent
import gg.fenredex.mod.client.events.RenderTickEvent
import gg.fenredex.mod.client.events.ScreenInitEvent
import gg.fenredex.mod.client.gui.components.StatusIndicatorComponent
import gg.fenredex.mod.client.sse.ServerSessionManager
import net.minecraft.client.gui.GuiIngameMenu
import net.minecraft.client.gui.GuiMainMenu
import net.minecraft.client.gui.GuiScreen

internal object StateIndicatorsHandler {

    /**
     * Every indicator is added to this one window, so it owns their layout, input and drawing.
     */
    internal val window = Window(ElementaVersion.V5)

    /**
     * Stays null until the first matching screen opens, and also serves as the flag that the
     * indicators already exist.
     */
    internal var appIndicator: StatusIndicatorComponent? = null
    internal var backendIndicator: StatusIndicatorComponent? = null

    fun initialize() {
        // Indicators are only shown on the main menu and the pause menu
        fun isApplicableScreen(screen: GuiScreen): Boolean {
            return screen is GuiMainMenu || screen is GuiIngameMenu
        }

        // The backend indicator follows the state itself; the change is only logged here.
        ServerSessionManager.connectionState.onSetValue { Mantle.logger.debug("Backend session is $it") }
        // The indicators are made when a screen that shows them first opens.
        Mantle.eventBus.on<ScreenInitEvent> {
            if (!isApplicableScreen(screen) || appIndicator != null) return@on
            appIndicator = StatusIndicatorComponent(LocalConnectionManager.connectionState) { Mantle.state } childOf window constrain {
                x = 8.pixels()
                y = 8.pixels()
            }
            // SiblingConstraint(4f) places this indicator below the app indicator with a 4-pixel
            // gap, so it must be added after that one.
            backendIndicator = StatusIndicatorComponent(ServerSessionManager.connectionState) { Mantle.state } childOf window constrain {
                x = 8.pixels()
                y = SiblingConstraint(4f)
            }
        }

        Mantle.eventBus.on<MouseInputEvent> { event ->
            val screen = UScreen.currentScreen

            if (screen == null || !isApplicableScreen(screen)) {
                return@on
            }

            when (event.action) {
                MouseAction.PRESS -> window.mouseClick(event.x, event.y, event.button)
                // Release is passed on without coordinates.
                MouseAction.RELEASE -> window.mouseRelease()
            }
        }

        Mantle.eventBus.on<RenderTickEvent> {
            val screen = UScreen.currentScreen

            if (screen == null || !isApplicableScreen(screen)) {
                return@on
            }

            // A fresh matrix stack on each tick draws the window with no transform.
            window.draw(UMatrixStack())
        }
    }
}
