package gg.fenredex.mod.mixin.client.features;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Enchantment.class)
public class Mixin_GetEnchantments {

    /**
     * Mixin replaces this body with a read of the static field. The AssertionError is reached only
     * if the accessor is not applied.
     */
    @Accessor
    public static Map<ResourceLocation, Enchantment> getLocationEnchantments() {
        throw new AssertionError();
    }

}
