/*
 * Adds an integer secondsAgo to the item description and writes the parent's JSON fields plus that
 * key.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonArray
import gg.fenredex.mod.utils.buildJsonObject

/**
 * Inherits equals and hashCode from ItemDataEntity, which ignore secondsAgo, so an event entity
 * equals a plain item entity with the same four fields.
 */
class ItemEventDataEntity(
    type: String,
    amount: Int?,
    durability: Int?,
    enchantments: List<EnchantmentDataEntity>,
    val secondsAgo: Int
) : ItemDataEntity(type, amount, durability, enchantments), DataEntity {
    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("type", type)
            if (amount != null) {
                add("amount", amount)
            }
            if (durability != null) {
                add("durability", durability)
            }
            add("enchantments", buildJsonArray {
                enchantments.forEach {
                    add(it.toJson())
                }
            })
            add("secondsAgo", secondsAgo)
        }
    }

    override fun toString(): String {
        return "ItemEventDataEntity(type=$type, amount=$amount, durability=$durability, enchantments=$enchantments, secondsAgo=$secondsAgo)"
    }

    /**
     * Returns 0 for any entity that is not an event and compares only the four inherited fields,
     * so two events that differ only in secondsAgo return 0.
     */
    override fun compareTo(other: DataEntity): Int {
        if (other !is ItemEventDataEntity) {
            return 0
        }

        return if (this.type == other.type && this.amount == other.amount && this.durability == other.durability && this.enchantments == other.enchantments) {
            0
        } else {
            1
        }
    }
}
