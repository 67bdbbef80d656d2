/*
 * Records the kill of a mob, with the item that was held, the MobDataEntity that was killed and an
 * age in seconds, and writes them to JSON.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject

import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject

class PvEKillEventDataEntity(
    val holding: ItemDataEntity?,
    val entity: MobDataEntity,
    val secondsAgo: Int
) : DataEntity {
    /**
     * holding is left out when null, while entity and secondsAgo are always written.
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            if(holding != null) add("holding", holding.toJson())
            add("entity", entity.toJson())
            add("secondsAgo", secondsAgo)
        }
    }

    override fun toString(): String {
        return "PvEKillEventDataEntity(holding=$holding, entity=$entity, secondsAgo=$secondsAgo)"
    }

    /**
     * secondsAgo is not compared, so the same weapon and mob at 5 and at 12 seconds ago compare as
     * 0.
     */
    override fun compareTo(other: DataEntity): Int {
        return when (other) {
            !is PvEKillEventDataEntity -> 0
            else -> if (this.holding == other.holding
                && this.entity == other.entity
            ) 0 else 1
        }
    }
}
