/*
 * Captures a living entity's lowercased name and the five item stacks it wears or holds, each
 * turned into an ItemDataEntity or null by fromItemStackOrNull. Serialization nests each present
 * item's JSON under its slot key and leaves empty slots out. The generated data-class equality
 * compares slots through ItemDataEntity's field-by-field equals.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject
import net.minecraft.entity.EntityLivingBase

data class MobDataEntity(
    val type: String,
    val helmet: ItemDataEntity?,
    val chestplate: ItemDataEntity?,
    val leggings: ItemDataEntity?,
    val boots: ItemDataEntity?,
    val holding: ItemDataEntity?
) : DataEntity {

    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("type", type)
            if (helmet != null) {
                add("helmet", helmet.toJson())
            }
            if (chestplate != null) {
                add("chestplate", chestplate.toJson())
            }
            if (leggings != null) {
                add("leggings", leggings.toJson())
            }
            if (boots != null) {
                add("boots", boots.toJson())
            }
            if (holding != null) {
                add("holding", holding.toJson())
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromLivingEntity(entity: EntityLivingBase): MobDataEntity {
            // Kotlin's lowercase() uses the invariant locale, so the result does not change with
            // the system locale.
            val type = entity.func_70005_c_().lowercase()
            return MobDataEntity(
                type = type,
                helmet = ItemDataEntity.fromItemStackOrNull(entity.func_82169_q(3)),
                chestplate = ItemDataEntity.fromItemStackOrNull(entity.func_82169_q(2)),
                leggings = ItemDataEntity.fromItemStackOrNull(entity.func_82169_q(1)),
                boots = ItemDataEntity.fromItemStackOrNull(entity.func_82169_q(0)),
                holding = ItemDataEntity.fromItemStackOrNull(entity.func_70694_bm())
            )
        }
    }

    override fun compareTo(other: DataEntity): Int {
        if (other !is MobDataEntity) {
            // Entities that are not mobs compare as 0, and any differing field gives 1.
            return 0
        }

        return if (this.type == other.type && this.helmet == other.helmet && this.chestplate == other.chestplate && this.leggings == other.leggings && this.boots == other.boots && this.holding == other.holding) {
            0
        } else {
            1
        }
    }
}
