/* Stand-in for Minecraft 1.8.9's EntityPlayer. */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    private final GameProfile field_146106_i;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        field_96093_i = profile.getId();
        field_146106_i = profile;
    }

    public GameProfile func_146103_bH() { return field_146106_i; }
    @Override public String func_70005_c_() { return field_146106_i.getName(); }
    @Override public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }
    @Override public ItemStack func_82169_q(int slot) { return field_71071_by.field_70460_b[slot]; }

    @Override public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    /** dropOneItem */
    public EntityItem func_71040_bB(boolean dropAll) {
        ItemStack held = field_71071_by.func_70448_g();
        ItemStack stack = field_71071_by.func_70298_a(field_71071_by.field_70461_c, dropAll && held != null ? held.field_77994_a : 1);
        if (stack == null || stack.field_77994_a == 0) return null;
        // No throw motion or pickup delay is set, and eye height is fixed at 1.62, unlike the
        // game's drop.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3 + 1.62F, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** attackTargetEntityWithCurrentItem */
    public void func_71059_n(Entity target) { target.func_70097_a(DamageSource.func_76365_a(this), 1.0F); }
}
