/* Stand-in for Minecraft 1.8.9's World. */
package net.minecraft.world;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

public abstract class World {
    public final List<Entity> field_72996_f = new CopyOnWriteArrayList<>();
    public final List<EntityPlayer> field_73010_i = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<>();

    public IBlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Block.func_149729_e(0).func_176223_P()); }

    /**
     * Always returns true and updates no neighbours, where Minecraft rejects positions outside the
     * world.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (Block.func_149682_b(state.func_177230_c()) == 0) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Block.func_149729_e(0).func_176223_P()); }

    /**
     * Does nothing here, where Minecraft sends the effect to its world listeners.
     */
    public void playAuxSFX(int type, BlockPos pos, int data) {}

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) if (entity.func_145782_y() == id) return entity;
        return null;
    }

    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return field_72996_f.add(entity);
    }

    public void func_72900_e(Entity entity) {
        field_73010_i.remove(entity);
        field_72996_f.remove(entity);
    }
}
