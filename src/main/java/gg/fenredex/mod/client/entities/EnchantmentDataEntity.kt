/*
 * Holds one enchantment and its level, finding the type string by reverse lookup in the map from
 * Mixin_GetEnchantments, and writes both into a two-key JSON object.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject
import gg.fenredex.mod.mixin.client.features.Mixin_GetEnchantments
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject
import net.minecraft.enchantment.Enchantment

data class EnchantmentDataEntity(
  val type: String,
  val level: Int
) : DataEntity {

    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("type", type)
            add("level", level)
        }
    }

    companion object {
        @JvmStatic
        fun fromEnchantment(enchantment: Enchantment, level: Int): EnchantmentDataEntity {
            // Scans the map's entries for a value equal to this enchantment and calls
            // func_110623_a() on that entry's key; with no match, error throws
            // IllegalStateException.
            val type = Mixin_GetEnchantments.getLocationEnchantments()
              .entries.firstOrNull { it.value == enchantment }?.key?.func_110623_a()
              ?: error("Enchantment not found")
            return EnchantmentDataEntity(type, level)
        }
    }

    /**
     * Any entity that is not an enchantment also compares as 0.
     */
    override fun compareTo(other: DataEntity): Int {
        if (other !is EnchantmentDataEntity) {
            return 0
        }

        return if (this.type == other.type && this.level == other.level) {
            0
        } else {
            1
        }
    }
}
