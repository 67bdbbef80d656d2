/* Stand-in for Minecraft 1.8.9's EntityLivingBase. */
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) {
        super(world);
        func_70606_j(func_110138_aP());
    }

    @Override protected void func_70088_a() { field_70180_af.func_75682_a(6, 1.0F); }

    public float func_110138_aP() { return 20.0F; }

    public float func_110143_aJ() { return field_70180_af.func_111145_d(6); }

    public void func_70606_j(float health) { field_70180_af.func_75692_b(6, Math.max(0, Math.min(health, func_110138_aP()))); }

    public abstract ItemStack func_70694_bm();

    /** Armour worn in a slot: 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public abstract ItemStack func_82169_q(int slot);

    /** Sets the held item (slot 0) or armour (slots 1-4, boots first). */
    public abstract void func_70062_b(int slot, ItemStack stack);
}
