/*
 * Wraps a supplied BufferedImage as an AnimatableTexture that also ticks. The image is taken once
 * in init, and animation setup runs only when it is non-null. func_110551_a uploads only when an
 * image exists, and func_110550_d forwards each tick to doTick.
 */
package gg.fenredex.mod.client.cosmetics

import java.awt.image.BufferedImage
import java.util.function.Supplier
import net.minecraft.client.renderer.texture.ITickable
import net.minecraft.client.resources.IResourceManager

class VersionedImageBackedAnimatableTexture(val imageSupplier: Supplier<BufferedImage>, aspectRatio: Int) : AnimatableTexture(aspectRatio), ITickable {
    init {
        this.image = imageSupplier.get()

        if (this.image !== null) {
            setupAnimatedTexture()
        }
    }

    override fun func_110551_a(resourceManager: IResourceManager) {
        if (this.image === null) {
            return
        }

        upload()
    }

    override fun func_110550_d() {
        doTick()
    }

    private fun reload() {
        this.image = imageSupplier.get()

        setupAnimatedTexture()
        upload()
    }
}
