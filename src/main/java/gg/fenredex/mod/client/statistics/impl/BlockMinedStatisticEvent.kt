package gg.fenredex.mod.client.statistics.impl

import gg.fenredex.mod.client.entities.BlockEventDataEntity
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.statistics.StatisticEvent

/**
 * time is an epoch timestamp in milliseconds; elapsed time is measured when toDataEntity is called.
 */
class BlockMinedStatisticEvent(
    val type: String,
    val time: Long
) : StatisticEvent<BlockEventDataEntity> {
    override fun toDataEntity(instance: StatisticCollector) =
        BlockEventDataEntity(type, ((System.currentTimeMillis() - time) / 1000).toInt())

    override fun toString() = "BlockMinedStatisticEvent(type=$type, time=$time)"
}
