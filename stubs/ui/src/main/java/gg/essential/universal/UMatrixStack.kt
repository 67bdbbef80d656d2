/* Stand-in for UniversalCraft's UMatrixStack. */
package gg.essential.universal

import net.minecraft.client.renderer.GlStateManager
import org.lwjgl.util.vector.Quaternion
import kotlin.math.*

class UMatrixStack {
    private val stack = ArrayDeque<FloatArray>().apply { add(floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)) }
    private val matrix: FloatArray get() = stack.last()

    fun push() = stack.addLast(matrix.copyOf())
    fun pop() { stack.removeLast() }
    fun translate(x: Float, y: Float, z: Float) = multiply(floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, x, y, z, 1f))
    fun translate(x: Double, y: Double, z: Double) = translate(x.toFloat(), y.toFloat(), z.toFloat())
    fun scale(x: Float, y: Float, z: Float) = multiply(floatArrayOf(x, 0f, 0f, 0f, 0f, y, 0f, 0f, 0f, 0f, z, 0f, 0f, 0f, 0f, 1f))

    fun rotate(angle: Float, x: Float, y: Float, z: Float) {
        val length = sqrt(x * x + y * y + z * z)
        if (length == 0f) return
        val (ax, ay, az) = Triple(x / length, y / length, z / length)
        val c = cos(Math.toRadians(angle.toDouble())).toFloat()
        val s = sin(Math.toRadians(angle.toDouble())).toFloat()
        val t = 1 - c
        multiply(floatArrayOf(
            ax * ax * t + c, ay * ax * t + az * s, ax * az * t - ay * s, 0f,
            ax * ay * t - az * s, ay * ay * t + c, ay * az * t + ax * s, 0f,
            ax * az * t + ay * s, ay * az * t - ax * s, az * az * t + c, 0f,
            0f, 0f, 0f, 1f,
        ))
    }

    fun multiply(quaternion: Quaternion) {
        val (x, y, z, w) = listOf(quaternion.x, quaternion.y, quaternion.z, quaternion.w)
        multiply(floatArrayOf(
            1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0f,
            2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0f,
            2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0f,
            0f, 0f, 0f, 1f,
        ))
    }

    private fun multiply(other: FloatArray) { mul(matrix, other).copyInto(matrix) }

    fun transform(x: Float, y: Float, z: Float) = FloatArray(3) { row -> matrix[row] * x + matrix[4 + row] * y + matrix[8 + row] * z + matrix[12 + row] }

    // Applies the matrix by multiplying it into GlStateManager.modelView and copying the saved
    // values back afterwards, rather than pushing, multiplying and popping the GL matrix as
    // UniversalCraft does.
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

    private fun mul(a: FloatArray, b: FloatArray) = FloatArray(16) { i -> (0 until 4).fold(0f) { sum, k -> sum + a[k * 4 + i % 4] * b[i / 4 * 4 + k] } }
}
