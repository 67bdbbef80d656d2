/* Stand-in for FML 1.8.9's FMLPreInitializationEvent. */
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {}
