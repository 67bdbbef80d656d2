/* Stand-in for Minecraft 1.8.9's Block. */
package net.minecraft.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.state.*;

public class Block {
    private static final Map<Integer, Block> blockRegistry = new ConcurrentHashMap<>();
    private final int id;
    private final BlockState blockState = new BlockState(this);

    protected Block(int id) { this.id = id; }

    public static int func_149682_b(Block block) { return block == null ? 0 : block.id; }
    /**
     * Any id gives a new block here, unlike Minecraft, which gives air for an unregistered id.
     */
    public static Block func_149729_e(int id) { return blockRegistry.computeIfAbsent(id & 4095, Block::new); }
    public static int func_176210_f(IBlockState state) { return func_149682_b(state.func_177230_c()) + (state.func_177230_c().func_176201_c(state) << 12); }
    public BlockState func_176194_O() { return blockState; }
    public IBlockState func_176223_P() { return blockState.getState(0); }
    public IBlockState func_176203_a(int meta) { return blockState.getState(meta); }
    public int func_176201_c(IBlockState state) { return ((BlockState.StateImplementation) state).getMeta(); }
    public String func_149739_a() { return "tile.block" + id; }
    public String func_149732_F() { return func_149739_a() + ".name"; }
}
