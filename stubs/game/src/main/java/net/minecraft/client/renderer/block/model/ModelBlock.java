/* Stand-in for Minecraft 1.8.9's ModelBlock. */
package net.minecraft.client.renderer.block.model;

import com.google.gson.*;
import java.io.Reader;
import java.util.*;

public class ModelBlock {
    private final List<BlockPart> field_178325_d = new ArrayList<>();
    public final Map<String, String> field_178318_c = new LinkedHashMap<>();

    public static ModelBlock func_178307_a(Reader reader) {
        // Parent, ambientocclusion and display are not read, so func_178311_c is always true and
        // names never resolve through a parent.
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        ModelBlock model = new ModelBlock();
        if (json.has("textures"))
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("textures").entrySet()) model.field_178318_c.put(e.getKey(), e.getValue().getAsString());
        if (json.has("elements"))
            for (JsonElement e : json.getAsJsonArray("elements")) model.field_178325_d.add(new BlockPart(e.getAsJsonObject()));
        return model;
    }

    public List<BlockPart> func_178298_a() { return field_178325_d; }
    public boolean func_178311_c() { return true; }

    public String func_178308_c(String textureName) {
        String name = textureName.startsWith("#") ? textureName : "#" + textureName;
        for (int i = 0; i <= field_178318_c.size() && name != null && name.startsWith("#"); i++) name = field_178318_c.get(name.substring(1));
        return name != null && !name.startsWith("#") ? name : "missingno";
    }
}
