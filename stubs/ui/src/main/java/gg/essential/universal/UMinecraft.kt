/* Stand-in for UniversalCraft's UMinecraft, UResolution, UKeyboard and UMouse. */
package gg.essential.universal

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import org.lwjgl.input.Mouse

object UMinecraft {
    @JvmStatic fun getMinecraft(): Minecraft = Minecraft.func_71410_x()
}

object UResolution {
    val windowWidth get() = UMinecraft.getMinecraft().field_71443_c
    val windowHeight get() = UMinecraft.getMinecraft().field_71440_d
    val scaledWidth get() = ScaledResolution(UMinecraft.getMinecraft()).func_78326_a()
    val scaledHeight get() = ScaledResolution(UMinecraft.getMinecraft()).func_78328_b()
}

object UKeyboard {
    const val KEY_V = 47
}

object UMouse {
    object Scaled {
        val x: Double get() = Mouse.getX().toDouble() * UResolution.scaledWidth / UResolution.windowWidth
        val y: Double get() = UResolution.scaledHeight - Mouse.getY().toDouble() * UResolution.scaledHeight / UResolution.windowHeight - 1
    }
}
