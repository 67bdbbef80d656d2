/* Stand-in for Minecraft 1.8.9's InventoryPlayer: 36 main slots (0-8 the hotbar) and 4 armour slots. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null; }

    public ItemStack func_70440_f(int slot) { return field_70460_b[slot]; }

    private ItemStack[] arrayFor(int index) { return index >= field_70462_a.length ? field_70460_b : field_70462_a; }

    /** Takes up to count items out of a slot (36-39 are armour); an emptied slot is cleared. */
    public ItemStack func_70298_a(int index, int count) {
        ItemStack[] array = arrayFor(index);
        if (index >= field_70462_a.length) index -= field_70462_a.length;
        if (array[index] == null) return null;
        if (array[index].field_77994_a <= count) {
            ItemStack stack = array[index];
            array[index] = null;
            return stack;
        }
        ItemStack split = array[index].func_77979_a(count);
        if (array[index].field_77994_a == 0) array[index] = null;
        return split;
    }

    public void func_70299_a(int index, ItemStack stack) {
        ItemStack[] array = arrayFor(index);
        if (index >= field_70462_a.length) index -= field_70462_a.length;
        array[index] = stack;
    }
}
