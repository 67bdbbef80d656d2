package gg.fenredex.mod.client.statistics

import gg.fenredex.mod.client.entities.DataEntity

/**
 * A recorded event that turns into its data entity when handed on.
 */
interface StatisticEvent<T : DataEntity> {
    fun toDataEntity(instance: StatisticCollector): T
}
