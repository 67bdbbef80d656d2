/* Stand-in for Elementa's UIConstraints: the constraints of one component, kept as values. */
package gg.essential.elementa

import gg.essential.elementa.constraints.ColorConstraint
import gg.essential.elementa.constraints.ConstantColorConstraint
import gg.essential.elementa.constraints.GeneralConstraint
import gg.essential.elementa.constraints.PixelConstraint
import gg.essential.elementa.font.FontProvider
import gg.essential.elementa.font.VanillaFontRenderer
import java.awt.Color

class UIConstraints {
    var x: GeneralConstraint = PixelConstraint(0f)
    var y: GeneralConstraint = PixelConstraint(0f)
    var width: GeneralConstraint = PixelConstraint(0f)
    var height: GeneralConstraint = PixelConstraint(0f)
    var color: ColorConstraint = ConstantColorConstraint(Color.WHITE)
    var textScale: GeneralConstraint = PixelConstraint(1f)
    var fontProvider: FontProvider = VanillaFontRenderer
}
