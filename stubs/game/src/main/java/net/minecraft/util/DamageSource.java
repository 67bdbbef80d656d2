/* Stand-in for Minecraft 1.8.9's DamageSource. */
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    /**
     * Drops the type, which Minecraft keeps as damageType.
     */
    public DamageSource(String damageType) {}

    public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }
    public Entity func_76364_f() { return func_76346_g(); }
    public Entity func_76346_g() { return null; }
}
