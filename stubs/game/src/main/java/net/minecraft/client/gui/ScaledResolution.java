/* Stand-in for Minecraft 1.8.9's ScaledResolution, at GUI scale 1 ("Small"): the GUI uses the window's pixels. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth, scaledHeight;

    public ScaledResolution(Minecraft mc) {
        scaledWidth = mc.field_71443_c;
        scaledHeight = mc.field_71440_d;
    }

    public int func_78326_a() { return scaledWidth; }
    public int func_78328_b() { return scaledHeight; }
}
