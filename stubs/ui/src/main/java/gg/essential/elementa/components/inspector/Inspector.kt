/* Stand-in for Elementa's Inspector. */
package gg.essential.elementa.components.inspector

import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIContainer

/**
 * An empty container here, unlike Elementa's inspector panel.
 */
class Inspector(rootNode: UIComponent) : UIContainer()
