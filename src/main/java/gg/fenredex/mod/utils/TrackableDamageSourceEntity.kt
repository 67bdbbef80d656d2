package gg.fenredex.mod.utils

import net.minecraft.util.DamageSource

/**
 * Represents an entity that tracks the most recent [DamageSource].
 */
interface TrackableDamageSourceEntity {
    /**
     * Null means no damage source is recorded. The setter accepts null to clear it.
     */
    fun `mantle$getLastDamageSource`(): DamageSource?

    fun `mantle$setLastDamageSource`(damageSource: DamageSource?)
}
