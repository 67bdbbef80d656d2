package gg.fenredex.mod.client.user

import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.cosmetics.UserEntity
import gg.fenredex.mod.client.events.ClientTickEvent
import gg.fenredex.mod.client.events.PlayerRenderEvent
import gg.fenredex.mod.client.sse.SessionSubscription
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.logging.log4j.LogManager

internal val fetchUserScope = CoroutineScope(Dispatchers.IO)
internal val cosmeticCacheCheckScope = CoroutineScope(Dispatchers.IO)
/**
 * SupervisorJob keeps one failed subscription coroutine from cancelling the rest of this scope.
 */
internal val subscriptionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

/**
 * Users fetched from the backend, by player id. Filled from coroutines and read on the game
 * thread, so every collection here is concurrent.
 */
object UserCacheManager {
    private val logger = LogManager.getLogger("Mantle User Cache")

    /**
     * A user unknown to the backend is cached with no cosmetics.
     */
    val cachedPlayers = ConcurrentHashMap<UUID, UserEntity>()
    val renderingPlayers: MutableSet<UUID> = ConcurrentHashMap.newKeySet()
    val queuedSubscriptions: MutableSet<SessionSubscription> = ConcurrentHashMap.newKeySet()
    val queuedUnsubscriptions: MutableSet<SessionSubscription> = ConcurrentHashMap.newKeySet()

    /**
     * Client ticks since start; counted by ClientTickSubscriber.
     */
    var currentTick = 0

    /**
     * Users being fetched now, so each is fetched once at a time.
     */
    private val fetching: MutableSet<UUID> = ConcurrentHashMap.newKeySet()

    fun initialize() {
        Mantle.eventBus.subscribe(ClientTickEvent::class.java, ClientTickSubscriber())
        Mantle.eventBus.subscribe(PlayerRenderEvent::class.java, PlayerRenderSubscriber())
    }

    /**
     * Marks the player as rendered and fetches them unless cached or already being fetched. After
     * a failure the player is not tried again for a few seconds.
     */
    fun attemptCacheFor(uuid: UUID) {
        renderingPlayers.add(uuid)
        if (cachedPlayers.containsKey(uuid) || !fetching.add(uuid)) return

        fetchUserScope.launch {
            try {
                attemptCacheForUser(uuid)
            } catch (e: Exception) {
                logger.warn("Failed to fetch user $uuid: $e")
                delay(5000)
            } finally {
                fetching.remove(uuid)
            }
        }
    }

    fun hasCacheFor(uuid: UUID) = cachedPlayers.containsKey(uuid)

    fun getCachedUser(uuid: UUID): UserEntity? = cachedPlayers[uuid]
}
