/*
 * Holds a texture image that is either static or a vertical strip of equal frames, and steps
 * through the frames on ticks. Subclasses set image, then call setupAnimatedTexture or
 * setupStaticTexture to fix the frame count and height, then upload. Each call to doTick advances
 * the tick counter and uploads again whenever the frame changes.
 */
package gg.fenredex.mod.client.cosmetics

import java.awt.image.BufferedImage
import net.minecraft.client.renderer.texture.AbstractTexture
import net.minecraft.client.renderer.texture.TextureUtil

abstract class AnimatableTexture(protected val aspectRatio: Int) : AbstractTexture() {
    protected var image: BufferedImage? = null

    protected var frameCounterTicks: Int = 1
    private var frames: Int = 1
    private var cachedFrameHeight: Int = 0

    private var frame: Int = 0
    private var tick: Int = 0

    @Suppress("SuspiciousIndentation")
    protected open fun setupAnimatedTexture() {
        if (!isAnimatable())
            throw IllegalStateException("Tried to set up animations on a non-animatable texture!")

        if (image === null)
            throw NullPointerException("Tried to set up animations on a null image!")

        frame = 0
        // The frame count is height times aspectRatio divided by width, using integer division.
        // For example, a 64-wide, 128-high image with aspectRatio 2 gives 4 frames, each 32 high.
        frames = (image!!.height * aspectRatio) / image!!.width

        if (frames <= 0)
            throw IllegalStateException("Frames cannot be less than one.")

        cachedFrameHeight = image!!.height / frames
    }

    @Suppress("SuspiciousIndentation")
    protected fun setupStaticTexture() {
        if (image === null)
            throw NullPointerException("Tried to set up static texture on a null image!")

        // frames keeps its earlier value here: 1, unless an animated setup ran before.
        cachedFrameHeight = image!!.height
    }

    @Suppress("SuspiciousIndentation")
    protected fun upload() {
        if (image === null)
            throw NullPointerException("Tried to set up upload on a null image!")

        TextureUtil.func_110989_a(func_110552_b(), image!!, false, false)
    }

    protected fun doTick() {
        handleTick(this)
    }

    /*
       A texture is animatable if and only if the aspect ratio is greater than 0.
     */
    fun isAnimatable(): Boolean {
        return aspectRatio > 0
    }

    fun getRawImage(): BufferedImage? {
        return image
    }

    fun getFrameHeight(): Int {
        // A non-animatable texture reads its height straight from image, so image must already be
        // set.
        return if (isAnimatable()) cachedFrameHeight else image!!.height
    }

    fun getFrameCount(): Int {
        return frames
    }

    companion object {
        /**
         *
         * Handles updating the active frame for animate textures ([image] is a sequence of textures).
         *
         * @param texture the texture to tick
         */
        private fun handleTick(texture: AnimatableTexture) {
            // With frameCounterTicks 3, tick cycles 1, 2, 0. The frame therefore advances, and the
            // image is uploaded, on every third call.
            texture.tick = (texture.tick + 1) % texture.frameCounterTicks

            if (texture.tick == 0) {
                texture.frame = (texture.frame + 1) % texture.frames
                texture.upload()
            }
        }
    }

    fun getFrameCounterTick(): Int {
        return frameCounterTicks
    }
}
