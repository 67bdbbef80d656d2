/* Stand-in for Elementa's Inspector: a plain component that shows nothing. */
package gg.essential.elementa.components.inspector

import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIContainer

class Inspector(val rootNode: UIComponent) : UIContainer()
