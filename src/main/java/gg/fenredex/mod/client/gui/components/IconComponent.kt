/*
 * Base for icons: each subclass passes a resource path, and the container fills itself with that
 * image, tinted by the container's own color.
 */
package gg.fenredex.mod.client.gui.components

import gg.essential.elementa.components.UIContainer
import gg.essential.elementa.components.UIImage
import gg.essential.elementa.constraints.FillConstraint
import gg.essential.elementa.constraints.InheritedColorConstraint
import gg.essential.elementa.dsl.childOf
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.provideDelegate

sealed class IconComponent(assetPath: String)
    : UIContainer() {

    /**
     * The cached loader lets containers with the same path reuse one loaded image.
     */
    private val image by UIImage.ofResourceCached(assetPath)
        .constrain {
            width = FillConstraint()
            height = FillConstraint()
            color = InheritedColorConstraint()
        } childOf this
    
}
