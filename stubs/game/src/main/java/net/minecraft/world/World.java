/* Stand-in for Minecraft 1.8.9's World: blocks by position (air elsewhere) and the loaded entities. */
package net.minecraft.world;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class World {
    private static final Logger LOGGER = LogManager.getLogger();
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new CopyOnWriteArrayList<>();
    public final List<EntityPlayer> field_73010_i = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<>();

    protected World(boolean client) { field_72995_K = client; }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Block.func_149729_e(0).func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (Block.func_149682_b(state.func_177230_c()) == 0) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Block.func_149729_e(0).func_176223_P()); }

    /** Plays a sound and particle effect at a position (2001 is a block breaking); there are no listeners to show it here. */
    public void playAuxSFX(int type, BlockPos pos, int data) { LOGGER.debug("Effect {} at {} ({})", type, pos, data); }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) if (entity.func_145782_y() == id) return entity;
        return null;
    }

    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        field_72996_f.add(entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
        field_72996_f.remove(entity);
    }
}
