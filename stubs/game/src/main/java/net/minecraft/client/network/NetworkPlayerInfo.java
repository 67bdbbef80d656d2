/* Stand-in for Minecraft 1.8.9's NetworkPlayerInfo. */
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldSettings;

public class NetworkPlayerInfo {
    private WorldSettings.GameType field_178866_b = WorldSettings.GameType.NOT_SET;
    private ResourceLocation locationCape;

    /**
     * The profile is ignored and the cape is only what setLocationCape stores; Minecraft loads it
     * through the skin manager.
     */
    public NetworkPlayerInfo(GameProfile profile) {}

    public WorldSettings.GameType func_178848_b() { return field_178866_b; }
    public void func_178839_a(WorldSettings.GameType gameType) { field_178866_b = gameType; }
    public ResourceLocation func_178861_h() { return locationCape; }
    public void setLocationCape(ResourceLocation location) { locationCape = location; }
}
