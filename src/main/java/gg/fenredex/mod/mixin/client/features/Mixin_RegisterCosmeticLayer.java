package gg.fenredex.mod.mixin.client.features;

import gg.fenredex.mod.client.cosmetics.CosmeticLayer;

import net.minecraft.client.renderer.entity.RenderPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderPlayer.class)
public abstract class Mixin_RegisterCosmeticLayer {
    /**
     * "<init>*" matches every constructor. Each constructor run adds one CosmeticLayer after the
     * renderer is built.
     */
    @Inject(method = "<init>*", at = @At("RETURN"))
    private void mantle$onPlayerRendererInit(final CallbackInfo ci) {
        ((RenderPlayer) (Object) this).func_177094_a(new CosmeticLayer<>((RenderPlayer) (Object) this));
    }
}
