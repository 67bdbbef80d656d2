/* Stand-in for Forge 1.8.9's WorldEvent. */
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
    public static class Load extends WorldEvent {
        /**
         * Drops the world, which Forge keeps in a public field.
         */
        public Load(World world) {}
    }

    public static class Unload extends WorldEvent {
        public Unload(World world) {}
    }
}
