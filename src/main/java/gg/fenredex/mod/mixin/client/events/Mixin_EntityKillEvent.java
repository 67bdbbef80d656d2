/*
 * Watches entity metadata packets and posts an EntityKillEvent when a living entity's health entry
 * reports zero or less and its stored last damage source traces back to the local player. The hook
 * reads the new values straight from the packet, because it runs before they are applied to the
 * entity's data watcher. It relies on Mixin_DamageSourceState to supply that stored source.
 */
package gg.fenredex.mod.mixin.client.events;

import gg.fenredex.mod.client.Mantle;
import gg.fenredex.mod.client.events.EntityKillEvent;
import gg.fenredex.mod.utils.TrackableDamageSourceEntity;
import gg.fenredex.mod.utils.TrackedValue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.play.server.S1CPacketEntityMetadata;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetHandlerPlayClient.class)
public class Mixin_EntityKillEvent {

    @Shadow private WorldClient field_147300_g;

    @Inject(method = "handleEntityMetadata", at = @At(value = "INVOKE", target="Lnet/minecraft/entity/DataWatcher;updateWatchedObjectsFromList(Ljava/util/List;)V"))
    private void mantle$onEntityTrackerUpdate(final S1CPacketEntityMetadata entityTrackerUpdateS2CPacket, final CallbackInfo ci) {
        int entityId = entityTrackerUpdateS2CPacket.func_149375_d();
        // The world lookup by packet id may find no entity; anything that is not an
        // EntityLivingBase, null included, fails the instanceof test below and posts nothing.
        Entity entity = this.field_147300_g.func_73045_a(entityId);

        // Each packet entry is copied into a TrackedValue pairing its func_75672_a id with its
        // func_75669_b value.
        List<TrackedValue<?>> trackedValues = entityTrackerUpdateS2CPacket.func_149376_c().stream()
                .map(value -> new TrackedValue<>(value.func_75672_a(), value.func_75669_b())).collect(Collectors.toList());

        final int healthId = 6;

        trackedValues.stream().filter(value -> value.getId() == healthId).findFirst().ifPresent(value -> {
            if (value.getValue() == null) return;

            if (entity instanceof EntityLivingBase) {
                EntityLivingBase livingEntity = (EntityLivingBase) entity;

                DamageSource damageSource = ((TrackableDamageSourceEntity) livingEntity).mantle$getLastDamageSource();
                String rawValue  = value.getValue().toString();
                // The value is parsed through its string form, so a stored float 0.0 becomes "0.0"
                // and parses back to 0.0f, which passes the kill test below.
                float health = Float.parseFloat(rawValue);

                // A kill is posted only when health is zero or below and the last recorded
                // source's true entity (the shooter of a projectile) is the local player.
                if (health <= 0 && damageSource != null && damageSource.func_76346_g() instanceof EntityPlayerSP) {
                    Mantle.getEventBus().post(new EntityKillEvent(livingEntity));
                }
            }
        });
    }
}
