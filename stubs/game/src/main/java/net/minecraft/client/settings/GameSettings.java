/* Stand-in for Minecraft 1.8.9's GameSettings. */
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74350_i = 120;
    /** Third person view: 0 first person, 1 behind, 2 in front. */
    public int field_74320_O = 0;
}
