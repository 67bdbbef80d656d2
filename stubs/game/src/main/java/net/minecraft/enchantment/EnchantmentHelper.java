/* Stand-in for Minecraft 1.8.9's EnchantmentHelper. */
package net.minecraft.enchantment;

import java.util.*;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Integer, Integer> func_82781_a(ItemStack stack) { return new LinkedHashMap<>(stack.getEnchantmentLevels()); }
}
