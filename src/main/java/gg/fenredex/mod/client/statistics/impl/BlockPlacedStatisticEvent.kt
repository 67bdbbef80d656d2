package gg.fenredex.mod.client.statistics.impl

import gg.fenredex.mod.client.entities.BlockEventDataEntity
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.statistics.StatisticEvent

/**
 * time is an epoch timestamp in milliseconds; elapsed time is measured when toDataEntity is called.
 */
class BlockPlacedStatisticEvent(
    val type: String,
    val time: Long
) : StatisticEvent<BlockEventDataEntity> {
    override fun toDataEntity(instance: StatisticCollector) =
        BlockEventDataEntity(type, ((System.currentTimeMillis() - time) / 1000).toInt())

    override fun toString() = "BlockPlacedStatisticEvent(type=$type, time=$time)"
}
