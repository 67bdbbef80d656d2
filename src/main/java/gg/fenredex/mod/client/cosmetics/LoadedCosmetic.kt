/*
 * Holds the texture and, for ModelEntity entries, the baked model of one cosmetic, and starts
 * downloading them as soon as the object is built. load runs on cosmeticDownloadScope: it fetches
 * the model JSON first, only for models, then the texture bytes over http. Decoding and building
 * the texture happen inside the block given to executeOnMainThread. Until their step finishes,
 * texture and model stay null, so readers must allow for null. The optional callback runs after
 * texture is assigned.
 */
package gg.fenredex.mod.client.cosmetics

import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.client.utils.executeOnMainThread
import gg.fenredex.mod.lib.okhttp3.Request
import gg.fenredex.mod.utils.executeAsync
import gg.fenredex.mod.utils.http
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.minecraft.client.renderer.block.model.ModelBlock
import net.minecraft.client.renderer.texture.AbstractTexture
import net.minecraft.client.renderer.texture.DynamicTexture

class LoadedCosmetic(val entry: BaseCosmetic) {
    companion object {
        /**
         * True if either the global debug flag is on or the mantle.debug.cosmetics.textures
         * property parses as true; it makes every decoded image also be written to disk as a PNG.
         */
        private val debugMode = MantleConstants.debugMode || System.getProperty("mantle.debug.cosmetics.textures", "false").toBoolean()
    }

    /**
     * Most recent download, kept so a repeated load cancels it before launching another.
     */
    private var job: Job? = null

    var texture: AbstractTexture? = null
    var model: ModelBlock? = null

    init {
        load()
    }

    fun load(block: () -> Unit = {}) {
        job?.cancel()
        job = cosmeticDownloadScope.launch {
            if (entry is ModelEntity) {
                val response = http.newCall(
                    Request.Builder()
                        .url(entry.modelUrl)
                        .get()
                        .build()
                ).executeAsync()

                // The model is assigned from the coroutine before the texture is fetched, so model
                // can be set while texture is still null; a missing body throws and ends the job.
                model = CosmeticBakery.create(entry, response.body!!.string())
            }

            val response = http.newCall(
                Request.Builder()
                    .url(entry.textureUrl)
                    .get()
                    .build()
            ).executeAsync()

            // The whole body is buffered here, so the main-thread block only decodes and does no
            // network reads.
            val stream = ByteArrayInputStream(response.body!!.bytes())

            executeOnMainThread {
                val image = ImageIO.read(stream).let {
                    if (entry is CapeEntity) {
                        it.process()
                    } else
                        it
                }
                if (debugMode) {
                    // For example, a prefix "c", id 5 and name "Red" give "cosmetic c-5 (Red).png"
                    // in the Cosmetics folder.
                    val filename = "cosmetic ${entry.getIdPrefix()}-${entry.id} (${entry.name}).png"

                    val file = File(MantleConstants.modDirectory, "Cosmetics")
                        .resolve(filename)

                    // If the folder cannot be created, error throws before anything is written.
                    if (!file.parentFile.exists() && !file.parentFile.mkdirs())
                        error("Failed to create parent directories for $filename!")

                    ImageIO.write(image, "png", file)
                }

                // Capes, already padded by process, become a plain DynamicTexture; other cosmetics
                // go through the animatable texture with aspect ratio 1.
                texture = if (entry is CapeEntity)
                    DynamicTexture(image)
                else
                    VersionedImageBackedAnimatableTexture({ image }, 1)

                block()
            }
        }
    }

    /**
     * Copies the image onto a canvas whose width and height are doubled until it fits, keeping a 2:1 ratio.
     */
    private fun BufferedImage.process(): BufferedImage {
        var width = 2
        var height = 1

        val imageWidth = this.width
        val imageHeight = this.height

        // Grows the 2:1 canvas until both sides fit: a 64x32 cape keeps its size, while 22x17
        // passes 32x16, where 16 < 17, and ends at 64x32.
        while (width < imageWidth || height < imageHeight) {
            width *= 2
            height *= 2
        }

        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)

        // Only the source area is copied; the rest of the ARGB canvas keeps its initial zero,
        // transparent pixels.
        for (x in 0..<imageWidth) {
            for (y in 0..<imageHeight) {
                image.setRGB(x, y, getRGB(x, y))
            }
        }

        return image
    }
}
