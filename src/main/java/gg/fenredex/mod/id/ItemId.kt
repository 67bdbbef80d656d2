/*
 * Maps an item stack to a type name by looking up its numeric id and metadata in a text resource
 * for the running game version, where each line reads "id[:meta] type". The resource is parsed on
 * the first lookup into an in-memory list, and a flag keeps it from being parsed again; each
 * lookup then scans that list in order. An unmapped item returns an empty Optional, and in tester
 * mode it also logs a warning and shows a chat message.
 */
package gg.fenredex.mod.id

import gg.fenredex.mod.client.utils.MinecraftUtils
import gg.fenredex.mod.utils.TesterEnvironment
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import java.util.Optional

object ItemId {

    private var initialized = false

    private val mappings: MutableList<ItemMapping> = mutableListOf()

    private fun getMappingFilePath(): String {
        return "/mappings/items-${MinecraftUtils.getGameVersion()}.txt"
    }

    fun getTypeFor(stack: ItemStack): Optional<String> {
        if (!initialized) {
            initialize()
        }

        // Attempt to find a mapping
        val id: Int = Item.func_150891_b(stack.func_77973_b())
        // When func_77645_m returns true, the metadata is forced to 0, so the lookup uses only the
        // id-only entry. For example, a stack with metadata 5 is looked up as id:0.
        val meta: Int = if (stack.func_77973_b().func_77645_m()) 0 else stack.func_77960_j()
        val optional = Optional.ofNullable(findMapping(id, meta))

        if (!optional.isPresent) {
            TesterEnvironment.runIfTester {
                val itemMeta: Int = stack.func_77960_j()
                TesterEnvironment.printAndWarn(
                    logger,
                    "Item ID $id:$itemMeta (${stack.func_77973_b().func_77657_g(stack)} - ${
                        stack.func_77973_b().func_77658_a()
                    }) is not mapped to a type! Please report this in the Mantle Discord server."
                )
                MinecraftUtils.sendClientMessage("[Mantle Tester] Item ID $id:$itemMeta is not mapped to a type! Please report this.")
            }
        }

        return optional
    }

    fun initialize() {
        if (initialized) {
            return
        }

        // If the resource is missing, the list is empty, so no mappings load. Initialization still
        // counts as done, and every later lookup returns empty.
        val rawMappings = javaClass.getResourceAsStream(getMappingFilePath())?.use { stream ->
            stream.bufferedReader().readText().split("\n")
        } ?: emptyList()

        // Attempt to parse mappings
        val regex = Regex("(\\d+)(:\\d+)? (\\w+)")

        rawMappings.filter { it.isNotBlank() }.forEach {
            // A line the regex cannot match is skipped without a warning. For "35:4 wool" the
            // match gives id 35, meta 4 and type wool.
            val match = regex.find(it) ?: return@forEach

            if (match.groupValues.size < 4) {
                TesterEnvironment.printIfTesterAndWarn(
                    logger,
                    "Invalid block mapping: $it"
                )
                return@forEach
            }

            if (match.groupValues.size > 4) {
                TesterEnvironment.printIfTesterAndWarn(
                    logger,
                    "Invalid block mapping: $it"
                )
                return@forEach
            }

            val id = match.groupValues[1].toInt()
            // Without a ":meta" part the group is empty, so meta becomes null.
            val meta = match.groupValues[2].removePrefix(":").toIntOrNull()
            val type = match.groupValues[3]

            mappings.add(ItemMapping(type, LegacyItemId(id, meta)))
        }

        initialized = true
    }

    private fun findMapping(id: Int, meta: Int): String? {
        // Meta 0 matches only entries that have no meta part, while any other meta needs an exact
        // match. When entries repeat, the first one in file order wins.
        if (meta == 0) {
            return mappings.find { it.legacyId.id == id && it.legacyId.meta == null }?.type
        }

        return mappings.find { it.legacyId.id == id && it.legacyId.meta == meta }?.type
    }

    private data class ItemMapping(
        val type: String,
        val legacyId: LegacyItemId
    )

    private data class LegacyItemId(
        val id: Int,
        val meta: Int?
    )

    internal val logger: Logger = LogManager.getLogger("Mantle Item ID Mapper")
}
