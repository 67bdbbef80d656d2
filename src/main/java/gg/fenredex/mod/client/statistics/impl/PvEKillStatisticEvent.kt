/*
 * Holds one kill of a living entity, with the weapon held (possibly none) and the kill time in
 * milliseconds, and turns it into a PvEKillEventDataEntity when the collector converts it.
 */
package gg.fenredex.mod.client.statistics.impl

import gg.fenredex.mod.client.entities.ItemDataEntity
import gg.fenredex.mod.client.entities.MobDataEntity
import gg.fenredex.mod.client.entities.PvEKillEventDataEntity
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.statistics.StatisticEvent
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack

class PvEKillStatisticEvent(
    val entity: EntityLivingBase,
    val killingWeapon: ItemStack?,
    val time: Long,
) : StatisticEvent<PvEKillEventDataEntity> {
    /**
     * The age is taken at conversion, not at the kill, and truncated to whole seconds: a kill
     * 2,999 ms earlier gives secondsAgo 2.
     */
    override fun toDataEntity(instance: StatisticCollector) =
        PvEKillEventDataEntity(
            holding = ItemDataEntity.fromItemStackOrNull(killingWeapon),
            entity = MobDataEntity.fromLivingEntity(entity),
            secondsAgo = ((System.currentTimeMillis() - time) / 1000).toInt(),
        )

    override fun toString() = "PvEKillStatisticEvent(entity=$entity, time=$time)"
}
