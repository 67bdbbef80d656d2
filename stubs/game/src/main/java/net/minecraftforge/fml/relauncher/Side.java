/* Stand-in for FML 1.8.9's Side. */
package net.minecraftforge.fml.relauncher;

public enum Side {}
