/*
 * Adds a stored last damage source to every EntityLivingBase through TrackableDamageSourceEntity.
 * Mixin_EntityKillEvent reads it to decide whether a death counts as a kill by the local player.
 */
package gg.fenredex.mod.mixin.client.features;

import gg.fenredex.mod.utils.TrackableDamageSourceEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(EntityLivingBase.class)
public abstract class Mixin_DamageSourceState implements TrackableDamageSourceEntity {

    /**
     * Stays null until the setter is called; passing null clears it.
     */
    @Unique private DamageSource lastDamageSource;


    @Unique @Override
    public DamageSource mantle$getLastDamageSource() {
        return lastDamageSource;
    }

    @Override
    public void mantle$setLastDamageSource(@Nullable DamageSource damageSource) {
        this.lastDamageSource = damageSource;
    }
}
