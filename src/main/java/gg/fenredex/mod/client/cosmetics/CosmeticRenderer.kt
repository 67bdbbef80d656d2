/*
 * Draws an IBakedModel with a given texture inside nested UMatrixStack levels. render lifts the
 * model by a quarter of its GROUND transform's y scale and applies the FIXED transform inside a
 * GlStateManager push/pop pair. It then shifts the model by −0.5 on each axis and hands off to
 * renderModel under runWithGlobalState. renderModel passes the texture to func_110577_a and
 * func_110581_b, then fills one buffer with every face's quads plus the general quads and draws it
 * once.
 */
package gg.fenredex.mod.client.cosmetics

import gg.essential.universal.UMatrixStack

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.WorldRenderer
import net.minecraft.client.renderer.block.model.BakedQuad
import net.minecraft.client.renderer.block.model.ItemCameraTransforms
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.resources.model.IBakedModel
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation

object CosmeticRenderer {

    fun render(model: IBakedModel, stack: UMatrixStack, texture: ResourceLocation) {
        // Three pushes here are matched by three pops below, so the caller's stack is left as it
        // was.
        stack.push()

        val isInGui = model.func_177556_c()

        val transformStrength = 0.25

        val rotation = 0f

        val transformations = model.func_177552_f()

        val scale = transformations.func_181688_b(ItemCameraTransforms.TransformType.GROUND).field_178363_d

        // The offset is 0 + 0.25 × scale.y; for example, a GROUND y scale of 0.5 lifts the model
        // by 0.125.
        stack.translate(0.0, rotation + transformStrength * scale.y, 0.0)

        // These scales feed only the translation further down.
        val xScale = transformations.field_181699_o.field_178363_d.x
        val yScale = transformations.field_181699_o.field_178363_d.y
        val zScale = transformations.field_181699_o.field_178363_d.z

        stack.push()

        val transformType = ItemCameraTransforms.TransformType.FIXED

        stack.push()

        // The transform goes to the global GL matrix, so it is kept to this model's draw.
        GlStateManager.func_179094_E()
        model.func_177552_f().func_181689_a(transformType)

        // Moves the model's 0–1 box so that its centre sits at the current origin.
        stack.translate(-0.5, -0.5, -0.5)

        // runWithGlobalState applies the stack to the global GL matrix for the length of the draw.
        stack.runWithGlobalState {
            CosmeticRenderer.renderModel(stack, model, texture)
        }
        GlStateManager.func_179121_F()

        stack.pop()

        stack.pop()

        if (!isInGui) {
            stack.translate((0 * xScale).toDouble(), (0 * yScale).toDouble(), (0.09375 * zScale).toDouble())
        }

        stack.pop()
    }

    internal fun renderModel(stack: UMatrixStack, model: IBakedModel, texture: ResourceLocation) {
        val mc = Minecraft.func_71410_x()
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()
        mc.func_110434_K().func_110577_a(texture)
        mc.func_110434_K().func_110581_b(texture).func_174936_b(false, false)

        // Opens a single batch that both quad passes fill; func_78381_a then draws it once.
        buffer.func_181668_a(7, DefaultVertexFormats.field_176599_b)

        // Covers the quads listed under each EnumFacing, and the call after the loop adds the
        // remaining quads, so every quad in the model goes into the same batch.
        for (facing in EnumFacing.values()) {
            val quads = model.func_177551_a(facing)
            renderQuads(stack, quads, buffer)
        }

        val quads = model.func_177550_a()
        renderQuads(stack, quads, buffer)

        tessellator.func_78381_a()
        mc.func_110434_K().func_110577_a(texture)
        mc.func_110434_K().func_110581_b(texture).func_174935_a()
    }

    private fun renderQuads(stack: UMatrixStack, quads: List<BakedQuad>, renderer: WorldRenderer) {
        for (quad in quads) {
            // For each quad, its data, then func_178968_d(-1), then the face vector from
            // func_178210_d (converted from ints to floats) go to the buffer in this order.
            renderer.func_178981_a(quad.func_178209_a())
            renderer.func_178968_d(-1)

            val vec = quad.func_178210_d().func_176730_m()
            renderer.func_178975_e(vec.func_177958_n().toFloat(), vec.func_177956_o().toFloat(), vec.func_177952_p().toFloat())
        }
    }

}
