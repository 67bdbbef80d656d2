/* Stand-in for Minecraft 1.8.9's EnchantmentHelper. */
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    /** The stack's enchantments, id -> level. */
    public static Map<Integer, Integer> func_82781_a(ItemStack stack) { return new LinkedHashMap<>(stack.getEnchantmentLevels()); }
}
