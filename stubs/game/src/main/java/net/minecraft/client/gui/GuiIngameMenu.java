/* Stand-in for Minecraft 1.8.9's GuiIngameMenu. */
package net.minecraft.client.gui;

import gg.fenredex.stubs.Frame;

/**
 * Drawing only calls Frame.record; no buttons are drawn.
 */
public class GuiIngameMenu extends GuiScreen {
    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) { Frame.record("screen Game Menu"); }
}
