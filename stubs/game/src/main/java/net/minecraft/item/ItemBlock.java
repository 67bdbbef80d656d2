/* Stand-in for Minecraft 1.8.9's ItemBlock. */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        super(Block.func_149682_b(block));
        field_150939_a = block;
    }

    public Block func_179223_d() { return field_150939_a; }
    public int func_77647_b(int damage) { return damage; }
    @Override public String func_77658_a() { return field_150939_a.func_149739_a(); }

    @Override public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only air counts as replaceable; the game keeps any replaceable target and checks edit
        // and placement rules.
        if (Block.func_149682_b(world.func_180495_p(pos).func_177230_c()) != 0) pos = pos.func_177972_a(side);
        if (stack.field_77994_a == 0 || Block.func_149682_b(world.func_180495_p(pos).func_177230_c()) != 0) return false;
        if (world.func_175656_a(pos, field_150939_a.func_176203_a(func_77647_b(stack.func_77960_j())))) --stack.field_77994_a;
        return true;
    }
}
