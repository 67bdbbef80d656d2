/*
 * Lets any AbstractClientPlayer report its game mode as a UGameMode through GameModeEntity. The
 * mode is read from the player's NetworkPlayerInfo entry on each call, so the result follows the
 * current player list. The four boolean helpers each repeat that lookup rather than caching it.
 */
package gg.fenredex.mod.mixin.client.features;

import gg.fenredex.mod.client.utils.GameModeEntity;
import gg.fenredex.mod.client.utils.UGameMode;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.world.WorldSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractClientPlayer.class)
public abstract class Mixin_GameModeEntity implements GameModeEntity {

    @Shadow
    @Nullable
    protected abstract NetworkPlayerInfo func_175155_b();

    /**
     * @return Game mode of player
     */
    @Unique @Override @NotNull
    public UGameMode mantle$getGameMode() {

        NetworkPlayerInfo playerListEntry = func_175155_b();
        // A null entry skips the switch and yields UNKNOWN, which keeps the @NotNull promise.
        if(playerListEntry != null) {
            WorldSettings.GameType gameMode = playerListEntry.func_178848_b();

            // Only the four listed constants are mapped; any other GameType value leaves the
            // switch without a match and also reaches UNKNOWN.
            switch (gameMode) {
                case SURVIVAL:
                    return UGameMode.SURVIVAL;
                case CREATIVE:
                    return UGameMode.CREATIVE;
                case ADVENTURE:
                    return UGameMode.ADVENTURE;
                case SPECTATOR:
                    return UGameMode.SPECTATOR;
            }
        }

        return UGameMode.UNKNOWN;
    }

    /**
     * @return is Game mode of player == Survival
     */
    @Unique @Override
    public boolean mantle$isSurvival() {
        // Because UNKNOWN matches none of the four checks, an absent entry makes every one of
        // these helpers return false.
        return mantle$getGameMode() == UGameMode.SURVIVAL;
    }

    /**
     * @return is Game mode of player == Creative
     */
    @Unique @Override
    public boolean mantle$isCreative() {
        return mantle$getGameMode() == UGameMode.CREATIVE;
    }

    /**
     * @return is Game mode of player == Adventure
     */
    @Unique @Override
    public boolean mantle$isAdventure() {
        return mantle$getGameMode() == UGameMode.ADVENTURE;
    }

    /**
     * @return is Game mode of player == Spectator
     */
    @Unique @Override
    public boolean mantle$isSpectator() {
        return mantle$getGameMode() == UGameMode.SPECTATOR;
    }

}
