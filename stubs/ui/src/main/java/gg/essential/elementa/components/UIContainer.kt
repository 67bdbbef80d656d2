/* Stand-in for Elementa's UIContainer: a component that draws only its children. */
package gg.essential.elementa.components

import gg.essential.elementa.UIComponent

open class UIContainer : UIComponent()
