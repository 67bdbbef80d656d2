/* Stand-in for Minecraft 1.8.9's GuiMainMenu. */
package net.minecraft.client.gui;

import gg.fenredex.stubs.Frame;

public class GuiMainMenu extends GuiScreen {
    /**
     * Drawing only calls Frame.record; no buttons are drawn.
     */
    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) { Frame.record("screen Main Menu"); }
    @Override protected void func_73869_a(char typedChar, int keyCode) {}
    @Override public boolean func_73868_f() { return false; }
}
