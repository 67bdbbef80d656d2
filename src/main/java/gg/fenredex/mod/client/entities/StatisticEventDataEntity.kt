/*
 * Groups mine and build block events under a server name and writes each list as a JSON array of
 * its elements' own JSON.
 */
package gg.fenredex.mod.client.entities

import com.google.gson.JsonObject

import gg.fenredex.mod.utils.add
import gg.fenredex.mod.utils.buildJsonArray
import gg.fenredex.mod.utils.buildJsonObject

class StatisticEventDataEntity(
    val serverName: String,
    val mine: Array<BlockEventDataEntity>?,
    val build: Array<BlockEventDataEntity>?
) : DataEntity {

    /**
     * A null list leaves its key out, while an empty array still writes the key with [].
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            add("serverName", serverName)
            if(mine != null) addDataEntity("mine", mine)
            if(build != null) addDataEntity("build", build)
        }
    }

    override fun toString(): String {
        return "StatisticEventDataEntity(serverName=$serverName, mine=$mine, build=$build)"
    }

    /**
     * Every comparison yields 0, whatever other is.
     */
    override fun compareTo(other: DataEntity): Int {
        return 0
    }

    /**
     * Array<out DataEntity> accepts the BlockEventDataEntity arrays, and the output keeps the
     * elements in order.
     */
    private fun JsonObject.addDataEntity(property: String, entity: Array<out DataEntity>) {
        add(property, buildJsonArray {
            entity.forEach {
                add(it.toJson())
            }
        })
    }
}
