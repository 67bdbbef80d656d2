/*
 * Shows the onboarding popup on the main menu through an Elementa Window that receives mouse input
 * and is drawn on each render tick while a GuiMainMenu is the current screen. initialize must run
 * once to register the listeners; they share popupComponent, isShown and initialStart, which the
 * connection and screen-init listeners reset to hide the popup.
 */
package gg.fenredex.mod.client.gui

import gg.essential.elementa.ElementaVersion
import gg.essential.elementa.components.Window
import gg.essential.elementa.dsl.childOf
import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.connection.LocalConnectionManager
import gg.fenredex.mod.client.events.MouseAction
import gg.fenredex.mod.client.events.MouseInputEvent
import gg.fenredex.mod.client.events.RenderTickEvent
import gg.fenredex.mod.client.events.ScreenInitEvent
import gg.fenredex.mod.client.gui.components.OnboardingPopupComponent
import gg.fenredex.mod.client.utils.MinecraftUtils
import gg.fenredex.mod.lib.enhancedeventbus.EventPriority

import net.minecraft.client.gui.GuiMainMenu
import net.minecraft.client.gui.GuiScreen

/**
 * Handles logic related to the display of the [OnboardingPopupComponent]
 */
object MainMenuPopupHandler {
    private val window = Window(ElementaVersion.V5)
    private var previousScreen: GuiScreen? = null

    private var popupComponent: OnboardingPopupComponent? = null
    private var initialStart = true
    private var isShown = false

    fun initialize() {
        // Clearing the component lets the next main-menu tick build a new one, shown again only if
        // hasConnectedPreviously is still false.
        LocalConnectionManager.listenForConnection {
            MinecraftUtils.instance.func_152344_a {
                popupComponent?.hide(true)
                popupComponent = null
                isShown = false
            }
        }

        Mantle.eventBus.on<ScreenInitEvent>(EventPriority.NORMAL) {
            // previousScreen still holds the screen before the one being initialized, so the popup
            // is hidden only when leaving a screen other than the main menu.
            if (previousScreen !is GuiMainMenu && popupComponent != null && isShown) {
                popupComponent?.hide(true)
                popupComponent = null
                isShown = false
            }
            previousScreen = it.screen
        }

        Mantle.eventBus.on<MouseInputEvent>(EventPriority.NORMAL) { event ->
            if (MinecraftUtils.instance.field_71462_r is GuiMainMenu) {
                when(event.action) {
                    MouseAction.PRESS -> window.mouseClick(event.x, event.y, event.button)
                    MouseAction.RELEASE -> window.mouseRelease()
                }

            }
        }

        Mantle.eventBus.on<RenderTickEvent>(EventPriority.NORMAL) {
            if (MinecraftUtils.instance.field_71462_r is GuiMainMenu) {
                // initialStart is true only on the first main-menu tick, so only the first
                // component is built with true.
                if (popupComponent == null || initialStart) {
                    popupComponent = OnboardingPopupComponent(initialStart).childOf(window)
                    initialStart = false
                }

                // isShown stops showNaturally from being called on every frame.
                if (!LocalConnectionManager.hasConnectedPreviously && !isShown) {
                    popupComponent?.showNaturally()
                    isShown = true
                }

                window.draw(UMatrixStack())
            }
        }
    }
}
