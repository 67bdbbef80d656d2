package gg.fenredex.mod.client.sse

import com.google.gson.JsonObject

import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonArray
import gg.fenredex.mod.utils.buildJsonObject

/**
 * Per-event subscription descriptor.
 *
 * JSON form: `{"event": "<name>", "keys"?: ["k1", "k2", …]}`; `keys` is left out when null.
 */
data class SessionSubscription(
    val event: String,
    val keys: Set<String>?,
) {
    fun toJson(): JsonObject = buildJsonObject {
        add("event", event)
        // An empty set still writes an empty keys array; only null leaves the field out.
        if (keys != null) {
            add("keys", buildJsonArray { keys.forEach { add(it) } })
        }
    }
}
