/* Stand-in for Minecraft 1.8.9's InventoryPlayer. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36], field_70460_b = new ItemStack[4];
    public int field_70461_c;

    public InventoryPlayer(EntityPlayer player) {}

    public ItemStack func_70448_g() { return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null; }

    public ItemStack func_70298_a(int index, int count) {
        // The game maps indices of 36 and up to armour slots; this stub does not.
        ItemStack stack = field_70462_a[index];
        if (stack == null || stack.field_77994_a <= count) {
            field_70462_a[index] = null;
            return stack;
        }
        return stack.func_77979_a(count);
    }
}
