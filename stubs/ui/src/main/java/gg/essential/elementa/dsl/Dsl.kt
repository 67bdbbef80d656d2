/* Stand-in for Elementa's Kotlin DSL: building and configuring components. */
package gg.essential.elementa.dsl

import gg.essential.elementa.UIComponent
import gg.essential.elementa.UIConstraints
import gg.essential.elementa.constraints.AdditiveConstraint
import gg.essential.elementa.constraints.ConstantColorConstraint
import gg.essential.elementa.constraints.GeneralConstraint
import gg.essential.elementa.constraints.PixelConstraint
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

/** Lets `val name by component` hold the component itself. */
operator fun <T : UIComponent> T.provideDelegate(thisRef: Any?, property: KProperty<*>): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, _ -> this }

fun Number.pixels(alignOpposite: Boolean = false) = PixelConstraint(toFloat(), alignOpposite)

fun Color.toConstraint() = ConstantColorConstraint(this)

operator fun GeneralConstraint.plus(other: GeneralConstraint) = AdditiveConstraint(this, other)
