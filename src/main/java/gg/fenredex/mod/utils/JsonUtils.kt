package gg.fenredex.mod.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

import gg.fenredex.mod.client.cosmetics.BaseCosmetic
import gg.fenredex.mod.client.cosmetics.BaseCosmeticDeserializer
import gg.fenredex.mod.client.cosmetics.ModelAttachment
import gg.fenredex.mod.client.cosmetics.ModelAttachmentTypeAdapter
import gg.fenredex.mod.client.cosmetics.ModelOffset
import gg.fenredex.mod.client.cosmetics.ModelOffsetTypeAdapter

import java.io.InputStreamReader

/**
 * Thread-safe GSON that does not use serializeNulls; it reads cosmetics with their own adapters.
 */
internal val gson = GsonBuilder()
    .registerTypeAdapter(ModelAttachment::class.java, ModelAttachmentTypeAdapter.nullSafe())
    .registerTypeAdapter(ModelOffset::class.java, ModelOffsetTypeAdapter.nullSafe())
    .registerTypeAdapter(BaseCosmetic::class.java, BaseCosmeticDeserializer)
    .create()

/**
 * Shared by both parseJson overloads.
 */
private val parser = JsonParser()

/**
 * Parses a string [json] into a JSON element.
 * Throws [JsonSyntaxException] if the input is not valid JSON.
 */
@Throws(JsonSyntaxException::class)
internal fun parseJson(json: String): JsonElement = parser.parse(json)

/**
 * Parses this string as JSON, like [parseJson].
 */
@Throws(JsonSyntaxException::class)
@JvmName("parseJsonExtension")
internal fun String.parseJson(): JsonElement = parseJson(this)

/**
 * Parses JSON from a [InputStreamReader].
 * Throws [JsonSyntaxException] if the input is not valid JSON.
 */
@Throws(JsonSyntaxException::class)
internal fun parseJson(reader: InputStreamReader): JsonElement = parser.parse(reader)

/**
 * Checks if this [String] is valid JSON.
 * @return true if this is a valid JSON string, false if not.
 */
internal fun isValidJson(json: String): Boolean {
    // Any exception, not only JsonSyntaxException, counts as invalid. The parsed element is thrown
    // away.
    return try {
        // Attempt to parse the string as JSON
        parseJson(json)
        true
    } catch (e: Exception) {
        // If an exception is thrown, the string is not valid JSON
        false
    }
}

/**
 * Builds a JSON object using the specified initializer function.
 *
 * @param init The function to initialize the JSON object.
 * @return The built JSON object.
 */
internal inline fun buildJsonObject(init: JsonObject.() -> Unit) = JsonObject().apply(init)

/**
 * Adds a property with the specified key and value to this JSON object.
 *
 * @param key The key of the property.
 * @param value The value of the property.
 */
internal fun JsonObject.add(key: String, value: String) {
    addProperty(key, value)
}

/**
 * Adds a property with the specified key and value to this JSON object.
 *
 * @param key The key of the property.
 * @param value The value of the property.
 */
internal fun JsonObject.add(key: String, value: Number) {
    addProperty(key, value)
}

/**
 * Adds a property with the specified key and value to this JSON object.
 *
 * @param key The key of the property.
 * @param value The value of the property.
 */
internal fun JsonObject.add(key: String, value: Boolean) {
    addProperty(key, value)
}

/**
 * Adds a property with the specified key and value to this JSON object.
 *
 * @param key The key of the property.
 * @param value The value of the property.
 */
internal fun JsonObject.add(key: String, value: JsonElement) {
    // This calls the JsonObject member add(String, JsonElement), not this extension, because
    // Kotlin prefers members over extensions. It does not recurse.
    add(key, value)
}

/**
 * Builds a JSON array using the specified initializer function.
 *
 * @param init The function to initialize the JSON array.
 * @return The built JSON array.
 */
internal inline fun buildJsonArray(init: JsonArray.() -> Unit) = JsonArray().apply(init)

/**
 * Adds a value to this JSON array.
 *
 * @param value The value to be added.
 */
internal fun JsonArray.add(value: String) {
    // Wrapping in JsonPrimitive sends the value to the member add(JsonElement).
    add(JsonPrimitive(value))
}

/**
 * Adds a value to this JSON array.
 *
 * @param value The value to be added.
 */
internal fun JsonArray.add(value: Number) {
    add(JsonPrimitive(value))
}

/**
 * Adds a value to this JSON array.
 *
 * @param value The value to be added.
 */
internal fun JsonArray.add(value: Boolean) {
    add(JsonPrimitive(value))
}

/**
 * Adds a value to this JSON array.
 *
 * @param value The value to be added.
 */
internal fun JsonArray.add(value: JsonElement) {
    // This calls the JsonArray member add(JsonElement), not this extension, because members take
    // precedence. It does not recurse.
    add(value)
}
