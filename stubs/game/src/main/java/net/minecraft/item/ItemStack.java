/* Stand-in for Minecraft 1.8.9's ItemStack; enchantments are kept as id -> level. */
package net.minecraft.item;

import java.util.*;
import net.minecraft.enchantment.Enchantment;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int itemDamage;
    private final Map<Integer, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        field_77994_a = amount;
        itemDamage = Math.max(meta, 0);
    }

    public Item func_77973_b() { return item; }
    public int func_77960_j() { return itemDamage; }
    public int func_77952_i() { return itemDamage; }
    public void func_77964_b(int damage) { itemDamage = Math.max(damage, 0); }
    public int func_77958_k() { return item.func_77612_l(); }
    /**
     * A repeat call replaces the level; the game appends another entry to the enchantment list.
     */
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment.field_77352_x, level); }
    public boolean func_77948_v() { return !enchantments.isEmpty(); }
    public Map<Integer, Integer> getEnchantmentLevels() { return Collections.unmodifiableMap(enchantments); }

    public ItemStack func_77979_a(int amount) {
        field_77994_a -= amount;
        ItemStack split = func_77946_l();
        split.field_77994_a = amount;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override public String toString() { return field_77994_a + "x" + (item == null ? "null" : item.func_77658_a()) + "@" + itemDamage; }
}
