/*
 * Keeps the user cache and session subscriptions in step with the world on each client tick. Every
 * tenth tick it sends the queued subscribe and unsubscribe sets to ServerSessionManager inside
 * coroutines. Outside a world it evicts every cached user except the local player. Inside a world
 * it evicts rendered players missing from the world's list. Each eviction queues a user_update
 * unsubscription for a later flush, sharing the UserCacheManager queues that attemptCacheForUser
 * fills.
 */
package gg.fenredex.mod.client.user

import gg.fenredex.mod.client.cosmetics.CosmeticRegistry
import gg.fenredex.mod.client.events.ClientTickEvent
import gg.fenredex.mod.client.sse.SessionSubscription
import gg.fenredex.mod.client.sse.ServerSessionManager
import gg.fenredex.mod.lib.enhancedeventbus.invokers.Invoker
import kotlinx.coroutines.launch
import net.minecraft.client.Minecraft

class ClientTickSubscriber: Invoker.SubscriberMethod {
    override fun invoke(arg: Any?) {
        val event = arg as ClientTickEvent

        // The counter goes up once per event, so with the check below the flushes run on ticks 10,
        // 20, 30 and so on.
        UserCacheManager.currentTick++

        // Flush queued subscription changes every 10 ticks
        if (UserCacheManager.currentTick % 10 == 0) {
            if (UserCacheManager.queuedSubscriptions.isNotEmpty()) {
                // Runs off the tick thread; only what was sent leaves the queue, after subscribeTo returns.
                subscriptionScope.launch {
                    val subscriptions = UserCacheManager.queuedSubscriptions.toSet()
                    ServerSessionManager.subscribeTo(subscriptions)
                    UserCacheManager.queuedSubscriptions.removeAll(subscriptions)
                }
            }

            if (UserCacheManager.queuedUnsubscriptions.isNotEmpty()) {
                // Uses the same snapshot-then-remove pattern as the subscription flush, so
                // unsubscriptions queued while the call runs wait for a later flush.
                subscriptionScope.launch {
                    val unsubscriptions = UserCacheManager.queuedUnsubscriptions.toSet()
                    ServerSessionManager.unsubscribeFrom(unsubscriptions)
                    UserCacheManager.queuedUnsubscriptions.removeAll(unsubscriptions)
                }
            }
        }

        val world = Minecraft.func_71410_x().field_71441_e
        if (world == null) {
            // Not in a world: drop every cached user except the local player
            UserCacheManager.renderingPlayers.clear()

            // filter copies the keys into a list first, so removing from cachedPlayers inside
            // forEach doesn't change the collection being iterated.
            UserCacheManager.cachedPlayers.keys
                .filter {
                    it != Minecraft.func_71410_x().func_110432_I().func_148256_e().id
                }
                .forEach { uuid ->
                    val playerProfile = UserCacheManager.cachedPlayers.remove(uuid)
                    if (playerProfile !== null) {
                        // The registry's cached cosmetics are copied before the launch. The
                        // coroutine then invalidates every one that no user still in cachedPlayers
                        // references at the time it runs.
                        val cachedCosmetics = CosmeticRegistry.getCachedCosmetics().toList()
                        cosmeticCacheCheckScope.launch {
                            val playerCosmetics = UserCacheManager.cachedPlayers.values
                                .map { it.cosmetics }
                                .flatten()
                                .map { it.cosmetic }

                            cachedCosmetics
                                .filter { !playerCosmetics.contains(it.entry) }
                                .forEach {
                                    CosmeticRegistry.invalidateCosmetic(it)
                                }
                        }
                    }

                    UserCacheManager.queuedUnsubscriptions.add(
                        SessionSubscription("user_update", setOf(uuid.toString()))
                    )
                }
        } else {
            val players = world.field_73010_i

            // filter builds a separate list, so renderingPlayers can be changed inside forEach. A
            // uuid is dropped from both collections once its player is gone from the world's list.
            val playerIds = players.map { it.func_146103_bH().id }
            UserCacheManager.renderingPlayers
                .filter { !playerIds.contains(it) }
                .forEach {
                    UserCacheManager.renderingPlayers.remove(it)
                    UserCacheManager.cachedPlayers.remove(it)
                    UserCacheManager.queuedUnsubscriptions.add(
                        SessionSubscription("user_update", setOf(it.toString()))
                    )
                }
        }
    }
}
