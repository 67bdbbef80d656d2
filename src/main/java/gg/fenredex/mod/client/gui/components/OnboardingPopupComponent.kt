/*
 * Builds a popup in the bottom right corner with the app icon beside a title and a message; the
 * title depends on whether this is the first start. It is built hidden, showNaturally shows it,
 * and a click hides it.
 */
package gg.fenredex.mod.client.gui.components

import gg.essential.elementa.components.UIContainer
import gg.essential.elementa.components.UIText
import gg.essential.elementa.constraints.ChildBasedMaxSizeConstraint
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.*
import gg.essential.elementa.effects.OutlineEffect
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.gui.MantlePalette

/**
 * Asks the player to install and start the desktop app. It starts hidden; a click hides it again.
 */
class OnboardingPopupComponent(initialStart: Boolean) : UIContainer() {

    /**
     * The icon spans x 8 to 24, so both texts start at x 32, 8 pixels past it.
     */
    private val icon by AppIcon() childOf this constrain {
        x = 8.pixels()
        y = 8.pixels()
        width = 16.pixels()
        height = 16.pixels()
    }

    private val title by UIText(if (initialStart) "Welcome to Mantle" else "The Mantle app is not running") childOf this constrain {
        x = 32.pixels()
        y = 8.pixels()
        color = MantlePalette.text.toConstraint()
        fontProvider = Mantle.bahnschriftFontProvider
    }

    private val message by UIText("Install and start the Mantle desktop app.") childOf this constrain {
        x = 32.pixels()
        y = SiblingConstraint(4f)
        color = MantlePalette.text.toConstraint()
        fontProvider = Mantle.bahnschriftFontProvider
    }

    init {
        constrain {
            x = 10.pixels(alignOpposite = true)
            y = 10.pixels(alignOpposite = true)
            // Widest child plus 40, so a title 150 pixels wide gives a popup 190 pixels wide.
            width = ChildBasedMaxSizeConstraint() + 40.pixels()
            height = 40.pixels()
        }
        effect(OutlineEffect(MantlePalette.text, 1f))
        // instantly skips the hide animation, so the popup is gone from the first frame.
        hide(instantly = true)
        onMouseClick { hide() }
    }

    fun showNaturally() = unhide()
}

/**
 * The desktop app's icon.
 */
class AppIcon : IconComponent("/assets/mantle/icons/app.png")
