/*
 * Shows Mantle's in-game overlay: a vertical gradient backdrop with Elementa components laid out
 * on the screen's window above it. The component fields are built at construction. Init then adds
 * the inspector, a V key handler that pushes a notification with version details, and an Esc hint
 * that hides itself after five seconds. Each frame, onDrawScreen paints the gradient before the
 * components.
 */
package gg.fenredex.mod.client.gui

import gg.essential.elementa.ElementaVersion
import gg.essential.elementa.components.UIContainer
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.inspector.Inspector
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.ChildBasedMaxSizeConstraint
import gg.essential.elementa.constraints.ChildBasedSizeConstraint
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.*
import gg.essential.elementa.effects.OutlineEffect
import gg.essential.elementa.WindowScreen
import gg.essential.universal.UGraphics
import gg.essential.universal.UKeyboard
import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.connection.LocalConnectionManager
import gg.fenredex.mod.client.gui.components.StatusIndicatorComponent
import gg.fenredex.mod.client.notifications.Notification
import gg.fenredex.mod.client.notifications.NotificationManager
import gg.fenredex.mod.client.utils.MinecraftUtils
import java.awt.Color

/**
 * Passing drawDefaultBackground = false leaves the gradient as the only backdrop.
 */
class MantleOverlayScreen : WindowScreen(
    ElementaVersion.V5,
    drawDefaultBackground = false
) {

    /**
     * Width follows the widest child and height the summed child heights, anchored 30 px from the
     * left and top.
     */
    private val topLeftItems by UIContainer() childOf window constrain {
        x = 30.pixels()
        y = 30.pixels()
        width = ChildBasedMaxSizeConstraint()
        height = ChildBasedSizeConstraint()
    }

    /**
     * The state is passed as a lambda, so the indicator reads the current Mantle.state rather than
     * one captured at construction.
     */
    private val statusIndicator by StatusIndicatorComponent(
        LocalConnectionManager.connectionState,
        { Mantle.state }
    ) childOf topLeftItems constrain {
        width = 30.pixels()
        height = 30.pixels()
    }

    private val closeHint by UIContainer() childOf window constrain {
        x = CenterConstraint()
        y = 60.pixels()
        width = ChildBasedSizeConstraint()
        height = ChildBasedMaxSizeConstraint()
    }

    private val versionText by UIText("Mantle v0.5.2") childOf window constrain {
        // alignOpposite measures from the right and bottom edges, so the text keeps the same
        // margins at any window size.
        x = 18.pixels(alignOpposite = true)
        y = 12.pixels(alignOpposite = true)
        color = MantlePalette.text.toConstraint()
        textScale = 0.75.pixels()
        fontProvider = Mantle.bahnschriftFontProvider
    }


    init {
        // The inspector is attached on every construction of this screen.
        Inspector(window) childOf window

        window.onKeyType { _, _, keyCode ->
            if (keyCode == UKeyboard.KEY_V) {
                NotificationManager.push(
                    Notification(
                        "Mantle v0.5.2",
                        "You are playing ${MinecraftUtils.gameVersion} with debug mode set to ${MantleConstants.debugMode}"
                    )
                )
            }
        }

        setupCloseHint()
    }

    private fun drawBackgroundGradient(stack: UMatrixStack) {
        val topColor = withAlpha(MantlePalette.overlayGradient, 115)
        val bottomColor = withAlpha(MantlePalette.overlayGradient, 255)

        val buffer = UGraphics.getFromTessellator().apply {
            beginWithDefaultShader(
                UGraphics.DrawMode.QUADS,
                UGraphics.CommonVertexFormats.POSITION_COLOR
            )
            // Both vertices at y = field_146295_m take the 255-alpha colour and both at y = 0 the
            // 115-alpha colour, so opacity rises from 115 to 255 across the quad.
            pos(stack, 0.0, field_146295_m.toDouble(), 0.0).color(bottomColor).endVertex()
            pos(
                stack,
                field_146294_l.toDouble(),
                field_146295_m.toDouble(),
                0.0
            ).color(bottomColor).endVertex()
            pos(stack, field_146294_l.toDouble(), 0.0, 0.0).color(topColor).endVertex()
            pos(stack, 0.0, 0.0, 0.0).color(topColor).endVertex()
        }

        // Blending is on only for this draw, so the partial alpha shows without carrying over into
        // later rendering.
        UGraphics.enableBlend()
        UGraphics.tryBlendFuncSeparate(770, 771, 1, 0)
        buffer.drawDirect()
        UGraphics.disableBlend()
    }

    /**
     * Display a hint to press Escape to close the overlay.
     */
    private fun setupCloseHint(): Unit = closeHint.run {
        // While floating, the hint draws above other components.
        floating = true

        val pressText by UIText("Press ") childOf closeHint constrain {
            y = CenterConstraint()
            color = MantlePalette.text.toConstraint()
            fontProvider = Mantle.bahnschriftFontProvider
        }

        val keyBackground by UIContainer() childOf closeHint constrain {
            // Each part sits 2.5 px right of the one before, and closeHint's width sums them into
            // one row.
            x = SiblingConstraint(padding = 2.5f)
            // The extra 6 px leaves 3 px on every side of the centred Esc text inside the outline.
            width = ChildBasedSizeConstraint() + 6.pixels()
            height = ChildBasedSizeConstraint() + 6.pixels()
        } effect OutlineEffect(Color.WHITE, 1f)

        val keyText by UIText("Esc") childOf keyBackground constrain {
            x = CenterConstraint()
            y = CenterConstraint()
            color = MantlePalette.text.toConstraint()
            fontProvider = Mantle.bahnschriftFontProvider
        }

        val closeText by UIText(" to close Mantle's in-game overlay") childOf closeHint constrain {
            x = SiblingConstraint(padding = 2.5f)
            y = CenterConstraint()
            color = MantlePalette.text.toConstraint()
            fontProvider = Mantle.bahnschriftFontProvider
        }

        // The timer repeats, so the callback stops itself on the first 5000 ms tick and the hint
        // hides once.
        startTimer(5000L) { timerId ->
            closeHint.stopTimer(timerId)
            floating = false
            hide(instantly = true)
        }
    }

    override fun onDrawScreen(
        matrixStack: UMatrixStack, mouseX: Int, mouseY: Int,
        partialTicks: Float
    ) {
        drawBackgroundGradient(matrixStack)
        // The gradient is drawn first so that every component renders on top of it.
        super.onDrawScreen(matrixStack, mouseX, mouseY, partialTicks)
    }

    override fun func_73868_f(): Boolean = false
}
