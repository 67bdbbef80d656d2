/* Stand-in for Minecraft 1.8.9's Session: the logged-in player. */
package net.minecraft.util;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class Session {
    private final String username;
    private final UUID id;

    public Session(String username, UUID id) {
        this.username = username;
        this.id = id;
    }

    public GameProfile func_148256_e() { return new GameProfile(id, username); }
}
