/* Stand-in for Minecraft 1.8.9's PlayerControllerMP. */
package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.*;
import net.minecraft.util.*;
import net.minecraft.world.*;

public class PlayerControllerMP {
    private final Minecraft field_78776_a;
    private final NetHandlerPlayClient field_78774_b;
    private WorldSettings.GameType field_78779_k = WorldSettings.GameType.SURVIVAL;

    public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient netHandler) {
        field_78776_a = mc;
        field_78774_b = netHandler;
    }

    public EntityPlayerSP func_178892_a(World world) { return new EntityPlayerSP(field_78776_a, world, field_78774_b); }

    public void func_78746_a(WorldSettings.GameType type) { field_78779_k = type; }

    public boolean onPlayerDestroyBlock(BlockPos pos, EnumFacing side) {
        World world = field_78776_a.field_71441_e;
        // Game-mode and held-item checks, onBlockDestroyedByPlayer and tool damage are skipped;
        // only the break effect plays and the block is cleared.
        IBlockState state = world.func_180495_p(pos);
        if (Block.func_149682_b(state.func_177230_c()) == 0) return false;
        world.playAuxSFX(2001, pos, Block.func_176210_f(state));
        return world.func_175698_g(pos);
    }

    public boolean onPlayerRightClick(EntityPlayerSP player, WorldClient worldIn, ItemStack heldStack, BlockPos hitPos, EnumFacing side, Vec3 hitVec) {
        float f = (float) (hitVec.field_72450_a - hitPos.func_177958_n());
        float f1 = (float) (hitVec.field_72448_b - hitPos.func_177956_o());
        float f2 = (float) (hitVec.field_72449_c - hitPos.func_177952_p());
        field_78774_b.addToSendQueue(new C08PacketPlayerBlockPlacement(hitPos, side.func_176745_a(), player.field_71071_by.func_70448_g(), f, f1, f2));
        // Forge's onItemUseFirst and the clicked block's onBlockActivated are never tried, so the
        // held item's use is the only action taken.
        if (field_78779_k == WorldSettings.GameType.SPECTATOR) return true;
        if (heldStack == null) return false;
        int meta = heldStack.func_77960_j(), size = heldStack.field_77994_a;
        boolean used = heldStack.func_77973_b().func_180614_a(heldStack, player, worldIn, hitPos, side, f, f1, f2);
        if (field_78779_k == WorldSettings.GameType.CREATIVE) {
            heldStack.func_77964_b(meta);
            heldStack.field_77994_a = size;
        }
        return used;
    }

    /** attackEntity */
    public void func_78764_a(EntityPlayer player, Entity target) {
        field_78774_b.addToSendQueue(new C02PacketUseEntity(target, C02PacketUseEntity.Action.ATTACK));
        if (field_78779_k != WorldSettings.GameType.SPECTATOR) player.func_71059_n(target);
    }
}
