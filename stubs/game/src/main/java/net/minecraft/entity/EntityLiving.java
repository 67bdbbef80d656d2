/* Stand-in for Minecraft 1.8.9's EntityLiving. */
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    private final ItemStack[] equipment = new ItemStack[5];

    public EntityLiving(World world) { super(world); }

    @Override public ItemStack func_70694_bm() { return equipment[0]; }
    @Override public ItemStack func_82169_q(int slot) { return equipment[slot + 1]; }
    @Override public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }
}
