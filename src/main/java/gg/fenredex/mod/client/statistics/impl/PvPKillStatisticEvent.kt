/*
 * Holds one kill of a player, with the weapon held (possibly none) and the kill time in
 * milliseconds, and converts it into a PvPKillEventDataEntity.
 */
package gg.fenredex.mod.client.statistics.impl

import gg.fenredex.mod.client.entities.ItemDataEntity
import gg.fenredex.mod.client.entities.PlayerDataEntity
import gg.fenredex.mod.client.entities.PvPKillEventDataEntity
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.statistics.StatisticEvent
import net.minecraft.item.ItemStack

class PvPKillStatisticEvent(
    val player: PlayerDataEntity,
    val killingWeapon: ItemStack?,
    val time: Long
) : StatisticEvent<PvPKillEventDataEntity> {
    /**
     * The player is stored already as a data entity and passed through unchanged, while the weapon
     * is converted here.
     */
    override fun toDataEntity(instance: StatisticCollector) =
        PvPKillEventDataEntity(
            holding = ItemDataEntity.fromItemStackOrNull(killingWeapon),
            player = player,
            secondsAgo = ((System.currentTimeMillis() - time) / 1000).toInt(),
        )

    override fun toString() = "PvPKillStatisticEvent(player=$player, time=$time)"
}
