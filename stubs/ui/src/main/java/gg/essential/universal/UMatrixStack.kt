/* Stand-in for UniversalCraft's UMatrixStack: a stack of 4x4 matrices (column-major, as GL). */
package gg.essential.universal

import net.minecraft.client.renderer.GlStateManager
import org.lwjgl.util.vector.Quaternion
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class UMatrixStack {
    private val stack = ArrayDeque<FloatArray>().apply { add(floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)) }

    /** The current matrix. */
    val matrix: FloatArray get() = stack.last()

    fun push() = stack.addLast(matrix.copyOf())

    fun pop() {
        stack.removeLast()
    }

    fun translate(x: Float, y: Float, z: Float) =
        multiply(floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, x, y, z, 1f))

    fun translate(x: Double, y: Double, z: Double) = translate(x.toFloat(), y.toFloat(), z.toFloat())

    fun scale(x: Float, y: Float, z: Float) =
        multiply(floatArrayOf(x, 0f, 0f, 0f, 0f, y, 0f, 0f, 0f, 0f, z, 0f, 0f, 0f, 0f, 1f))

    fun scale(x: Double, y: Double, z: Double) = scale(x.toFloat(), y.toFloat(), z.toFloat())

    /** Rotates by [angle] about the axis ([x], [y], [z]), like glRotate. */
    fun rotate(angle: Float, x: Float, y: Float, z: Float, degrees: Boolean = true) {
        val length = sqrt(x * x + y * y + z * z)
        if (length == 0f) return
        val (ax, ay, az) = Triple(x / length, y / length, z / length)
        val radians = if (degrees) Math.toRadians(angle.toDouble()) else angle.toDouble()
        val c = cos(radians).toFloat()
        val s = sin(radians).toFloat()
        val t = 1 - c
        multiply(floatArrayOf(
            ax * ax * t + c, ay * ax * t + az * s, ax * az * t - ay * s, 0f,
            ax * ay * t - az * s, ay * ay * t + c, ay * az * t + ax * s, 0f,
            ax * az * t + ay * s, ay * az * t - ax * s, az * az * t + c, 0f,
            0f, 0f, 0f, 1f,
        ))
    }

    /** Rotates by a unit quaternion. */
    fun multiply(quaternion: Quaternion) {
        val (x, y, z, w) = listOf(quaternion.x, quaternion.y, quaternion.z, quaternion.w)
        multiply(floatArrayOf(
            1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0f,
            2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0f,
            2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0f,
            0f, 0f, 0f, 1f,
        ))
    }

    /** Multiplies the current matrix by [other] on the right. */
    fun multiply(other: FloatArray) {
        mul(matrix, other).copyInto(matrix)
    }

    /** Transforms a point by the current matrix. */
    fun transform(x: Float, y: Float, z: Float): FloatArray {
        val m = matrix
        return FloatArray(3) { row -> m[row] * x + m[4 + row] * y + m[8 + row] * z + m[12 + row] }
    }

    /** Runs [block] with the global model-view matrix multiplied by this stack's matrix, restoring it after. */
    fun <R> runWithGlobalState(block: () -> R): R {
        val global = GlStateManager.modelView
        val saved = global.copyOf()
        mul(saved, matrix).copyInto(global)
        try {
            return block()
        } finally {
            saved.copyInto(global)
        }
    }

    private fun mul(a: FloatArray, b: FloatArray) = FloatArray(16) { i ->
        val col = i / 4
        val row = i % 4
        (0 until 4).fold(0f) { sum, k -> sum + a[k * 4 + row] * b[col * 4 + k] }
    }
}
