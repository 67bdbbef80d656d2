/*
 * Records one dropped item stack with its time, and becomes an ItemEventDataEntity when the
 * statistics packet is written.
 */
package gg.fenredex.mod.client.statistics.impl

import gg.fenredex.mod.client.entities.EnchantmentDataEntity
import gg.fenredex.mod.client.entities.ItemEventDataEntity
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.statistics.StatisticEvent

/**
 * time is an epoch timestamp in milliseconds; elapsed time is measured when toDataEntity is called.
 */
class ItemDropStatisticEvent(
    val amount: Int,
    val type: String,
    val durability: Int,
    val enchantments: List<EnchantmentDataEntity>,
    val time: Long
) : StatisticEvent<ItemEventDataEntity> {
    /**
     * Integer division drops the fraction, so a drop 2999 ms ago gives 2. type comes before amount
     * here, unlike in the constructor.
     */
    override fun toDataEntity(instance: StatisticCollector) =
        ItemEventDataEntity(type, amount, durability, enchantments, ((System.currentTimeMillis() - time) / 1000).toInt())

    override fun toString() = "ItemDropStatisticEvent(amount=$amount, type=$type, durability=$durability, enchantments=$enchantments, time=$time)"
}
