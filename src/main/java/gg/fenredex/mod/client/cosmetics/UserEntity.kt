package gg.fenredex.mod.client.cosmetics

import java.util.UUID

/**
 * A user as the backend returns it, with the cosmetic worn in each slot.
 */
data class UserEntity(val uuid: UUID, val cosmetics: List<CosmeticSlotEntry>)

data class CosmeticSlotEntry(val slot: String, val cosmetic: BaseCosmetic)
