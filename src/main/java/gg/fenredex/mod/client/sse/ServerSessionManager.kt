/*
 * Keeps one server-sent-event stream open to the backend's `/session` endpoint and opens a new one
 * five seconds after it closes or fails. The listener stores the id from each "session" event,
 * then posts the whole subscription set to that session. subscribeTo and unsubscribeFrom change
 * the shared set and post only the change, and only while an id is known, so changes made while
 * disconnected reach the next session. A "user_update" event fetches the user on the IO scope,
 * then posts the update event and reloads cosmetics on the main thread.
 */
package gg.fenredex.mod.client.sse

import gg.essential.elementa.state.BasicState
import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.connection.ConnectionState
import gg.fenredex.mod.client.cosmetics.CosmeticRegistry
import gg.fenredex.mod.client.cosmetics.UserEntity
import gg.fenredex.mod.client.events.UserUpdateEvent
import gg.fenredex.mod.client.user.UserCacheManager
import gg.fenredex.mod.client.utils.executeOnMainThread
import gg.fenredex.mod.client.utils.fetchUser
import gg.fenredex.mod.lib.okhttp3.MediaType.Companion.toMediaType
import gg.fenredex.mod.lib.okhttp3.Request
import gg.fenredex.mod.lib.okhttp3.RequestBody.Companion.toRequestBody
import gg.fenredex.mod.lib.okhttp3.Response
import gg.fenredex.mod.lib.okhttp3.sse.EventSource
import gg.fenredex.mod.lib.okhttp3.sse.EventSourceListener
import gg.fenredex.mod.lib.okhttp3.sse.EventSources
import gg.fenredex.mod.utils.buildJsonArray
import gg.fenredex.mod.utils.executeAsync
import gg.fenredex.mod.utils.gson
import gg.fenredex.mod.utils.http
import gg.fenredex.mod.utils.parseJson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.logging.log4j.LogManager

/**
 * Shared IO scope for queued subscription calls.
 */
internal val queuedSubscriptionScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

/**
 * IO scope used to drive reconnects. SupervisorJob means one failed child never cancels its
 * siblings.
 */
internal val reconnectScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

/**
 * The live session with the backend (server-sent events at `/session`). The first event names the
 * session; subscriptions are posted to it, and `user_update` events reload that user.
 */
object ServerSessionManager {
    private val logger = LogManager.getLogger("Mantle Session")

    /**
     * The stream stays open without traffic, so it has no read timeout.
     */
    private val client by lazy { http.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build() }

    /**
     * Set from OkHttp's threads, not the game thread.
     */
    val connectionState = BasicState(ConnectionState.DISCONNECTED)

    // Null from a reconnect until the next "session" event; reconnect clears it first, so no post
    // goes to a session that has ended.
    @Volatile
    private var sessionId: String? = null

    /**
     * Every subscription in force; all are posted again to each new session.
     */
    private val subscriptions: MutableSet<SessionSubscription> = ConcurrentHashMap.newKeySet()

    // Each call opens a separate stream that shares the same listener, sessionId and subscription
    // set.
    fun initialize() = connect()

    /**
     * Posted at once when a session is open, otherwise when the next one opens.
     */
    suspend fun subscribeTo(subscriptions: Collection<SessionSubscription>) {
        // Copied once, so the set and the post get the same elements even if the caller's
        // collection changes afterwards.
        val added = subscriptions.toList()
        this.subscriptions.addAll(added)
        sessionId?.let { post(it, "subscribe", added) }
    }

    suspend fun unsubscribeFrom(subscriptions: Collection<SessionSubscription>) {
        val removed = subscriptions.toList()
        // While disconnected nothing is posted; the removed entries are simply left out of the set
        // the next session receives.
        this.subscriptions.removeAll(removed.toSet())
        sessionId?.let { post(it, "unsubscribe", removed) }
    }

    private fun connect() {
        connectionState.set(ConnectionState.CONNECTING)
        val request = Request.Builder().url("${MantleConstants.baseUrl}/session").build()
        // The returned EventSource is not kept, so the stream ends only through the listener's
        // onClosed or onFailure callbacks.
        EventSources.createFactory(client).newEventSource(request, listener)
    }

    private fun reconnect() {
        // Cleared before the wait, so subscribe calls during the 5000 ms delay only update the
        // set.
        sessionId = null
        connectionState.set(ConnectionState.DISCONNECTED)
        reconnectScope.launch {
            // Fixed delay with no backoff; each close or failure schedules one new connect.
            delay(5000)
            connect()
        }
    }

    /**
     * Failures are logged; the subscriptions are posted again to the next session.
     */
    private fun post(id: String, action: String, subscriptions: List<SessionSubscription>) {
        // A new session with no subscriptions sends no request at all.
        if (subscriptions.isEmpty()) return
        // Serialised on the calling thread, e.g. `[{"event":"user_update","keys":["<uuid>"]}]`.
        val body = gson.toJson(buildJsonArray { subscriptions.forEach { add(it.toJson()) } })
        queuedSubscriptionScope.launch {
            try {
                http.newCall(
                    Request.Builder()
                        .url("${MantleConstants.baseUrl}/session/$id/$action")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                ).executeAsync().use {
                    // A non-2xx reply is only logged and never retried here; the entry stays in
                    // the set, so the next session gets it again.
                    if (!it.isSuccessful) logger.warn("Session $action failed with HTTP ${it.code}")
                }
            } catch (e: Exception) {
                logger.warn("Session $action failed", e)
            }
        }
    }

    private fun isSubscribedTo(uuid: UUID) = subscriptions.any {
        // True if any "user_update" subscription has null keys, which matches every user, or lists
        // this UUID's string form.
        it.event == "user_update" && (it.keys == null || uuid.toString() in it.keys)
    }

    /**
     * Fetches a cached user again, then posts the update and reloads their cosmetics on the game
     * thread.
     */
    private suspend fun refreshUser(uuid: UUID) {
        // Only users that already have a cache entry are refreshed; updates for any other user are
        // ignored.
        if (!UserCacheManager.hasCacheFor(uuid)) return
        // When the fetch returns null, an entity with an empty list replaces the cached one
        // instead of keeping the old profile.
        val profile = fetchUser(uuid) ?: UserEntity(uuid, emptyList())
        // put returns the replaced profile, which the event carries as oldProfile.
        val oldProfile = UserCacheManager.cachedPlayers.put(uuid, profile)
        // Runs after the cache already holds the new profile, so handlers of the event see it
        // there.
        executeOnMainThread {
            Mantle.eventBus.post(UserUpdateEvent(uuid, profile, oldProfile))
            CosmeticRegistry.loadPlayerCosmetics(uuid)
        }
    }

    private val listener = object : EventSourceListener() {
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            try {
                when (type) {
                    "session" -> {
                        // A missing or non-string "id" throws and is logged below; the state then
                        // stays CONNECTING.
                        val newId = parseJson(data).asJsonObject["id"].asString
                        sessionId = newId
                        connectionState.set(ConnectionState.CONNECTED)
                        logger.info("Session $newId opened")
                        // Sends every current subscription, including those added while no session
                        // was open.
                        post(newId, "subscribe", subscriptions.toList())
                    }

                    "user_update" -> {
                        // A malformed UUID string makes fromString throw, and the catch below logs
                        // it.
                        val uuid = UUID.fromString(parseJson(data).asJsonObject["uuid"].asString)
                        // Moved off OkHttp's thread because fetchUser suspends; it has its own
                        // try/catch because the outer one cannot catch exceptions thrown inside
                        // the launched coroutine.
                        if (isSubscribedTo(uuid)) queuedSubscriptionScope.launch {
                            try {
                                refreshUser(uuid)
                            } catch (e: Exception) {
                                logger.warn("Failed to refresh user $uuid", e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                logger.warn("Bad session event $type: $data", e)
            }
        }

        override fun onClosed(eventSource: EventSource) = reconnect()

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            // Any failed response is closed before the reconnect.
            response?.close()
            logger.debug("Session failed", t)
            reconnect()
        }
    }
}
