package gg.fenredex.mod.client.events

import net.minecraft.block.state.BlockState

/**
 * Called when a block is broken by the player.
 */
data class BlockBrokenEvent(val state: BlockState, val meta: Int)
