/* Stand-in for Minecraft 1.8.9's BlockPartFace (with BlockFaceUV folded in). */
package net.minecraft.client.renderer.block.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;
import net.minecraft.util.EnumFacing;

public class BlockPartFace {
    public final EnumFacing field_178244_b;
    public final int field_178245_c;
    public final String field_178242_d;
    /** u1, v1, u2, v2 in sixteenths. */
    public final float[] uvs;
    public final int rotation;

    BlockPartFace(JsonObject json, float[] defaultUvs) {
        field_178244_b = json.has("cullface") ? EnumFacing.valueOf(json.get("cullface").getAsString().toUpperCase(Locale.ROOT)) : null;
        field_178245_c = json.has("tintindex") ? json.get("tintindex").getAsInt() : -1;
        field_178242_d = json.get("texture").getAsString();
        rotation = json.has("rotation") ? json.get("rotation").getAsInt() : 0;
        if (json.has("uv")) {
            JsonArray array = json.getAsJsonArray("uv");
            uvs = new float[4];
            for (int i = 0; i < 4; i++) uvs[i] = array.get(i).getAsFloat();
        } else uvs = defaultUvs;
    }

    /** U of a quad vertex (0..3), after the face's UV rotation. */
    public float getU(int vertex) {
        int r = (vertex + rotation / 90) % 4;
        return uvs[r != 0 && r != 1 ? 2 : 0];
    }

    public float getV(int vertex) {
        int r = (vertex + rotation / 90) % 4;
        return uvs[r != 0 && r != 3 ? 3 : 1];
    }
}
