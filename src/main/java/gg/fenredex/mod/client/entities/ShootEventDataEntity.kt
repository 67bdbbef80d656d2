/*
 * Records a shot with the item used, the target mob, a three-axis offset and an age in seconds. It
 * is written as one JSON object that nests the JSON of item and target.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject

import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonObject

class ShootEventDataEntity(
    val item: ItemDataEntity,
    val target: MobDataEntity,
    val deltaX: Double,
    val deltaY: Double,
    val deltaZ: Double,
    val secondsAgo: Int
) : DataEntity {

    /**
     * All six keys are always present, because no field is nullable.
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("item", item.toJson())
            add("target", target.toJson())
            add("deltaX", deltaX)
            add("deltaY", deltaY)
            add("deltaZ", deltaZ)
            add("secondsAgo", secondsAgo)
        }
    }

    override fun toString(): String {
        return "ShootEventDataEntity(item=$item, target=$target, deltaX=$deltaX, deltaY=$deltaY, deltaZ=$deltaZ, secondsAgo=$secondsAgo)"
    }

    /**
     * Unlike the kill events, every field, including secondsAgo, must match for a result of 0. The
     * deltas use Kotlin == on Double, so 0.0 equals -0.0, while a NaN delta never matches, even
     * against itself, and gives 1.
     */
    override operator fun compareTo(other: DataEntity): Int {
        return when (other) {
            !is ShootEventDataEntity -> 0
            else -> if (this.item == other.item
                && this.target == other.target
                && this.deltaX == other.deltaX
                && this.deltaY == other.deltaY
                && this.deltaZ == other.deltaZ
                && this.secondsAgo == other.secondsAgo
            ) 0 else 1
        }
    }
}
