/*
 * Posts a BlockPlacedEvent whenever onPlayerRightClick reaches its addToSendQueue call while the
 * held stack is an ItemBlock. The event carries the ItemBlock's func_179223_d value and a metadata
 * derived from the stack. Because it runs before that packet is sent, it fires whether or not the
 * server later accepts the placement.
 */
package gg.fenredex.mod.mixin.client.events;

import gg.fenredex.mod.client.Mantle;
import gg.fenredex.mod.client.events.BlockPlacedEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerControllerMP.class)
public class Mixin_BlockPlacedEvent {

    @Shadow @Final private Minecraft field_78776_a;

    @Inject(method = "onPlayerRightClick", at = @At(value = "INVOKE", target="Lnet/minecraft/client/network/NetHandlerPlayClient;addToSendQueue(Lnet/minecraft/network/Packet;)V"))
    private void mantle$onBlockInteracted(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos pos, EnumFacing facing, Vec3 hitVec, CallbackInfoReturnable<Boolean> cir) {
        World theWorld = field_78776_a.field_71441_e;
        if(theWorld == null) return;

        // A null stack (empty hand) or a non-ItemBlock item ends the hook, so right-clicks with
        // tools or bare hands post nothing.
        if(stack == null) return;
        Item item = stack.func_77973_b();
        if(!(item instanceof ItemBlock)) return;
        ItemBlock blockItem = (ItemBlock) item;

        // The stack's func_77960_j value is passed through the ItemBlock's func_77647_b to get the
        // metadata sent with the event.
        int meta = blockItem.func_77647_b(stack.func_77960_j());

        Mantle.getEventBus().post(new BlockPlacedEvent(blockItem.func_179223_d(), meta));
    }
}
