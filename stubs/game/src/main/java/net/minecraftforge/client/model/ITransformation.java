/* Stand-in for Forge 1.8.9's ITransformation. */
package net.minecraftforge.client.model;

import net.minecraft.util.EnumFacing;

public interface ITransformation {
    EnumFacing rotate(EnumFacing facing);
}
