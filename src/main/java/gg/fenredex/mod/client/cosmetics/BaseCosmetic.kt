package gg.fenredex.mod.client.cosmetics

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * A cosmetic as the backend describes it; the JSON "type" ("cape" or "model") picks the subclass.
 */
sealed class BaseCosmetic {
    abstract val id: String
    abstract val name: String
    abstract val textureUrl: String
}

data class CapeEntity(
    override val id: String,
    override val name: String,
    override val textureUrl: String,
) : BaseCosmetic()

/**
 * A model drawn on the [attachment] limb, moved by [offset] from it.
 */
data class ModelEntity(
    override val id: String,
    override val name: String,
    override val textureUrl: String,
    val modelUrl: String,
    val attachment: ModelAttachment,
    val offset: ModelOffset,
) : BaseCosmetic()

/**
 * Reads a [BaseCosmetic] as the subclass named by its "type".
 */
object BaseCosmeticDeserializer : JsonDeserializer<BaseCosmetic> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseCosmetic =
        when (val type = json.asJsonObject["type"]?.asString) {
            "cape" -> context.deserialize(json, CapeEntity::class.java)
            "model" -> context.deserialize(json, ModelEntity::class.java)
            else -> throw JsonParseException("Unknown cosmetic type $type")
        }
}
