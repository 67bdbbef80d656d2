/*
 * Caches one user's profile, queues its user_update subscription for ClientTickSubscriber to
 * flush, posts the update on the event bus, then loads that user's cosmetics.
 */
package gg.fenredex.mod.client.user

import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.cosmetics.CosmeticRegistry
import gg.fenredex.mod.client.cosmetics.UserEntity
import gg.fenredex.mod.client.events.UserUpdateEvent
import gg.fenredex.mod.client.sse.SessionSubscription
import gg.fenredex.mod.client.utils.executeOnMainThread
import gg.fenredex.mod.client.utils.fetchUser
import java.util.UUID

suspend fun attemptCacheForUser(uuid: UUID) {
    // When the fetch returns null, the uuid still gets a cache entry, built with an empty
    // cosmetics list.
    val profile = fetchUser(uuid) ?: UserEntity(uuid, emptyList())

    UserCacheManager.cachedPlayers[uuid] = profile
    UserCacheManager.queuedSubscriptions.add(SessionSubscription("user_update", setOf(uuid.toString())))

    Mantle.getEventBus().post(UserUpdateEvent(uuid, profile))
    executeOnMainThread { CosmeticRegistry.loadPlayerCosmetics(uuid) }
}
