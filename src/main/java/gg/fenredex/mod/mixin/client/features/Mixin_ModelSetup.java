/*
 * Binds one sprite to every key of a ModelBlock's field_178318_c map inside the bakery's
 * field_177599_g map, and exposes this to mod code through MantleModelBakery.
 */
package gg.fenredex.mod.mixin.client.features;

import gg.fenredex.mod.client.cosmetics.MantleModelBakery;

import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ModelBakery.class)
public abstract class Mixin_ModelSetup implements MantleModelBakery {

    @Shadow @Final protected Map<ResourceLocation, TextureAtlasSprite> field_177599_g;

    @Override @Unique
    public void mantle$setupModel(ModelBlock modelBlock, TextureAtlasSprite texture) {
        // Each key is turned into a location via func_178308_c and mapped to the same texture. An
        // existing entry for that location is overwritten, and an empty map adds nothing.
        modelBlock.field_178318_c.forEach((key, value) -> this.field_177599_g.put(new ResourceLocation(modelBlock.func_178308_c(key)), texture));
    }

}
