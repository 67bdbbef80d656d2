/* Stand-in for Minecraft 1.8.9's GuiScreen (with Forge's GuiScreenEvent posts). */
package net.minecraft.client.gui;

import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.*;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {}

    protected void func_146286_b(int mouseX, int mouseY, int state) {}

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        // Only InitGuiEvent.Pre is posted; initGui is never called and InitGuiEvent.Post is never
        // posted, unlike Forge's GuiScreen.
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this));
    }

    /** handleInput */
    public void func_146269_k() throws IOException {
        // No MouseInputEvent.Pre or KeyboardInputEvent.Pre is posted first, so handlers cannot
        // cancel input as under Forge.
        while (Mouse.next()) {
            func_146274_d();
            if (equals(field_146297_k.field_71462_r)) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Post(this));
        }
        while (Keyboard.next()) {
            func_146282_l();
            if (equals(field_146297_k.field_71462_r)) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardInputEvent.Post(this));
        }
    }

    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) func_73864_a(x, y, button);
        else if (button != -1) func_146286_b(x, y, button);
    }

    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_146281_b() {}

    public boolean func_73868_f() { return true; }

    public static boolean func_146271_m() { return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL); }
}
