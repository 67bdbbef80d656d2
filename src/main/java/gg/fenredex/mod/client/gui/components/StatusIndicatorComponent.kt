/*
 * Shows a coloured dot and a label for a connection state. A listener keeps the dot's colour in
 * line with the state. The label text is rebuilt on every draw from the state and the modState
 * callback, so it needs no listener.
 */
package gg.fenredex.mod.client.gui.components

import gg.essential.elementa.components.UIContainer
import gg.essential.elementa.components.UIText
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.ChildBasedMaxSizeConstraint
import gg.essential.elementa.constraints.ChildBasedSizeConstraint
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.childOf
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.provideDelegate
import gg.essential.elementa.dsl.toConstraint
import gg.essential.elementa.state.State
import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.connection.ConnectionState
import gg.fenredex.mod.client.gui.MantlePalette
import java.awt.Color

/**
 * A dot coloured by a connection [state], then the state's name and the mod's state.
 */
class StatusIndicatorComponent(
    private val state: State<ConnectionState>,
    private val modState: () -> Any?,
) : UIContainer() {

    private val dot by UIText("\u25CF") childOf this constrain {
        y = CenterConstraint()
    }

    private val label by UIText() childOf this constrain {
        x = SiblingConstraint(4f)
        y = CenterConstraint()
        color = MantlePalette.text.toConstraint()
        fontProvider = Mantle.bahnschriftFontProvider
    }

    init {
        constrain {
            width = ChildBasedSizeConstraint(4f)
            height = ChildBasedMaxSizeConstraint()
        }
        // onSetValue reports only later sets, so the current value is applied once here.
        follow(state.get())
        // The listener runs on whichever thread sets the state, and it only swaps the dot's colour
        // constraint.
        state.onSetValue(::follow)
    }

    private fun follow(value: ConnectionState) {
        // Red, amber and green for disconnected, connecting and connected.
        dot.constraints.color = when (value) {
            ConnectionState.DISCONNECTED -> Color(229, 72, 77)
            ConnectionState.CONNECTING -> Color(245, 184, 61)
            ConnectionState.CONNECTED -> Color(70, 167, 88)
        }.toConstraint()
    }

    /**
     * The mod's state is read anew on each frame.
     */
    override fun draw(matrixStack: UMatrixStack) {
        // For example, DISCONNECTED with modState giving STARTING shows "disconnected (STARTING)".
        label.setText("${state.get().name.lowercase()} (${modState()})")
        super.draw(matrixStack)
    }
}
