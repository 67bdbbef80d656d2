/* Stand-in for Minecraft 1.8.9's RendererLivingEntity. */
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase field_77045_g;
    protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

    public RendererLivingEntity(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        field_77045_g = model;
    }

    @SuppressWarnings("unchecked")
    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) { return field_177097_h.add((LayerRenderer<T>) layer); }

    public ModelBase func_177087_b() { return field_77045_g; }

    /**
     * Only runs the layers, with zero limb, age and head values; the game's method also draws the
     * model.
     */
    @Override public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        for (LayerRenderer<T> layer : field_177097_h) layer.func_177141_a(entity, 0, 0, partialTicks, 0, 0, 0, 0.0625F);
    }
}
