package gg.fenredex.mod.mixin.client.events;

import gg.fenredex.mod.client.Mantle;
import gg.fenredex.mod.client.events.ItemDropEvent;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityPlayerSP.class)
public class Mixin_ItemDropEvent {

    /**
     * Runs before dropOneItem sends the drop, while the held stack is still whole: one item is
     * dropped, or the whole stack when dropAll is set.
     */
    @Inject(method = "func_71040_bB", at = @At("HEAD"))
    private void mantle$onItemDrop(boolean dropAll, CallbackInfoReturnable<EntityItem> cir) {
        ItemStack held = ((EntityPlayerSP) (Object) this).func_70694_bm();
        if (held == null || held.field_77994_a <= 0) return;

        ItemStack dropped = held.func_77946_l();
        if (!dropAll) dropped.field_77994_a = 1;

        Mantle.getEventBus().post(new ItemDropEvent(dropped));
    }
}
