/*
 * Mixin class targeting LayerCape that declares no members or injections.
 */
package gg.fenredex.mod.mixin.client.features;

import net.minecraft.client.renderer.entity.layers.LayerCape;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LayerCape.class)
public class Mixin_AllowTransparentCapes {

}
