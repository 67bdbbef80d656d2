/*
 * Posts a BlockBrokenEvent on the mod's event bus each time the client's onPlayerDestroyBlock
 * reaches its playAuxSFX call. The event carries a block state and a metadata value, both read at
 * the broken position.
 */
package gg.fenredex.mod.mixin.client.events;

import gg.fenredex.mod.client.Mantle;
import gg.fenredex.mod.client.events.BlockBrokenEvent;

import net.minecraft.block.state.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerControllerMP.class)
public class Mixin_BlockBrokenEvent {

    @Shadow @Final private Minecraft field_78776_a;

    @Inject(method = "onPlayerDestroyBlock", at = @At(value = "INVOKE", target="Lnet/minecraft/world/World;playAuxSFX(ILnet/minecraft/util/BlockPos;I)V"))
    private void mantle$onBlockBroken(BlockPos pos, EnumFacing facing, CallbackInfoReturnable<Boolean> cir) {
        World world = field_78776_a.field_71441_e;
        // Without a world there is nothing to read, so no event is posted.
        if (world == null) return;

        // The state comes from the block's func_176194_O and so depends only on the block type,
        // while meta on the next line is computed from the actual state at pos.
        BlockState state = world.func_180495_p(pos).func_177230_c().func_176194_O();
        int meta = world.func_180495_p(pos).func_177230_c().func_176201_c(world.func_180495_p(pos));

        Mantle.getEventBus().post(new BlockBrokenEvent(state, meta));
    }
}
