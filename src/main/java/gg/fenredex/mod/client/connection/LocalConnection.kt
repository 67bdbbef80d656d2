/*
 * Carries packets over one WebSocket as JSON. send names each packet by its simple class name, and
 * onMessage turns that name back into a class in PACKET_PACKAGE, builds it by reflection and hands
 * it the data. Open and close go to LocalConnectionManager, which ignores them from any connection
 * but its current one.
 */
package gg.fenredex.mod.client.connection

import com.google.gson.JsonObject
import gg.fenredex.mod.utils.gson
import gg.fenredex.mod.utils.parseJson
import java.net.URI
import org.apache.logging.log4j.LogManager
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * One WebSocket connection to the desktop app; a closed one cannot reconnect, so
 * [LocalConnectionManager] makes a new one per attempt.
 */
class LocalConnection(uri: URI) : WebSocketClient(uri) {

    fun send(packet: BasePacket) {
        val message = JsonObject().apply {
            // The wire name is the simple class name, so renaming a packet class changes what the
            // other side must send.
            addProperty("packet", packet.javaClass.simpleName)
            add("data", packet.handleSend(this@LocalConnection))
        }
        send(gson.toJson(message))
    }

    override fun onOpen(handshake: ServerHandshake) = LocalConnectionManager.onOpen(this)

    /**
     * Runs on the connection's thread. Unknown packets and malformed messages are logged and
     * ignored.
     */
    override fun onMessage(message: String) {
        try {
            val json = parseJson(message).asJsonObject
            val name = json["packet"]?.asString
            val data = json["data"]?.takeUnless { it.isJsonNull }
            // A missing "packet" field builds a name ending in ".null", which fails to load and is
            // reported as unknown.
            val type = runCatching { Class.forName("$PACKET_PACKAGE.$name") }.getOrNull()
            // The type check stops other classes in that package from being built.
            if (type == null || !BasePacket::class.java.isAssignableFrom(type)) {
                logger.warn("Ignoring unknown packet $name")
                return
            }
            (type.getDeclaredConstructor().newInstance() as BasePacket).handleReceive(this, data)
        } catch (e: Exception) {
            logger.warn("Failed to handle message $message", e)
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) = LocalConnectionManager.onClose(this)

    override fun onError(ex: Exception) {
        logger.debug("Local connection error", ex)
    }

    companion object {
        private const val PACKET_PACKAGE = "gg.fenredex.mod.client.connection.impl"
        private val logger = LogManager.getLogger("Mantle Local Connection")
    }
}
