/*
 * Has the same shape as the mob kill event, but the victim is a PlayerDataEntity, whose whole JSON
 * object, including its uuid and slots, is nested under the key player.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject

import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject

class PvPKillEventDataEntity(
    val holding: ItemDataEntity?,
    val player: PlayerDataEntity,
    val secondsAgo: Int
) : DataEntity {

    override fun toJson(): JsonObject {
        return buildJsonObject {
            if(holding != null) add("holding", holding.toJson())
            add("player", player.toJson())
            add("secondsAgo", secondsAgo)
        }
    }

    override fun toString(): String {
        return "PvPKillEventDataEntity(holding=$holding, player=$player, secondsAgo=$secondsAgo)"
    }

    /**
     * player is matched with the data class equals over uuid and all five slots, and secondsAgo is
     * ignored. Any other DataEntity type gives 1, and the result is only ever 0 or 1.
     */
    override operator fun compareTo(other: DataEntity): Int {
        return when (other) {
            !is PvPKillEventDataEntity -> 1
            else -> if (this.holding == other.holding
                && this.player == other.player
            ) 0 else 1
        }
    }
}
