package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject

/**
 * Data sent to the app, as JSON.
 */
interface DataEntity : Comparable<DataEntity> {
    fun toJson(): JsonObject
}
