package gg.fenredex.mod.client.sse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Shared IO scope for queued subscription calls.
 */
internal val queuedSubscriptionScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

/**
 * IO scope used to drive reconnects. SupervisorJob means one failed child never cancels its
 * siblings.
 */
internal val reconnectScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
