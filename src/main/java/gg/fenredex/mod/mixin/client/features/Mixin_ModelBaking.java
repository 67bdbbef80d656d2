/*
 * Exposes ModelBakery's bakeModel so mod code can bake a ModelBlock with a given ITransformation
 * and UV-lock flag.
 */
package gg.fenredex.mod.mixin.client.features;

import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraftforge.client.model.ITransformation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ModelBakery.class)
public interface Mixin_ModelBaking {


    /**
     * remap = false keeps the derived target name exactly as written.
     */
    @Invoker(remap = false)
    IBakedModel invokeBakeModel(ModelBlock model, ITransformation transform, boolean uvLocked);

}
