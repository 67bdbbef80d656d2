package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject

/**
 * A block type tagged with how many seconds ago it was mined or placed.
 */
class BlockEventDataEntity(
    val type: String,
    val secondsAgo: Int
) : DataEntity {

    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("type", type)
            add("secondsAgo", secondsAgo)
        }
    }

    override fun toString(): String {
        return "BlockEventDataEntity(type=$type, secondsAgo=$secondsAgo)"
    }

    /**
     * secondsAgo is ignored, as in ItemEventDataEntity. Non-block entities compare 0.
     */
    override fun compareTo(other: DataEntity): Int {
        if (other !is BlockEventDataEntity) {
            return 0
        }
        return if (this.type == other.type) 0 else 1
    }
}
