/*
 * Picks the player model part for a ModelAttachment and copies that part's offset, pivot and
 * rotation onto a UMatrixStack, so that whatever is drawn next follows the part. modifyPreRender
 * applies the transform before drawing. modifyPostRender then takes the offset back off, and also
 * the pivot when the part has no rotation.
 */
package gg.fenredex.mod.client.utils

import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.cosmetics.ModelAttachment
import net.minecraft.client.model.ModelPlayer
import net.minecraft.client.model.ModelRenderer

/**
 * Turns pivot values from model pixels into stack units, so a pivot of 8 becomes 0.5.
 */
private const val scale = 1f / 16f

/**
 * Part angles are stored in radians but are passed to rotate in degrees, so π/2 becomes 90.
 */
private fun Double.toDegrees() = Math.toDegrees(this)

fun ModelPlayer.getModelPart(attachment: ModelAttachment): ModelRenderer = when (attachment) {
    ModelAttachment.HEAD -> this.field_78116_c
    ModelAttachment.BODY -> this.field_78115_e
    ModelAttachment.LEFT_ARM -> this.field_178724_i
    ModelAttachment.RIGHT_ARM -> this.field_178723_h
    ModelAttachment.LEFT_LEG -> this.field_178722_k
    ModelAttachment.RIGHT_LEG -> this.field_178721_j
}

private val ModelRenderer.pivotX: Float
    get() = this.field_78800_c
private val ModelRenderer.pivotY: Float
    get() = this.field_78797_d
private val ModelRenderer.pivotZ: Float
    get() = this.field_78798_e
private val ModelRenderer.roll: Float
    get() = this.field_78808_h
private val ModelRenderer.yaw: Float
    get() = this.field_78796_g
private val ModelRenderer.pitch: Float
    get() = this.field_78795_f

fun ModelRenderer.modifyPreRender(stack: UMatrixStack) {
    // The offset is applied unscaled and before the pivot.
    stack.translate(field_82906_o, field_82908_p, field_82907_q)
    if (roll != 0F || yaw != 0F || pitch != 0F) {
        stack.translate(pivotX * scale, pivotY * scale, pivotZ * scale)
        // Rotations go Z, then Y, then X; when more than one angle is set, changing this order
        // changes the result.
        if (roll != 0F) {
            stack.rotate(roll.toDouble().toDegrees().toFloat(), 0f, 0f, 1f)
        }

        if (yaw != 0F) {
            stack.rotate(yaw.toDouble().toDegrees().toFloat(), 0f, 1f, 0f)
        }

        if (pitch != 0F) {
            stack.rotate(pitch.toDouble().toDegrees().toFloat(), 1f, 0f, 0f)
        }
    } else if (pivotX != 0F || pivotY != 0F || pivotZ != 0F) {
        stack.translate(pivotX * scale, pivotY * scale, pivotZ * scale)
    }
}

fun ModelRenderer.modifyPostRender(stack: UMatrixStack) {
    if (roll == 0F && yaw == 0F && pitch == 0F) {
        if (pivotX != 0.0f || pivotY != 0.0f || pivotZ != 0.0f) {
            stack.translate(-pivotX * scale, -pivotY * scale, -pivotZ * scale)
        }
    }
    // The offset is removed last, the reverse of the order in modifyPreRender.
    stack.translate(-field_82906_o, -field_82908_p, -field_82907_q)
}
