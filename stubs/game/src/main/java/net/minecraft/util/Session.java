/* Stand-in for Minecraft 1.8.9's Session. */
package net.minecraft.util;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class Session {
    private final GameProfile profile;

    public Session(String username, UUID id) { profile = new GameProfile(id, username); }

    /**
     * Returns one stored profile, where Minecraft builds a new one on each call.
     */
    public GameProfile func_148256_e() { return profile; }
}
