/*
 * Turns a notification into JSON to send over the local connection, and rebuilds one from received
 * JSON for NotificationManager. A packet built with a notification is for sending. The no-argument
 * form is for receiving only, because handleSend needs the notification.
 */
package gg.fenredex.mod.client.connection.impl

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import gg.fenredex.mod.client.connection.BasePacket
import gg.fenredex.mod.client.connection.LocalConnection
import gg.fenredex.mod.client.notifications.Notification
import gg.fenredex.mod.client.notifications.NotificationManager

class NotificationPacket(private val notification: Notification?) : BasePacket {
    constructor() : this(null)

    override fun handleSend(connection: LocalConnection): JsonObject {
        if (notification == null) {
            throw IllegalArgumentException("Notification cannot be null")
        }

        return JsonObject().apply {
            addProperty("title", notification.title)
            addProperty("message", notification.message)
            addProperty("duration", notification.duration)
            // The action block is written only when the action exists and its serialized data is
            // not null. Its type and data then go together under "action".
            notification.action?.serializedData?.let { data ->
                add("action", JsonObject().apply {
                    addProperty("type", notification.action!!.type)
                    add("data", data)
                })
            }
        }
    }

    override fun handleReceive(connection: LocalConnection, data: JsonElement?) {
        // Malformed input is dropped without error: a non-object payload, or a missing title or
        // message, returns before anything is pushed. A missing duration falls back to 5000.
        val rawData = data?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        val title = rawData["title"]?.asString ?: return
        val message = rawData["message"]?.asString ?: return
        val duration = rawData["duration"]?.asInt ?: 5000
        val action = rawData["action"]?.asJsonObject?.let {
            val type = it["type"]?.asString ?: return@let null
            val data = it["data"] ?: return@let null
            type to data
        }

        NotificationManager.pushDeserialized(title, message, duration, action)
    }
}
