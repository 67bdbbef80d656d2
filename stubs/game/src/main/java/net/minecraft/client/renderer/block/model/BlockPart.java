/* Stand-in for Minecraft 1.8.9's BlockPart: one cuboid element of a block model (no element rotation). */
package net.minecraft.client.renderer.block.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.util.EnumFacing;

public class BlockPart {
    /** Corners in sixteenths of a block. */
    public final float[] field_178241_a;
    public final float[] field_178239_b;
    public final Map<EnumFacing, BlockPartFace> field_178240_c = new LinkedHashMap<>();

    BlockPart(JsonObject json) {
        field_178241_a = vector(json.getAsJsonArray("from"));
        field_178239_b = vector(json.getAsJsonArray("to"));
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("faces").entrySet()) {
            EnumFacing facing = EnumFacing.valueOf(e.getKey().toUpperCase(Locale.ROOT));
            field_178240_c.put(facing, new BlockPartFace(e.getValue().getAsJsonObject(), defaultUvs(facing)));
        }
        if (field_178240_c.isEmpty()) throw new JsonParseException("Expected between 1 and 6 unique faces, got 0");
    }

    private static float[] vector(JsonArray array) {
        if (array.size() != 3) throw new JsonParseException("Expected 3 values, found: " + array.size());
        float[] v = new float[3];
        for (int i = 0; i < 3; i++) v[i] = array.get(i).getAsFloat();
        return v;
    }

    /** The face's UVs when the JSON gives none: its extent on the element. */
    private float[] defaultUvs(EnumFacing facing) {
        float[] f = field_178241_a, t = field_178239_b;
        switch (facing.name()) {
            case "DOWN": case "UP": return new float[]{f[0], f[2], t[0], t[2]};
            case "NORTH": case "SOUTH": return new float[]{f[0], 16 - t[1], t[0], 16 - f[1]};
            default: return new float[]{f[2], 16 - t[1], t[2], 16 - f[1]};
        }
    }
}
