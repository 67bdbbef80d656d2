/* Stand-in for Minecraft 1.8.9's EntityLivingBase. */
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) { super(world); }

    /**
     * Only health; the game also registers slots 7 to 9.
     */
    @Override protected void func_70088_a() { field_70180_af.func_75682_a(6, 20.0F); }

    public abstract ItemStack func_70694_bm();
    public abstract ItemStack func_82169_q(int slot);
    public abstract void func_70062_b(int slot, ItemStack stack);
}
