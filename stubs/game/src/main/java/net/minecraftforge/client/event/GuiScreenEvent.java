/* Stand-in for Forge 1.8.9's GuiScreenEvent. */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
    public final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) { this.gui = gui; }

    public static class InitGuiEvent extends GuiScreenEvent {
        /**
         * Has no button list, where Forge's constructor also takes the screen's button list and
         * exposes it.
         */
        public InitGuiEvent(GuiScreen gui) { super(gui); }

        public static class Pre extends InitGuiEvent {
            public Pre(GuiScreen gui) { super(gui); }
        }
    }

    public static class MouseInputEvent extends GuiScreenEvent {
        public MouseInputEvent(GuiScreen gui) { super(gui); }

        public static class Post extends MouseInputEvent {
            public Post(GuiScreen gui) { super(gui); }
        }
    }

    public static class KeyboardInputEvent extends GuiScreenEvent {
        public KeyboardInputEvent(GuiScreen gui) { super(gui); }

        public static class Post extends KeyboardInputEvent {
            public Post(GuiScreen gui) { super(gui); }
        }
    }
}
