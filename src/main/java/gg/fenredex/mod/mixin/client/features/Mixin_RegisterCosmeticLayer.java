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
     * Only the two-argument constructor, which the one-argument one delegates to, so each renderer
     * gets one CosmeticLayer after it is built.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/renderer/entity/RenderManager;Z)V", at = @At("RETURN"))
    private void mantle$onPlayerRendererInit(final CallbackInfo ci) {
        ((RenderPlayer) (Object) this).func_177094_a(new CosmeticLayer<>((RenderPlayer) (Object) this));
    }
}
