/* Stand-in for Minecraft 1.8.9's BlockPartFace. */
package net.minecraft.client.renderer.block.model;

import com.google.gson.*;
import java.util.Locale;
import net.minecraft.util.EnumFacing;

public class BlockPartFace {
    public final EnumFacing field_178244_b;
    public final String field_178242_d;
    public final float[] uvs;
    public final int rotation;

    BlockPartFace(JsonObject json, float[] defaultUvs) {
        field_178244_b = json.has("cullface") ? EnumFacing.valueOf(json.get("cullface").getAsString().toUpperCase(Locale.ROOT)) : null;
        field_178242_d = json.get("texture").getAsString();
        // Any integer rotation is accepted and tintindex is not read; Minecraft throws unless
        // rotation is 0, 90, 180 or 270.
        rotation = json.has("rotation") ? json.get("rotation").getAsInt() : 0;
        JsonArray uv = json.getAsJsonArray("uv");
        uvs = uv == null ? defaultUvs : new float[]{uv.get(0).getAsFloat(), uv.get(1).getAsFloat(), uv.get(2).getAsFloat(), uv.get(3).getAsFloat()};
    }

    public float getU(int vertex) {
        int r = (vertex + rotation / 90) % 4;
        return uvs[r != 0 && r != 1 ? 2 : 0];
    }

    public float getV(int vertex) {
        int r = (vertex + rotation / 90) % 4;
        return uvs[r != 0 && r != 3 ? 3 : 1];
    }
}
