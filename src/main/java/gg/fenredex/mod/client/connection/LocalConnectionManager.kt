package gg.fenredex.mod.client.connection

import gg.essential.elementa.state.BasicState
import gg.fenredex.mod.client.MantleClientConstants
import gg.fenredex.mod.client.utils.scheduleAtFixedRate
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.apache.logging.log4j.LogManager

/**
 * Keeps a connection to the desktop app, trying again every few seconds while it is away.
 */
object LocalConnectionManager {
    private val logger = LogManager.getLogger("Mantle Local Connection")
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Set from connection threads, not the game thread.
     */
    val connectionState = BasicState(ConnectionState.DISCONNECTED)

    @Volatile
    var hasConnectedPreviously = false
        private set

    @Volatile
    private var connection: LocalConnection? = null

    /**
     * The callback runs on the connection's thread each time a connection opens.
     */
    fun listenForConnection(callback: () -> Unit) {
        callbacks += callback
    }

    /**
     * Sends the packet if connected; otherwise it is dropped.
     */
    fun send(packet: BasePacket) {
        connection?.takeIf { it.isOpen }?.send(packet)
    }

    fun initialize() {
        scope.scheduleAtFixedRate(TimeUnit.SECONDS, period = 5) {
            if (connectionState.get() == ConnectionState.DISCONNECTED) connect()
        }
    }

    private fun connect() {
        val uri = URI("${MantleClientConstants.localServerUri}:${MantleClientConstants.localServerPort}")
        val attempt = LocalConnection(uri)
        connection = attempt
        connectionState.set(ConnectionState.CONNECTING)
        // A failed attempt reaches onClose; one that hangs is closed after the timeout.
        if (!attempt.connectBlocking(3, TimeUnit.SECONDS)) {
            attempt.close()
            onClose(attempt)
        }
    }

    @Synchronized
    internal fun onOpen(opened: LocalConnection) {
        if (opened !== connection) return
        connectionState.set(ConnectionState.CONNECTED)
        hasConnectedPreviously = true
        logger.info("Connected to the desktop app at ${opened.uri}")
        callbacks.forEach { it() }
    }

    @Synchronized
    internal fun onClose(closed: LocalConnection) {
        if (closed !== connection) return
        connection = null
        if (connectionState.get() == ConnectionState.CONNECTED) logger.info("Disconnected from the desktop app")
        connectionState.set(ConnectionState.DISCONNECTED)
    }
}
