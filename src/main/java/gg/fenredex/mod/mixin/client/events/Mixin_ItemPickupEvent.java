/*
 * Posts an ItemPickupEvent when the server reports that the local player collected an item entity.
 * Both entity ids in the collect packet are resolved through the handler's WorldClient. The event
 * carries the item entity's stack together with an amount that ItemEntityStackTracker looks up for
 * that entity.
 */
package gg.fenredex.mod.mixin.client.events;

import gg.fenredex.mod.client.Mantle;
import gg.fenredex.mod.client.events.ItemPickupEvent;
import gg.fenredex.mod.client.utils.ItemEntityStackTracker;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S0DPacketCollectItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetHandlerPlayClient.class)
public class Mixin_ItemPickupEvent {

    @Shadow
    private WorldClient field_147300_g;

    /**
     * In vanilla handlers this call throws to leave the handler when it is not on the client
     * thread, so placing the hook after it means the lookups below run on that thread.
     */
    @Inject(method = "handleCollectItem", at = @At(value = "INVOKE", target="Lnet/minecraft/network/PacketThreadUtil;checkThreadAndEnqueue(Lnet/minecraft/network/Packet;Lnet/minecraft/network/INetHandler;Lnet/minecraft/util/IThreadListener;)V", shift = At.Shift.AFTER))
    private void mantle$onItemPickupAnimation(S0DPacketCollectItem packet, CallbackInfo ci) {
        int itemEntityId = packet.func_149354_c();

        Entity entity = field_147300_g.func_73045_a(itemEntityId);
        // An id that resolves to nothing or to a non-item entity stops here.
        if(!(entity instanceof EntityItem)) return;

        EntityLivingBase receivingEntity = (EntityLivingBase)field_147300_g.func_73045_a(packet.func_149353_d());
        if(!(receivingEntity instanceof EntityPlayerSP)) return;

        // COLLECTED AN ITEM >-<

        EntityItem itemEntity = (EntityItem)entity;

        ItemStack stack = itemEntity.func_92059_d();
        // The amount comes from ItemEntityStackTracker rather than from the stack read above.
        int stackAmount = ItemEntityStackTracker.getStackAmount(itemEntity);

        Mantle.getEventBus().post(new ItemPickupEvent(stack, stackAmount));
    }
}
