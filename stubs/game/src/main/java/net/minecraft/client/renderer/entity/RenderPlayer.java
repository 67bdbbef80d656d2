/* Stand-in for Minecraft 1.8.9's RenderPlayer (with Forge's RenderPlayerEvent.Pre). */
package net.minecraft.client.renderer.entity;

import gg.fenredex.stubs.Frame;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity<AbstractClientPlayer> {
    public RenderPlayer(RenderManager renderManager) {
        this(renderManager, false);
    }

    public RenderPlayer(RenderManager renderManager, boolean useSmallArms) {
        super(renderManager, new ModelPlayer(0.0F, useSmallArms), 0.5F);
        // Only the cape layer is added; the game's RenderPlayer also adds armour, held-item, arrow
        // and head layers.
        func_177094_a(new LayerCape(this));
    }

    @Override public ModelPlayer func_177087_b() { return (ModelPlayer) super.func_177087_b(); }

    @Override public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks, x, y, z))) return;
        Frame.record("player " + entity.func_146103_bH().getName());
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
