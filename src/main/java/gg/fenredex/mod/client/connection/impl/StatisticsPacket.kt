package gg.fenredex.mod.client.connection.impl

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import gg.fenredex.mod.client.connection.BasePacket
import gg.fenredex.mod.client.connection.LocalConnection
import gg.fenredex.mod.client.entities.BlockEventDataEntity
import gg.fenredex.mod.client.entities.StatisticEventDataEntity
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.statistics.StatisticType
import gg.fenredex.mod.utils.buildJsonArray

/**
 * The statistics collected since the last send, as data entities; seconds ago are measured when
 * the packet is written. Only the game sends it.
 */
class StatisticsPacket(private val collector: StatisticCollector) : BasePacket {

    override fun handleSend(connection: LocalConnection): JsonObject {
        fun entities(type: StatisticType) = collector.events[type].orEmpty().map { it.toDataEntity(collector) }
        fun blocks(type: StatisticType) = entities(type).map { it as BlockEventDataEntity }.toTypedArray()

        return StatisticEventDataEntity(collector.currentServerName, blocks(StatisticType.MINE), blocks(StatisticType.BUILD)).toJson().apply {
            mapOf("pickup" to StatisticType.PICKUP, "drop" to StatisticType.DROP, "pvpKill" to StatisticType.PVP_KILL, "pveKill" to StatisticType.PVE_KILL)
                .forEach { (key, type) -> add(key, buildJsonArray { entities(type).forEach { add(it.toJson()) } }) }
        }
    }

    override fun handleReceive(connection: LocalConnection, data: JsonElement?) {
        // The app never sends statistics back.
    }
}
