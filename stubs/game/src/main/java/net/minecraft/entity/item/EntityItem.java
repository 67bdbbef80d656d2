/* Stand-in for Minecraft 1.8.9's EntityItem. */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70107_b(x, y, z);
        field_70180_af.func_75692_b(10, stack);
    }

    @Override protected void func_70088_a() { field_70180_af.func_75682_a(10, null); }

    public ItemStack func_92059_d() { return field_70180_af.func_82710_f(10); }

    /**
     * Untranslated, unlike the game's name lookup.
     */
    @Override public String func_70005_c_() { return "item." + func_92059_d().func_77973_b().func_77657_g(func_92059_d()); }
}
