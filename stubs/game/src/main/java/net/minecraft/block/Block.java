/* Stand-in for Minecraft 1.8.9's Block: one instance per numeric id, made on demand; 0 is air. */
package net.minecraft.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;

public class Block {
    private static final Map<Integer, Block> blockRegistry = new ConcurrentHashMap<>();
    private final int id;
    private final BlockState blockState;

    protected Block(int id) {
        this.id = id;
        this.blockState = new BlockState(this);
    }

    public static int func_149682_b(Block block) { return block == null ? 0 : block.id; }

    public static Block func_149729_e(int id) { return blockRegistry.computeIfAbsent(id & 4095, Block::new); }

    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return func_149682_b(block) + (block.func_176201_c(state) << 12);
    }

    public BlockState func_176194_O() { return blockState; }

    public IBlockState func_176223_P() { return blockState.func_177621_b(); }

    public IBlockState func_176203_a(int meta) { return blockState.getState(meta); }

    public int func_176201_c(IBlockState state) { return ((BlockState.StateImplementation) state).getMeta(); }

    public String func_149739_a() { return "tile.block" + id; }

    public String func_149732_F() { return func_149739_a() + ".name"; }

    @Override public String toString() { return "Block{" + id + "}"; }
}
