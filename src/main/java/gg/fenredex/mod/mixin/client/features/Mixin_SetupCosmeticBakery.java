/*
 * Hands each newly built ModelLoader to CosmeticBakery.setup.
 */
package gg.fenredex.mod.mixin.client.features;

import gg.fenredex.mod.client.cosmetics.CosmeticBakery;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraftforge.client.model.ModelLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelLoader.class)
public class Mixin_SetupCosmeticBakery {

    /**
     * The wildcard matches every constructor, and the RETURN point means setup sees the loader
     * only after the constructor body has finished. The handler's parameters must match the
     * constructor's arguments.
     */
    @Inject(method = "<init>*", at = @At("RETURN"))
    private void mantle$onPrepared(final IResourceManager manager, final TextureMap map, final BlockModelShapes block, final CallbackInfo ci) {
        CosmeticBakery.setup((ModelLoader) (Object) this);
    }

}
