/* Stand-in for Elementa's UIImage. */
package gg.essential.elementa.components

import gg.essential.elementa.UIComponent
import gg.essential.universal.*
import gg.fenredex.stubs.Frame
import java.awt.image.BufferedImage
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class UIImage(private val path: String, val image: BufferedImage?) : UIComponent() {
    override fun drawSelf(matrixStack: UMatrixStack) {
        val size = image?.let { "${it.width}x${it.height}" } ?: "missing"
        Frame.record("image $path $size color=${getColor().hex()} at=${getLeft().toInt()},${getTop().toInt()} size=${getWidth().toInt()}x${getHeight().toInt()}")
    }

    companion object {
        private val cache = ConcurrentHashMap<String, BufferedImage>()

        /**
         * Reads the image synchronously, whereas Elementa loads it asynchronously; a missing
         * resource gives a null image.
         */
        @JvmStatic fun ofResourceCached(path: String): UIImage {
            val loader = Thread.currentThread().contextClassLoader ?: UIImage::class.java.classLoader
            return UIImage(path, cache[path] ?: loader.getResource(path.removePrefix("/"))?.let(ImageIO::read)?.also { cache[path] = it })
        }
    }
}
