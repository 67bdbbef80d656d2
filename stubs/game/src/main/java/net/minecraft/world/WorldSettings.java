/* Stand-in for Minecraft 1.8.9's WorldSettings (only the game types). */
package net.minecraft.world;

public final class WorldSettings {
    public enum GameType { NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
}
