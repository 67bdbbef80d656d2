/* Stand-in for Minecraft 1.8.9's ModelRotation. */
package net.minecraft.client.resources.model;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.ITransformation;

public enum ModelRotation implements ITransformation {
    /**
     * Only one of the game's sixteen rotations.
     */
    X0_Y0;

    @Override public EnumFacing rotate(EnumFacing facing) { return facing; }
}
