package gg.fenredex.mod.client.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val fetchUserScope = CoroutineScope(Dispatchers.IO)
private val cosmeticCacheCheckScope = CoroutineScope(Dispatchers.IO)
/**
 * SupervisorJob keeps one failed subscription coroutine from cancelling the rest of this scope.
 */
private val subscriptionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
