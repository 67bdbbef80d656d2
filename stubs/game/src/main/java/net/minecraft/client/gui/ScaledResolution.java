/* Stand-in for Minecraft 1.8.9's ScaledResolution: the GUI size after scaling the window. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth, scaledHeight;

    public ScaledResolution(Minecraft mc) {
        int width = mc.field_71443_c, height = mc.field_71440_d, guiScale = mc.field_71474_y.field_74335_Z;
        int factor = 1;
        if (guiScale == 0) guiScale = 1000;
        while (factor < guiScale && width / (factor + 1) >= 320 && height / (factor + 1) >= 240) ++factor;
        scaledWidth = (int) Math.ceil((double) width / factor);
        scaledHeight = (int) Math.ceil((double) height / factor);
    }

    public int func_78326_a() { return scaledWidth; }

    public int func_78328_b() { return scaledHeight; }
}
