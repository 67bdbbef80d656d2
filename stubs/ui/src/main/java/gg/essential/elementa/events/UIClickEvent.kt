/* Stand-in for Elementa's UIClickEvent. */
package gg.essential.elementa.events

data class UIClickEvent(val absoluteX: Float, val absoluteY: Float, val mouseButton: Int)
