/*
 * Lets CapeManager override the cape texture a player renders with, keyed by the player's
 * func_146103_bH value.
 */
package gg.fenredex.mod.mixin.client.features;

import gg.fenredex.mod.client.cosmetics.CapeManager;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public class Mixin_ReplacePlayerTextures {

    @Inject(method = "getLocationCape", at = @At("HEAD"), cancellable = true)
    private void mantle$getCapeTexture(CallbackInfoReturnable<ResourceLocation> cir) {
        ResourceLocation mantleCape = CapeManager.getRenderedCapeFor(((AbstractClientPlayer) (Object) this).func_146103_bH());
        // A null result lets the original getLocationCape run unchanged; a non-null one is
        // returned and the original body is skipped.
        if (mantleCape != null) {
            cir.setReturnValue(mantleCape);
        }
    }

}
