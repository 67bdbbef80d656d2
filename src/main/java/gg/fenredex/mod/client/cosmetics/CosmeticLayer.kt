package gg.fenredex.mod.client.cosmetics

import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.user.UserCacheManager
import gg.fenredex.mod.client.utils.quatMul
import gg.fenredex.mod.client.utils.getModelPart
import gg.fenredex.mod.client.utils.modifyPreRender
import gg.fenredex.mod.client.utils.modifyPostRender

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer

import org.lwjgl.util.vector.Quaternion
import org.lwjgl.util.vector.Vector3f
import org.lwjgl.util.vector.Vector4f

/**
 * This handles rendering cosmetics to the player
 */
class CosmeticLayer<T : EntityLivingBase>(val ctx: RenderPlayer) : LayerRenderer<T> {

    companion object {
        private val vectorPositiveY = Vector3f(0f, 1f, 0f)
    }

    /**
     * A fresh matrix stack is created on every call; the scale argument is not used.
     */
    override fun func_177141_a(
        player: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
        scale: Float,
    ) = this.render(UMatrixStack(), player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch)

    fun render(
        stack: UMatrixStack,
        player: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
    ) {
        // If the player is invisible then we don't render cosmetics
        if (player.func_82150_aj()) return

        // Only players are rendered with cosmetics
        if (player !is EntityPlayer) return

        // A null result means this player's cosmetics aren't known yet; a fetch is queued and
        // nothing is drawn this frame.
        val cosmeticsBySlot = CosmeticRegistry.getCosmeticsFor(player.func_146103_bH().id) ?: run {
            // Queue account to be fetched
            UserCacheManager.attemptCacheFor(player.func_146103_bH().id)
            return
        }

        // Cosmetics with no model, a failed bake or no texture are skipped silently without
        // affecting the others.
        cosmeticsBySlot.values.filter { it.entry is ModelEntity }.forEach { cosmetic ->
            // If this is a model cosmetic, then we create a mantle baked model
            val bakedModel = CosmeticBakery.bake(
                cosmetic,
                cosmetic.model ?: return@forEach,
            ) ?: return@forEach

            val texture = CosmeticRegistry.createTexture(cosmetic) ?: return@forEach
            val modelPart = this.ctx.func_177087_b().getModelPart((cosmetic.entry as ModelEntity).attachment)

            stack.push()
            val scale = 1.0f

            if (player.func_70093_af()) stack.translate(0f, 0.2f, 0f)

            modelPart.modifyPreRender(stack)
            // Combined with the half turn about Y below, this leaves x and y negated and z
            // unchanged.
            stack.scale(scale, -scale, -scale)

            // Flip the model the right way up
            stack.quatMul(Quaternion().apply {
                setFromAxisAngle(
                    Vector4f(
                        vectorPositiveY.x,
                        vectorPositiveY.y,
                        vectorPositiveY.z,
                        Math.PI.toFloat(),
                    )
                )
            })

            // Translate it to get around the body pivot
            stack.translate(0f, -0.75f, 0f)

            // Keep it as a child of the limb pivot
            val modelEntity = cosmetic.entry as ModelEntity
            // The limb offset is applied before the cosmetic's own offset, so the latter is
            // measured from the limb.
            val limbOffset = modelEntity.attachment.offset
            stack.translate(
                limbOffset.x,
                limbOffset.y,
                limbOffset.z,
            )

            // Move it by the object offset *relative* to the limb
            val cosmeticOffset = modelEntity.offset
            stack.translate(
                cosmeticOffset.x,
                cosmeticOffset.y,
                cosmeticOffset.z,
            )

            // Prevent alpha from killing other textures
            GlStateManager.func_179112_b(770, 771)
            GlStateManager.func_179147_l()
            GlStateManager.func_179091_B()

            // Make sure that the color is fully applied
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f)

            CosmeticRenderer.render(bakedModel, stack, texture)
            // The part's post-render step runs before the stack is popped so that it sees the same
            // transform.
            modelPart.modifyPostRender(stack)

            stack.pop()
        }
    }

    override fun func_177142_b(): Boolean {
        return false
    }
}
