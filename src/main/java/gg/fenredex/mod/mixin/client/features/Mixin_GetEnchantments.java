package gg.fenredex.mod.mixin.client.features;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Enchantment.class)
public interface Mixin_GetEnchantments {

    /**
     * Mixin gives this static accessor a body that reads the static field locationEnchantments.
     */
    @Accessor
    static Map<ResourceLocation, Enchantment> getLocationEnchantments() {
        throw new AssertionError();
    }

}
