/* Stand-in for Minecraft 1.8.9's NetworkPlayerInfo: a player list entry. */
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldSettings;

public class NetworkPlayerInfo {
    private final GameProfile field_178867_a;
    private WorldSettings.GameType field_178866_b = WorldSettings.GameType.NOT_SET;
    private ResourceLocation locationCape;

    public NetworkPlayerInfo(GameProfile profile) { field_178867_a = profile; }

    public WorldSettings.GameType func_178848_b() { return field_178866_b; }

    public void func_178839_a(WorldSettings.GameType gameType) { field_178866_b = gameType; }

    /** The vanilla cape from the player's profile textures; null when it has none. */
    public ResourceLocation func_178861_h() { return locationCape; }

    /** Sets the vanilla cape (what the profile textures would give). */
    public void setLocationCape(ResourceLocation location) { locationCape = location; }
}
