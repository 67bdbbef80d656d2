package gg.fenredex.mod.id

import gg.fenredex.mod.client.utils.MinecraftUtils
import gg.fenredex.mod.utils.TesterEnvironment
import java.util.Optional
import net.minecraft.block.Block
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

object BlockId {

    private var initialized: Boolean = false

    private val mappings: MutableList<BlockMapping> = mutableListOf()
    private val logger: Logger = LogManager.getLogger("Mantle Block ID Mapper")

    /**
     * Returns the mapping file path corresponding to the current game version.
     */
    private val mappingFilePath: String
        get() = "/mappings/blocks-${MinecraftUtils.gameVersion}.txt"

    /**
     * @param block The block to look up.
     * @param meta Metadata or subtype of the block.
     * @return Associated type corresponding to the passed [block].
     */
    fun getTypeFor(block: Block, meta: Int): Optional<String> {
        // The mapping file is loaded on first lookup rather than at startup.
        if (!initialized) initialize()
        val id = Block.func_149682_b(block)
        val type = Optional.ofNullable(findMapping(id, meta))
        if (!type.isPresent()) {
            TesterEnvironment.printIfTesterAndWarn(
                logger,
                "Block ID ${Block.func_149682_b(block)}:$meta (${block.func_149732_F()} - ${block.func_149739_a()}) is not mapped to a type! Please report this in the Mantle Discord server."
            )
            TesterEnvironment.runIfTester { MinecraftUtils.sendClientMessage("[Mantle Tester] Block ID " + Block.func_149682_b(block) + ":" + meta + " is not mapped to a type! Please report this.") }
        }
        return type
    }

    /**
     * Initializes the mapper.
     */
    fun initialize() {
        if (initialized) return
        val rawMappings =
            this::class.java.getResourceAsStream(mappingFilePath)?.use { it.bufferedReader().readText().split("\n").toList() } ?: listOf()
        // With "12 stone", meta is null; with "12:3 stone", meta is 3. Because find is used, text
        // around a match is ignored, and \w stops before a trailing \r.
        val mappingRegex = Regex("(\\d+)(:\\d+)? (\\w+)")

        rawMappings.filter(String::isNotBlank).forEach { mapping ->
            val match = mappingRegex.find(mapping) ?: return@forEach
            if (match.groupValues.size < 4) {
                TesterEnvironment.printIfTesterAndWarn(logger, "Invalid block mapping: $mapping")
                return@forEach
            }
            if (match.groupValues.size > 4) {
                TesterEnvironment.printIfTesterAndWarn(logger, "Invalid block mapping: $mapping")
                return@forEach
            }
            val id = match.groupValues[1].toInt()
            // An absent meta group gives an empty string, which becomes null.
            val meta = match.groupValues[2].removePrefix(":").toIntOrNull()
            val type = match.groupValues[3]
            mappings.add(BlockMapping(type, LegacyBlockId(id, meta)))
        }

        // The flag is set only after parsing finishes.
        initialized = true
    }

    /**
     * @param id Legacy ID of the block.
     * @param metadata Metadata or subtype of the block.
     * @return Mapped type which corresponds to the identifiers or `null` if none was found.
     */
    private fun findMapping(id: Int, metadata: Int): String? {
        // Metadata 0 matches only entries written without a meta part, so a line like "12:0 x" is
        // never found. Nonzero metadata needs an exact entry. If an entry appears twice, the first
        // one in the file wins.
        if (metadata == 0) {
            return mappings.firstOrNull { it.legacyId.id == id && it.legacyId.meta == null }?.type
        }
        return mappings.firstOrNull { it.legacyId.id == id && it.legacyId.meta == metadata }?.type
    }

    private data class BlockMapping(val type: String, val legacyId: LegacyBlockId)
    private data class LegacyBlockId(val id: Int, val meta: Int?)
}
