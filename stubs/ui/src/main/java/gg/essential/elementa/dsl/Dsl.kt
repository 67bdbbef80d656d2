/* Stand-in for Elementa's Kotlin DSL. */
package gg.essential.elementa.dsl

import gg.essential.elementa.*
import gg.essential.elementa.constraints.*
import gg.essential.elementa.effects.Effect
import java.awt.Color
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

infix fun <T : UIComponent> T.childOf(parent: UIComponent): T = apply { parent.addChild(this) }
infix fun <T : UIComponent> T.constrain(config: UIConstraints.() -> Unit): T = apply { constraints.config() }
infix fun <T : UIComponent> T.effect(effect: Effect): T = apply {
    effect.boundComponent = this
    effects.add(effect)
}

operator fun <T : UIComponent> T.provideDelegate(thisRef: Any?, property: KProperty<*>): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, _ -> this }

/**
 * Takes no alignOutside argument, unlike Elementa's pixels.
 */
fun Number.pixels(alignOpposite: Boolean = false) = PixelConstraint(toFloat(), alignOpposite)
fun Color.toConstraint() = ConstantColorConstraint(this)
operator fun GeneralConstraint.plus(other: GeneralConstraint) = AdditiveConstraint(this, other)
