package gg.fenredex.mod.client.connection

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A packet of the local connection, sent as `{"packet": <simple class name>, "data": ...}`.
 * Received packets are made with a no-argument constructor, so receivable packets need one.
 */
interface BasePacket {
    fun handleSend(connection: LocalConnection): JsonObject

    fun handleReceive(connection: LocalConnection, data: JsonElement?)
}
