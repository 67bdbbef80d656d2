package gg.fenredex.mod.client.events

enum class KeyboardAction {
    PRESS, RELEASE
}

/**
 * Modifier keys held when the key event was handled; either left or right key counts.
 */
data class KeyboardModifiers(val shift: Boolean, val ctrl: Boolean, val alt: Boolean)

/**
 * A key press or release; key is the LWJGL key code.
 */
data class KeyboardInputEvent(val key: Int, val action: KeyboardAction, val modifiers: KeyboardModifiers)
