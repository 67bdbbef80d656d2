package gg.fenredex.mod.client.events

import net.minecraft.block.Block

/**
 * Called when a block is placed by the player.
 */
data class BlockPlacedEvent(val block: Block, val meta: Int)
