package gg.fenredex.mod.client.events

enum class MouseAction {
    PRESS, RELEASE
}

/**
 * A mouse button press or release; x and y are in scaled GUI units.
 */
data class MouseInputEvent(val button: Int, val action: MouseAction, val x: Double, val y: Double)
