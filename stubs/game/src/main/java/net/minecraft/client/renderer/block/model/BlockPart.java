/* Stand-in for Minecraft 1.8.9's BlockPart. */
package net.minecraft.client.renderer.block.model;

import com.google.gson.*;
import java.util.*;
import net.minecraft.util.EnumFacing;

public class BlockPart {
    public final float[] field_178241_a, field_178239_b;
    public final Map<EnumFacing, BlockPartFace> field_178240_c = new LinkedHashMap<>();

    BlockPart(JsonObject json) {
        // Positions are not range-checked and rotation and shade are not read; Minecraft rejects
        // from or to values outside -16 to 32.
        field_178241_a = vector(json.getAsJsonArray("from"));
        field_178239_b = vector(json.getAsJsonArray("to"));
        float[] f = field_178241_a, t = field_178239_b;
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("faces").entrySet()) {
            EnumFacing facing = EnumFacing.valueOf(e.getKey().toUpperCase(Locale.ROOT));
            float[] uvs = facing.ordinal() < 2 ? new float[]{f[0], f[2], t[0], t[2]}
                : facing.ordinal() < 4 ? new float[]{f[0], 16 - t[1], t[0], 16 - f[1]} : new float[]{f[2], 16 - t[1], t[2], 16 - f[1]};
            field_178240_c.put(facing, new BlockPartFace(e.getValue().getAsJsonObject(), uvs));
        }
        if (field_178240_c.isEmpty()) throw new JsonParseException("Expected between 1 and 6 unique faces, got 0");
    }

    private static float[] vector(JsonArray array) {
        if (array.size() != 3) throw new JsonParseException("Expected 3 values, found: " + array.size());
        return new float[]{array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat()};
    }
}
