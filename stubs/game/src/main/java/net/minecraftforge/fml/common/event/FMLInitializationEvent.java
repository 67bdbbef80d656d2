/* Stand-in for FML 1.8.9's FMLInitializationEvent. */
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
