/*
 * Captures a player's id and the five equipment slots as a value that can be written to JSON and
 * compared with other DataEntity values. fromPlayerEntity builds it from a live player, toJson
 * nests each present item's own JSON under its slot name, and compareTo only reports a match (0)
 * or a mismatch (1).
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject

import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject

import net.minecraft.entity.player.EntityPlayer

data class PlayerDataEntity(
    val uuid: String,
    val helmet: ItemDataEntity?,
    val chestplate: ItemDataEntity?,
    val leggings: ItemDataEntity?,
    val boots: ItemDataEntity?,
    val holding: ItemDataEntity?
) : DataEntity {

    companion object {
        @JvmStatic
        fun fromPlayerEntity(player: EntityPlayer) : PlayerDataEntity {
            // The id is kept as text, which is what toJson writes and what compareTo matches on.
            val uuid = player.func_110124_au().toString()

            // Armor slots run from 3 (helmet) down to 0 (boots)
            return PlayerDataEntity(
                uuid,
                ItemDataEntity.fromItemStackOrNull(player.func_82169_q(3)),
                ItemDataEntity.fromItemStackOrNull(player.func_82169_q(2)),
                ItemDataEntity.fromItemStackOrNull(player.func_82169_q(1)),
                ItemDataEntity.fromItemStackOrNull(player.func_82169_q(0)),
                ItemDataEntity.fromItemStackOrNull(player.func_70694_bm())
            )
        }
    }

    /**
     * Empty slots are left out rather than written as null, so a player holding only a sword
     * yields just the keys uuid and holding.
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("uuid", uuid)
            if(helmet != null) add("helmet", helmet.toJson())
            if(chestplate != null) add("chestplate", chestplate.toJson())
            if(leggings != null) add("leggings", leggings.toJson())
            if(boots != null) add("boots", boots.toJson())
            if(holding != null) add("holding", holding.toJson())
        }
    }

    override fun toString(): String {
        return "PlayerDataEntity(uuid=$uuid, helmet=$helmet, chestplate=$chestplate, leggings=$leggings, boots=$boots, holding=$holding)"
    }

    /**
     * Returns only 0 or 1 and never a negative number, so it acts as an equality check rather than
     * an ordering. A result of 0 needs every field to match under ==, and any other DataEntity
     * type gives 1.
     */
    override operator fun compareTo(other: DataEntity): Int {
        return when (other) {
            !is PlayerDataEntity -> 1
            else ->
                if (this.uuid == other.uuid
                    && this.helmet == other.helmet
                    && this.chestplate == other.chestplate
                    && this.leggings == other.leggings
                    && this.boots == other.boots
                    && this.holding == other.holding
                ) 0 else 1
        }
    }
}
