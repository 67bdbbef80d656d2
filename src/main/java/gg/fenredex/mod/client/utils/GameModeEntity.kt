package gg.fenredex.mod.client.utils

/**
 * A player whose game mode can be read; Mixin_GameModeEntity adds it to client players.
 */
interface GameModeEntity {
    fun `mantle$getGameMode`(): UGameMode
    fun `mantle$isSurvival`(): Boolean
    fun `mantle$isCreative`(): Boolean
    fun `mantle$isAdventure`(): Boolean
    fun `mantle$isSpectator`(): Boolean
}

/**
 * Game modes the mod tells apart; UNKNOWN when the player has no player-list entry.
 */
enum class UGameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR, UNKNOWN
}
