/* Stand-in for Elementa's UIConstraints. */
package gg.essential.elementa

import gg.essential.elementa.constraints.*
import gg.essential.elementa.font.*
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
