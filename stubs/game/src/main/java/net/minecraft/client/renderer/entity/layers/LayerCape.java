/* Stand-in for Minecraft 1.8.9's LayerCape. */
package net.minecraft.client.renderer.entity.layers;

import gg.fenredex.stubs.Frame;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class LayerCape implements LayerRenderer<AbstractClientPlayer> {
    private final RenderPlayer field_177167_a;

    public LayerCape(RenderPlayer renderer) { field_177167_a = renderer; }

    @Override public void func_177141_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Unlike the game, there is no check that the cape model part is switched on, and nothing
        // is drawn.
        if (!entity.func_152122_n() || entity.func_82150_aj()) return;
        ResourceLocation cape = entity.getLocationCape();
        if (cape == null) return;
        field_177167_a.func_110776_a(cape);
        Frame.record("cape " + cape);
    }

    @Override public boolean func_177142_b() { return false; }
}
