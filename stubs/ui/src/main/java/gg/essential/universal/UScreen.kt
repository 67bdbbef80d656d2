/* Stand-in for UniversalCraft's UScreen. */
package gg.essential.universal

import net.minecraft.client.gui.GuiScreen

abstract class UScreen : GuiScreen() {
    open fun onDrawScreen(matrixStack: UMatrixStack, mouseX: Int, mouseY: Int, partialTicks: Float) = super.func_73863_a(mouseX, mouseY, partialTicks)
    open fun onKeyPressed(keyCode: Int, typedChar: Char) = super.func_73869_a(typedChar, keyCode)
    /**
     * This and onMouseReleased are empty by default here, so GuiScreen's own click and release
     * handling never runs; UniversalCraft's defaults pass both on to GuiScreen.
     */
    open fun onMouseClicked(mouseX: Double, mouseY: Double, mouseButton: Int) {}
    open fun onMouseReleased(mouseX: Double, mouseY: Double, state: Int) {}

    final override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) = onDrawScreen(UMatrixStack(), mouseX, mouseY, partialTicks)
    final override fun func_73869_a(typedChar: Char, keyCode: Int) = onKeyPressed(keyCode, typedChar)
    final override fun func_73864_a(mouseX: Int, mouseY: Int, mouseButton: Int) = onMouseClicked(mouseX.toDouble(), mouseY.toDouble(), mouseButton)
    final override fun func_146286_b(mouseX: Int, mouseY: Int, state: Int) = onMouseReleased(mouseX.toDouble(), mouseY.toDouble(), state)

    companion object {
        @JvmStatic val currentScreen: GuiScreen? get() = UMinecraft.getMinecraft().field_71462_r
        @JvmStatic fun displayScreen(screen: GuiScreen?) = UMinecraft.getMinecraft().func_147108_a(screen)
    }
}
