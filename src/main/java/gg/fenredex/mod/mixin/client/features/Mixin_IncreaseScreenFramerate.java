/*
 * Raises the framerate limit used by getLimitFramerate from 30 to 144.
 */
package gg.fenredex.mod.mixin.client.features;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Minecraft.class)
public class Mixin_IncreaseScreenFramerate {

    /**
     * Every int constant 30 in that method is replaced, and the original value is ignored.
     */
    @ModifyConstant(method = "getLimitFramerate", constant = @Constant(intValue = 30))
    private int mantle$increaseFramerateLimit(int original) {
        return 144;
    }

}
