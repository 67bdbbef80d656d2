/* Stand-in for Minecraft 1.8.9's BlockState. */
package net.minecraft.block.state;

import net.minecraft.block.Block;

/**
 * Exactly 16 states are built, one per metadata value, and getState masks with 15; Minecraft
 * builds one state per combination of block properties.
 */
public class BlockState {
    private final Block block;
    private final StateImplementation[] states = new StateImplementation[16];

    public BlockState(Block block) {
        this.block = block;
        for (int meta = 0; meta < 16; meta++) states[meta] = new StateImplementation(block, meta);
    }

    public Block func_177622_c() { return block; }
    public IBlockState getState(int meta) { return states[meta & 15]; }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final int meta;

        StateImplementation(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        @Override public Block func_177230_c() { return block; }
        public int getMeta() { return meta; }
        @Override public String toString() { return Block.func_149682_b(block) + ":" + meta; }
    }
}
