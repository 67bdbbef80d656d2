package gg.fenredex.mod.client.utils

import gg.essential.universal.UMatrixStack
import net.minecraft.client.Minecraft
import net.minecraft.util.ChatComponentText
import net.minecraft.util.ResourceLocation
import org.lwjgl.util.vector.Quaternion

object MinecraftUtils {
    val instance: Minecraft
        get() = Minecraft.func_71410_x()

    /**
     * A constant, so Kotlin reads it as a field and getGameVersion() does not clash with a getter.
     */
    const val gameVersion = "1.8.9"

    @JvmStatic
    fun getGameVersion() = gameVersion

    fun isTexturePresent(location: ResourceLocation) = instance.field_71446_o.func_110581_b(location) != null

    /**
     * Shows the message in the local player's chat; without a player it is dropped.
     */
    fun sendClientMessage(message: String) {
        instance.field_71439_g?.func_145747_a(ChatComponentText(message))
    }
}

/**
 * Runs the block on the game thread: at once when called there, otherwise at the next scheduled
 * task run.
 */
fun executeOnMainThread(block: () -> Unit) {
    val minecraft = Minecraft.func_71410_x()
    if (minecraft.func_152345_ab()) block() else minecraft.func_152344_a { block() }
}

/**
 * Rotates the stack by the quaternion.
 */
fun UMatrixStack.quatMul(q: Quaternion) = multiply(q)
