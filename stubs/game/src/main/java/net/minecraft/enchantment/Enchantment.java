/* Stand-in for Minecraft 1.8.9's Enchantment. */
package net.minecraft.enchantment;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private static final Enchantment[] enchantmentsList = new Enchantment[256];
    private static final Map<ResourceLocation, Enchantment> locationEnchantments = new HashMap<>();

    static {
        String all = "0 protection,1 fire_protection,2 feather_falling,3 blast_protection,4 projectile_protection,"
            + "5 respiration,6 aqua_affinity,7 thorns,8 depth_strider,16 sharpness,17 smite,18 bane_of_arthropods,"
            + "19 knockback,20 fire_aspect,21 looting,32 efficiency,33 silk_touch,34 unbreaking,35 fortune,48 power,"
            + "49 punch,50 flame,51 infinity,61 luck_of_the_sea,62 lure";
        for (String entry : all.split(",")) {
            String[] f = entry.split(" ");
            new Enchantment(Integer.parseInt(f[0]), new ResourceLocation(f[1]));
        }
    }

    public final int field_77352_x;

    protected Enchantment(int id, ResourceLocation location) {
        field_77352_x = id;
        // A duplicate id overwrites silently here; the game's constructor throws
        // IllegalArgumentException.
        enchantmentsList[id] = this;
        locationEnchantments.put(location, this);
    }

    public static Enchantment func_180306_c(int id) { return id >= 0 && id < enchantmentsList.length ? enchantmentsList[id] : null; }
    public static Enchantment func_180305_b(String location) { return locationEnchantments.get(new ResourceLocation(location)); }
}
