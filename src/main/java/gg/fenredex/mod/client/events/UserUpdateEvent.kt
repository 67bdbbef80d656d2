package gg.fenredex.mod.client.events

import gg.fenredex.mod.client.cosmetics.CosmeticSlotEntry
import gg.fenredex.mod.client.cosmetics.UserEntity
import java.util.UUID

/**
 * Posted when a user's profile has been fetched; a live update also carries the profile it
 * replaces. A null profile means the user is unknown.
 */
class UserUpdateEvent(val playerId: UUID, val profile: UserEntity?, val oldProfile: UserEntity? = null) {
    /**
     * Slot to cosmetic entry, before and after the update.
     */
    val oldCosmetics: Map<String, CosmeticSlotEntry>? get() = oldProfile?.cosmetics?.associateBy { it.slot }
    val newCosmetics: Map<String, CosmeticSlotEntry>? get() = profile?.cosmetics?.associateBy { it.slot }
}
