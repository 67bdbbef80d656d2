package gg.fenredex.mod.client.events

import net.minecraft.entity.EntityLivingBase

/**
 * Called when an Entity is killed by the player.
 */
data class EntityKillEvent(val entity: EntityLivingBase)
