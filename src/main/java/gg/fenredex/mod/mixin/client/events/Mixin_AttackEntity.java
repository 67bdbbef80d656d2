package gg.fenredex.mod.mixin.client.events;

import gg.fenredex.mod.utils.TrackableDamageSourceEntity;

import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerControllerMP.class)
public class Mixin_AttackEntity {

    /**
     * Records the local player as the last damage source of a living target, so a later health-0
     * update for it counts as the player's kill.
     */
    @Inject(method = "func_78764_a", at = @At("HEAD"))
    private void mantle$onAttackEntity(EntityPlayer player, Entity target, CallbackInfo ci) {
        if (!(target instanceof EntityLivingBase)) return;
        ((TrackableDamageSourceEntity) target).mantle$setLastDamageSource(DamageSource.func_76365_a(player));
    }
}
