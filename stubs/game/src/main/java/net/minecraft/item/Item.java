/* Stand-in for Minecraft 1.8.9's Item. */
package net.minecraft.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.world.World;

public class Item {
    private static final Map<Integer, Item> itemRegistry = new ConcurrentHashMap<>();
    private static final String DAMAGEABLE = "256 iron_shovel 250,257 iron_pickaxe 250,258 iron_axe 250,"
        + "259 flint_and_steel 64,261 bow 384,267 iron_sword 250,268 wooden_sword 59,269 wooden_shovel 59,"
        + "270 wooden_pickaxe 59,271 wooden_axe 59,272 stone_sword 131,273 stone_shovel 131,274 stone_pickaxe 131,"
        + "275 stone_axe 131,276 diamond_sword 1561,277 diamond_shovel 1561,278 diamond_pickaxe 1561,"
        + "279 diamond_axe 1561,283 golden_sword 32,284 golden_shovel 32,285 golden_pickaxe 32,286 golden_axe 32,"
        + "290 wooden_hoe 59,291 stone_hoe 131,292 iron_hoe 250,293 diamond_hoe 1561,294 golden_hoe 32,"
        + "298 leather_helmet 55,299 leather_chestplate 80,300 leather_leggings 75,301 leather_boots 65,"
        + "302 chainmail_helmet 165,303 chainmail_chestplate 240,304 chainmail_leggings 225,305 chainmail_boots 195,"
        + "306 iron_helmet 165,307 iron_chestplate 240,308 iron_leggings 225,309 iron_boots 195,"
        + "310 diamond_helmet 363,311 diamond_chestplate 528,312 diamond_leggings 495,313 diamond_boots 429,"
        + "314 golden_helmet 77,315 golden_chestplate 112,316 golden_leggings 105,317 golden_boots 91,"
        + "346 fishing_rod 64,359 shears 238,398 carrot_on_a_stick 25";

    static {
        for (String entry : DAMAGEABLE.split(",")) {
            String[] f = entry.split(" ");
            Item item = new Item(Integer.parseInt(f[0]));
            item.unlocalizedName = f[1];
            item.maxDamage = Integer.parseInt(f[2]);
            itemRegistry.put(item.id, item);
        }
    }

    private final int id;
    private int maxDamage;
    private String unlocalizedName;

    protected Item(int id) {
        this.id = id;
        unlocalizedName = "item" + id;
    }

    public static int func_150891_b(Item item) { return item == null ? 0 : item.id; }

    /**
     * Any positive id gets an item made on demand, a block item below 256; the game returns null
     * for unregistered ids.
     */
    public static Item func_150899_d(int id) { return id <= 0 ? null : itemRegistry.computeIfAbsent(id, i -> i < 256 ? new ItemBlock(Block.func_149729_e(i)) : new Item(i)); }

    public int func_77612_l() { return maxDamage; }
    /**
     * The game also requires the item to have no subtypes.
     */
    public boolean func_77645_m() { return maxDamage > 0; }
    public String func_77658_a() { return "item." + unlocalizedName; }
    public String func_77657_g(ItemStack stack) { return func_77658_a(); }

    /** onItemUse */
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
