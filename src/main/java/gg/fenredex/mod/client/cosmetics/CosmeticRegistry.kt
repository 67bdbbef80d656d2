/*
 * Keeps one shared LoadedCosmetic per cosmetic, keyed "prefix-id" and built on demand whenever a
 * cached user's cosmetics are read, so players wearing the same cosmetic share it. initialize must
 * run once to subscribe to UserUpdateEvent; after that, updates for the local profile evict
 * entries for cosmetics the user no longer has. loadPlayerCosmetics turns a user's cosmetics into
 * a CapeManager registration or removal.
 */
package gg.fenredex.mod.client.cosmetics

import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.events.UserUpdateEvent
import gg.fenredex.mod.client.user.UserCacheManager

import java.util.UUID

import net.minecraft.client.Minecraft
import net.minecraft.util.ResourceLocation

object CosmeticRegistry {

    /**
     * Guards against registering the UserUpdateEvent listener more than once.
     */
    private var initialized = false

    /**
     * Keys look like "cape-42". The linked map keeps insertion order for getCachedCosmetics.
     */
    private val cachedCosmetics = linkedMapOf<String, LoadedCosmetic>()

    fun initialize() {
        if (initialized) return

        Mantle.eventBus.on<UserUpdateEvent> {
            // Runs for every player's update, but only requests the local cache when
            // UserCacheManager has none.
            attemptCacheSelf()

            if (playerId != Minecraft.func_71410_x().func_110432_I().func_148256_e().id) return@on
            val oldIds = oldCosmetics?.values?.map { it.cosmetic.id } ?: emptyList()
            val newIds = newCosmetics?.values?.map { it.cosmetic.id } ?: emptyList()
            val removed = oldIds.filterNot { it in newIds }

            // substringAfter takes the text after the first dash, so "cape-42" gives "42", and a
            // matching id is dropped under either prefix.
            if (removed.isNotEmpty()) cachedCosmetics.keys.removeIf { it.substringAfter('-') in removed }
        }

        initialized = true
    }

    fun invalidateCosmetic(cosmetic: LoadedCosmetic) {
        // Builds the same key format as load, so only the shared instance is evicted.
        cachedCosmetics.remove("${cosmetic.entry.getIdPrefix()}-${cosmetic.entry.id}")
    }

    fun attemptCacheSelf() {
        val profile = Minecraft.func_71410_x().func_110432_I().func_148256_e()

        if (UserCacheManager.hasCacheFor(profile.id)) return
        UserCacheManager.attemptCacheFor(profile.id)
    }

    fun loadPlayerCosmetics(uuid: UUID) {
        val cosmetics = getCosmeticsFor(uuid)

        // Only the first cape across all slots is used; model entries are ignored here.
        val cape = cosmetics?.values?.firstOrNull { it.entry is CapeEntity }

        if (cape != null) {
            cape.texture.also {
                // With no texture yet, registration waits for the load callback; if the texture is
                // still null afterwards, nothing is registered.
                if (it == null) cape.load { cape.texture?.let { texture -> CapeManager.registerCape(uuid, cape.entry.id, texture) } }
                else CapeManager.registerCape(uuid, cape.entry.id, it)
            }
        } else {
            CapeManager.removeCape(uuid)
        }
    }

    fun createTexture(cosmetic: LoadedCosmetic): ResourceLocation? {
        val identifier = cosmetic.entry.getIdentifier()
        cosmetic.texture?.let { Minecraft.func_71410_x().field_71446_o.func_110579_a(identifier, it) } ?: return null

        return identifier
    }

    /**
     * Returns null when the user is not cached; if two entries share a slot, associateBy keeps the
     * last one.
     */
    fun getCosmeticsFor(uuid: UUID) = UserCacheManager.getCachedUser(uuid)?.cosmetics?.associateBy { it.slot }?.mapValues { it.value.cosmetic.load() }

    fun getCachedCosmetics() = cachedCosmetics.values

    /**
     * getOrPut returns the existing LoadedCosmetic for the same key instead of building a new one.
     */
    private fun BaseCosmetic.load(): LoadedCosmetic =
        cachedCosmetics.getOrPut("${getIdPrefix()}-${id}") {
            LoadedCosmetic(this@load)
        }

}
