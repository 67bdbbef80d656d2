package gg.fenredex.mod.client.cosmetics

import com.google.gson.JsonArray

import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.mixin.client.features.Mixin_ModelBaking
import gg.fenredex.mod.utils.parseJson
import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.gson

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.block.model.ModelBlock
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.client.resources.model.IBakedModel
import net.minecraft.client.resources.model.ModelBakery
import net.minecraft.client.resources.model.ModelRotation

/**
 * This is a custom baker for cosmetics since Minecraft models normally require a JSON to be present, and we need it to
 * be dynamic
 */
@Suppress("UsePropertyAccessSyntax")
object CosmeticBakery {

    /**
     * Debug mode dumps both the incoming and the modified JSON under the mod directory's Cosmetics
     * folder.
     */
    private val debugMode = MantleConstants.debugMode || java.lang.Boolean.parseBoolean(System.getProperty("mantle.debug.cosmetics.models", "false"))

    /**
     * Must be set through setup before bake or bakeLegacyModel is called; bake throws if it is
     * missing.
     */
    private lateinit var loader: ModelBakery
    /**
     * Keyed by cosmetic id and never cleared here, so the first configuration parsed for an id
     * wins for the rest of the session.
     */
    private val cachedDeserializedModels = mutableMapOf<String, ModelBlock>()
    /**
     * Keyed by entry id rather than cosmetic id, and only successful bakes are stored.
     */
    private val cachedModels = mutableMapOf<String, IBakedModel>()

    @JvmStatic
    fun setup(loader: ModelBakery) {
        CosmeticBakery.loader = loader
    }

    /**
     * Deserializes a cosmetic model from raw JSON configuration
     */
    fun create(cosmetic: BaseCosmetic, configuration: String): ModelBlock? {
        if (cosmetic.id.isBlank()) {
            throw IllegalStateException("Cosmetic ID cannot be blank!")
        }

        // A cache hit ignores the configuration argument entirely, even if it differs from the one
        // first parsed.
        if (this.cachedDeserializedModels.containsKey(cosmetic.id)) {
            return this.cachedDeserializedModels[cosmetic.id]!!
        }

        if (debugMode) {
            // The RAW dump is written before any rewriting, so it can be compared with the second
            // dump to see what was changed.
            val filename = "cosmetic ${cosmetic.getIdPrefix()}-${cosmetic.id} (${cosmetic.name}) (RAW).json"
            val file = File(MantleConstants.modDirectory, "Cosmetics").resolve(filename)

            // Check if parent directories exist
            if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
                throw IllegalStateException("Failed to create parent directories for $filename!")
            }

            // Attempt to write nicely formatted json, but if that fails, just write the raw string
            try {
                val json = configuration.parseJson()
                val formatted = gson.toJson(json)
                file.writeText(formatted)
            } catch (e: Exception) {
                file.writeBytes(configuration.toByteArray())
            }
        }

        // Texture handling (step 1/2)
        val identifier = cosmetic.getIdentifier()

        /*
        If the model has too small of faces, it won't be rendered properly, so we need to scale up the model
        */

        val modifiedConfiguration = try {
            // Texture handling (step 2/2)
            val json = configuration.parseJson()
            val textureObject = json.asJsonObject["textures"]?.asJsonObject
                ?: throw IllegalStateException("Failed to find textures in cosmetic configuration!")

            // Texture slot 1 and the particle texture both point at the cosmetic's own identifier,
            // replacing whatever the configuration held.
            textureObject.addProperty("1", identifier.toString())
            textureObject.addProperty("particle", identifier.toString())

            // Make sure that the cosmetic is not an infinitely small element
            val epsilon = 0.001
            val elements = json.asJsonObject["elements"]?.asJsonArray
                ?: throw IllegalStateException("Failed to find elements in cosmetic configuration!")

            // Any axis narrower than epsilon is widened about its midpoint. For example, an x
            // range of 2 to 2 becomes 1.9995 to 2.0005. An inverted range of 2 to 1 gives a diff
            // of 1.001 and becomes 1.4995 to 1.5005.
            for (element in elements) {
                val elementObject = element.asJsonObject
                val from = elementObject["from"].asJsonArray
                val to = elementObject["to"].asJsonArray

                val newFrom = JsonArray()
                val newTo = JsonArray()

                val fromX = from[0].asDouble
                val fromY = from[1].asDouble
                val fromZ = from[2].asDouble
                val toX = to[0].asDouble
                val toY = to[1].asDouble
                val toZ = to[2].asDouble

                val xDiff = toX - fromX
                val yDiff = toY - fromY
                val zDiff = toZ - fromZ

                if (xDiff < epsilon) {
                    val diff = epsilon - xDiff
                    val halfDiff = diff / 2
                    newFrom.add(fromX - halfDiff)
                    newTo.add(toX + halfDiff)
                } else {
                    newFrom.add(fromX)
                    newTo.add(toX)
                }

                if (yDiff < epsilon) {
                    val diff = epsilon - yDiff
                    val halfDiff = diff / 2
                    newFrom.add(fromY - halfDiff)
                    newTo.add(toY + halfDiff)
                } else {
                    newFrom.add(fromY)
                    newTo.add(toY)
                }

                if (zDiff < epsilon) {
                    val diff = epsilon - zDiff
                    val halfDiff = diff / 2
                    newFrom.add(fromZ - halfDiff)
                    newTo.add(toZ + halfDiff)
                } else {
                    newFrom.add(fromZ)
                    newTo.add(toZ)
                }

                elementObject.add("from", newFrom)
                elementObject.add("to", newTo)
            }

            // Any failure here falls back to the untouched configuration, so neither the texture
            // override nor the widening is applied. This includes missing textures or elements, or
            // a malformed from/to array.
            gson.toJson(json)
        } catch (e: Exception) {
            configuration
        }

        // Kotlin encodes this as UTF-8, matching the UTF-8 reader used for parsing below.
        val bytes = modifiedConfiguration.toByteArray()

        if (debugMode) {
            val filename = "cosmetic ${cosmetic.getIdPrefix()}-${cosmetic.id} (${cosmetic.name}).json"
            val file = File(MantleConstants.modDirectory, "Cosmetics").resolve(filename)

            // Check if parent directories exist
            if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
                throw IllegalStateException("Failed to create parent directories for $filename!")
            }

            // Attempt to write nicely formatted json, but if that fails, just write the raw string
            try {
                val json = modifiedConfiguration.parseJson()
                val formatted = gson.toJson(json)
                file.writeText(formatted)
            } catch (e: Exception) {
                file.writeBytes(bytes)
            }
        }

        val stream = ByteArrayInputStream(bytes)

        // Cache model
        val model = ModelBlock.func_178307_a(InputStreamReader(stream, StandardCharsets.UTF_8))
        // Only cached once parsing succeeds; a parse exception propagates and leaves nothing
        // cached.
        this.cachedDeserializedModels[cosmetic.id] = model
        return model
    }

    /**
     * Creates a raw baked cosmetic from the required, fully loaded cosmetic
     *
     * @param cosmetic The loaded cosmetic
     * @param model The unbaked model
     * @return The baked model ready for queuing
     */
    fun bake(cosmetic: LoadedCosmetic, model: ModelBlock): IBakedModel? {
        if (!this::loader.isInitialized) {
            throw IllegalStateException("Attempted to bake cosmetics without a model loader!")
        }

        // The texture is only requested when this id has no baked model yet.
        val shouldCompute = !this.cachedModels.containsKey(cosmetic.entry.id)
        if (shouldCompute) {
            val identifier = CosmeticRegistry.createTexture(cosmetic) ?: return null
            val modelTexture = Minecraft.func_71410_x().field_71446_o.func_110581_b(identifier)

            // Anything other than an AnimatableTexture returns null without caching, so the lookup
            // is retried on every call.
            return when (modelTexture) {
                is AnimatableTexture -> {
                    val sprite = CosmeticModelSprite(identifier, modelTexture)
                    val bakedModel = this.bakeLegacyModel(model, sprite, ModelRotation.X0_Y0)

                    // Cache baked model
                    this.cachedModels[cosmetic.entry.id] = bakedModel
                    bakedModel
                }

                else -> null
            }
        }

        return this.cachedModels[cosmetic.entry.id]
    }

    /** Bake the [model] through the model loader */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun bakeLegacyModel(model: ModelBlock, sprite: TextureAtlasSprite, rotation: ModelRotation): IBakedModel {
        // Setup the model for baking
        (loader as MantleModelBakery).`mantle$setupModel`(model, sprite)

        // Bake the model
        return (loader as Mixin_ModelBaking).invokeBakeModel(
            model,
            rotation,
            false
        )
    }

}
