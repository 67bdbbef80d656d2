/* Stand-in for UniversalCraft's UGraphics: collects vertices and records what a draw would show. */
package gg.essential.universal

import gg.fenredex.stubs.Frame
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.texture.*
import net.minecraft.util.ResourceLocation
import java.awt.Color
import java.awt.image.BufferedImage

internal fun Color.hex() = "#%08x".format(rgb)

class UGraphics private constructor() {
    enum class DrawMode(val verticesPerShape: Int) { QUADS(4) }

    enum class CommonVertexFormats(val textured: Boolean) { POSITION_COLOR(false), POSITION_TEXTURE_COLOR(true) }

    private class Vertex(val position: FloatArray, val color: Color)

    private var mode = DrawMode.QUADS
    private var format = CommonVertexFormats.POSITION_COLOR
    private val vertices = mutableListOf<Vertex>()
    private var position = FloatArray(3)
    private var color = Color.WHITE

    fun beginWithDefaultShader(mode: DrawMode, format: CommonVertexFormats) = apply {
        this.mode = mode
        this.format = format
        vertices.clear()
    }

    fun pos(stack: UMatrixStack, x: Double, y: Double, z: Double) = apply { position = stack.transform(x.toFloat(), y.toFloat(), z.toFloat()) }
    // Ignores u and v, unlike UniversalCraft, which writes them into the vertex.
    fun tex(u: Double, v: Double) = this
    fun color(color: Color) = apply { this.color = color }
    fun endVertex() = apply { vertices.add(Vertex(position, color)) }

    /** Records e.g. `quads 13 texture=mantlegg:fonts/abc colors=[#ffffffff] box=10,20..60,29`. */
    fun drawDirect() {
        val texture = if (format.textured) " texture=${TextureManager.bound}" else ""
        val colors = vertices.map { it.color.hex() }.distinct().joinToString(", ", "[", "]")
        val xs = vertices.map { it.position[0].toInt() }
        val ys = vertices.map { it.position[1].toInt() }
        val box = if (vertices.isEmpty()) "" else " box=${xs.min()},${ys.min()}..${xs.max()},${ys.max()}"
        Frame.record("quads ${vertices.size / mode.verticesPerShape}$texture colors=$colors$box")
        vertices.clear()
    }

    companion object {
        private val tessellator = UGraphics()

        @JvmStatic fun getFromTessellator() = tessellator
        @JvmStatic fun enableBlend() = GlStateManager.func_179147_l()
        /**
         * Empty here, unlike UniversalCraft, which turns GL blending off.
         */
        @JvmStatic fun disableBlend() {}
        /**
         * Only srcFactor and dstFactor are passed on; the two alpha factors are ignored.
         */
        @JvmStatic fun tryBlendFuncSeparate(srcFactor: Int, dstFactor: Int, srcFactorAlpha: Int, dstFactorAlpha: Int) = GlStateManager.func_179112_b(srcFactor, dstFactor)
        /**
         * textureUnit is ignored; the texture is bound through the texture manager alone.
         */
        @JvmStatic fun bindTexture(textureUnit: Int, location: ResourceLocation) = UMinecraft.getMinecraft().field_71446_o.func_110577_a(location)
        @JvmStatic fun getTexture(image: BufferedImage) = DynamicTexture(image)
    }
}
