/*
 * Describes an item stack as its type, amount, durability and enchantments, built from an
 * ItemStack through ItemId and the stack helpers, and writes it as JSON with nested enchantment
 * objects. fromItemStackOrNull filters out stacks that fromItemStack would reject or that hold no
 * item, then delegates to it. MobDataEntity uses it for each slot. Equality covers all four fields
 * and is inherited by ItemEventDataEntity.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject
import gg.fenredex.mod.id.ItemId
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonArray
import gg.fenredex.mod.utils.buildJsonObject
import gg.fenredex.mod.utils.getEnchantmentsWithLevels
import gg.fenredex.mod.utils.getStackAmount
import java.util.Objects
import net.minecraft.item.ItemStack

open class ItemDataEntity(
  val type: String,
  val amount: Int?,
  val durability: Int?,
  val enchantments: List<EnchantmentDataEntity>
) : DataEntity {

    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("type", type)
            // A null amount or durability leaves its key out, but enchantments is always written,
            // as an empty array when there are none.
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
        }
    }

    companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromItemStack(stack: ItemStack): ItemDataEntity {
            val itemId = ItemId.getTypeFor(stack)
            if (!itemId.isPresent) {
                throw IllegalArgumentException("ItemStack has no type, maybe it's a modded item?")
            }
            val type = itemId.get()
            val amount = stack.getStackAmount()
            // The difference of the stack's func_77958_k() and func_77952_i() values, so
            // durability is never null when built here; null comes only from direct construction.
            val durability = stack.func_77958_k() - stack.func_77952_i()
            // Each pair goes through EnchantmentDataEntity.fromEnchantment, which throws when the
            // enchantment is missing from its map, so this method can fail with more than the
            // declared IllegalArgumentException.
            val enchantments = stack.getEnchantmentsWithLevels().map { (enchantment, level) ->
                EnchantmentDataEntity.fromEnchantment(enchantment, level)
            }
            return ItemDataEntity(type, amount, durability, enchantments)
        }

        // Empty, unknown and air stacks yield null
        @JvmStatic
        fun fromItemStackOrNull(stack: ItemStack?): ItemDataEntity? =
            if (stack == null || stack.func_77973_b() == null || stack.getStackAmount() == 0) {
                null
            } else {
                val itemId = ItemId.getTypeFor(stack)
                // Checking the type here means fromItemStack's IllegalArgumentException is never
                // reached from this path, although ItemId.getTypeFor runs a second time inside it.
                if (itemId.isPresent && itemId.get() != "minecraft:air") {
                    fromItemStack(stack)
                } else {
                    null
                }
            }
    }

    /**
     * Enchantment lists compare element by element, so the same enchantments in a different order
     * are not equal.
     */
    override fun equals(other: Any?) = other is ItemDataEntity && this.type == other.type && this.amount == other.amount && this.durability == other.durability && this.enchantments == other.enchantments

    override fun hashCode() = Objects.hash(type, amount, durability, enchantments)

    override fun toString(): String {
        return "ItemDataEntity(type=$type, amount=$amount, durability=$durability, enchantments=$enchantments)"
    }

    override fun compareTo(other: DataEntity): Int {
        if (other !is ItemDataEntity) {
            return 1
        }

        return if (this.type == other.type && this.amount == other.amount && this.durability == other.durability && this.enchantments == other.enchantments) {
            0
        } else {
            1
        }
    }
}
