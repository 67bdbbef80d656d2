/* Stand-in for FML 1.8.9's ModContainer. */
package net.minecraftforge.fml.common;

public interface ModContainer {}
