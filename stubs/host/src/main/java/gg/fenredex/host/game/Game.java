/* Stand-in for Minecraft 1.8.9's Main and client loop: 20 ticks a second, console commands standing for the player. */
package gg.fenredex.host.game;

import com.mojang.authlib.GameProfile;
import gg.fenredex.stubs.Frame;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S0DPacketCollectItem;
import net.minecraft.network.play.server.S1CPacketEntityMetadata;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldSettings;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Loaded by the game class loader; the launcher calls {@link #start()} and {@link #run(String)} reflectively. */
public final class Game {

    static final String HELP = "menu | pause | screen | close | singleplayer | server <address> [name...] | leave"
        + " | hold <item>|none | break <x> <y> <z> [<block>] | place <x> <y> <z> | drop [all] | pickup <item>"
        + " | spawn zombie [<key>=<value>...] | spawn player <name> [<key>=<value>...] | attack <entity> | health <entity> <value>"
        + " | gamemode <player> <mode>|none | mode <player> | key <key> | click <x> <y> [button] | frame | wait <ticks> | help | quit";
    private static final Logger LOGGER = LogManager.getLogger("Game");
    private static final Pattern ITEM = Pattern.compile("(\\d+)(?::(\\d+))?(?:x(\\d+))?(?:@(\\S+))?");
    private static final String[] GEAR = {"held", "boots", "legs", "chest", "helmet"};

    private static final BlockingQueue<Command> queue = new LinkedBlockingQueue<>();
    /** Server packets arrive on this thread, as from the network; the game thread handles them at its next tick. */
    private static final ExecutorService network = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Netty Client IO #0");
        thread.setDaemon(true);
        thread.setContextClassLoader(Game.class.getClassLoader());
        return thread;
    });
    private static Thread thread;
    private static volatile boolean running;
    private static Minecraft mc;

    private static final class Command {
        final String line;
        final CompletableFuture<Void> done = new CompletableFuture<>();
        /** Ticks (each with its frame) the command waits for after it ran. */
        int ticks = 1;

        Command(String line) { this.line = line; }
    }

    private Game() {}

    /** Starts the game on its own thread: Minecraft's startup, FML loading the mods in it, then the client loop. */
    public static synchronized void start() throws Exception {
        if (thread != null) return;
        CompletableFuture<Void> started = new CompletableFuture<>();
        running = true;
        thread = new Thread(() -> loop(started), "Client thread");
        thread.setDaemon(true);
        thread.setContextClassLoader(Game.class.getClassLoader());
        thread.start();
        try {
            started.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
        System.out.println("[GAME] started; type help for the commands");
    }

    /** Runs one command on the game thread between ticks and returns once it and the ticks it waits for are done. */
    public static void run(String line) {
        if (!running) {
            System.out.println("[GAME] the game is not running");
            return;
        }
        Command command = new Command(line);
        queue.add(command);
        command.done.join();
    }

    private static void loop(CompletableFuture<Void> started) {
        LinkedList<Command> waiting = new LinkedList<>();
        try {
            mc = new Minecraft();
            mc.func_71384_a(Fml::loadMods);
            started.complete(null);
            long next = System.nanoTime();
            while (running) {
                for (Command command; (command = queue.poll()) != null; ) {
                    execute(command);
                    if (command.ticks > 0) waiting.add(command); else command.done.complete(null);
                }
                if (!running) break;
                try {
                    mc.func_71407_l();
                } catch (RuntimeException e) {
                    LOGGER.error("Error in the game tick", e);
                }
                try {
                    mc.func_71411_J();
                } catch (RuntimeException e) {
                    LOGGER.error("Error in the frame", e);
                }
                for (Iterator<Command> it = waiting.iterator(); it.hasNext(); ) {
                    Command command = it.next();
                    if (--command.ticks <= 0) {
                        it.remove();
                        command.done.complete(null);
                    }
                }
                next += 50_000_000L;
                long sleep = next - System.nanoTime();
                if (sleep > 0) LockSupport.parkNanos(sleep); else next = System.nanoTime();
            }
        } catch (Throwable t) {
            if (!started.completeExceptionally(t)) LOGGER.fatal("The game stopped", t);
        } finally {
            running = false;
            waiting.forEach(command -> command.done.complete(null));
            queue.forEach(command -> command.done.complete(null));
        }
    }

    private static void execute(Command command) {
        String[] args = command.line.trim().split("\\s+");
        try {
            System.out.println("[GAME] " + perform(command, args));
        } catch (Exception e) {
            command.ticks = 0;
            String why = e instanceof IndexOutOfBoundsException ? "missing an argument" : e.getMessage() != null ? e.getMessage() : e.toString();
            System.out.println("[GAME] " + command.line + ": " + why);
        }
    }

    private static String perform(Command command, String[] a) throws Exception {
        switch (a[0]) {
            case "menu": return screen(new GuiMainMenu());
            case "pause": return screen(new GuiIngameMenu());
            case "screen": return screen(new GuiScreen());
            case "close": return screen(null);
            case "singleplayer": return join(null);
            case "server": return join(new ServerData(a.length > 2 ? String.join(" ", Arrays.copyOfRange(a, 2, a.length)) : "Minecraft Server", a[1]));
            case "leave":
                mc.leaveWorld();
                return "left the world";
            case "hold": {
                ItemStack stack = a[1].equals("none") ? null : item(a[1]);
                player().func_70062_b(0, stack);
                return "holding " + describe(stack);
            }
            case "break": {
                BlockPos pos = pos(a, 1);
                if (a.length > 4) {
                    String[] block = a[4].split(":");
                    world().func_175656_a(pos, Block.func_149729_e(Integer.parseInt(block[0])).func_176203_a(block.length > 1 ? Integer.parseInt(block[1]) : 0));
                }
                String block = world().func_180495_p(pos).toString();
                return (mc.field_71442_b.onPlayerDestroyBlock(pos, EnumFacing.UP) ? "broke block " : "could not break block ") + block + " at " + xyz(pos);
            }
            case "place": {
                BlockPos pos = pos(a, 1);
                EntityPlayerSP player = player();
                ItemStack held = player.func_70694_bm();
                Vec3 hit = new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
                boolean used = mc.field_71442_b.onPlayerRightClick(player, world(), held, pos, EnumFacing.UP, hit);
                if (held != null && held.field_77994_a == 0) player.func_70062_b(0, null);
                return "right-clicked the top of " + xyz(pos) + " holding " + describe(held) + (used ? ": used" : ": nothing happened");
            }
            case "drop": {
                EntityItem dropped = player().func_71040_bB(a.length > 1 && a[1].equals("all"));
                return dropped == null ? "nothing to drop" : "dropped " + describe(dropped.func_92059_d()) + " as " + dropped;
            }
            case "pickup": {
                EntityPlayerSP player = player();
                ItemStack stack = item(a[1]);
                EntityItem entity = new EntityItem(world(), player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
                world().func_72838_d(entity);
                fromServer(new S0DPacketCollectItem(entity.func_145782_y(), player.func_145782_y()));
                ItemStack[] inventory = player.field_71071_by.field_70462_a;
                for (int slot = 0; slot < inventory.length; slot++) {
                    if (inventory[slot] == null) {
                        inventory[slot] = stack.func_77946_l();
                        break;
                    }
                }
                return "picked up " + describe(stack) + " from " + entity;
            }
            case "spawn": return spawn(a);
            case "attack": {
                Entity target = entity(a[1]);
                mc.field_71442_b.func_78764_a(player(), target);
                return "attacked " + target;
            }
            case "health": {
                Entity target = entity(a[1]);
                float health = Float.parseFloat(a[2]);
                fromServer(new S1CPacketEntityMetadata(target.func_145782_y(), List.of(new DataWatcher.WatchableObject(3, 6, health))));
                return "server: health of " + target + " is " + health;
            }
            case "gamemode": {
                EntityPlayer target = (EntityPlayer) entity(a[1]);
                NetHandlerPlayClient net = mc.func_147114_u();
                if (a[2].equals("none")) {
                    net.removePlayerInfo(target.func_110124_au());
                    return "server: " + target.func_70005_c_() + " left the player list";
                }
                WorldSettings.GameType type = WorldSettings.GameType.valueOf(a[2].toUpperCase());
                net.addPlayerInfo(target.func_146103_bH()).func_178839_a(type);
                if (target == mc.field_71439_g) mc.field_71442_b.func_78746_a(type);
                return "server: " + target.func_70005_c_() + " is in " + type + " in the player list";
            }
            case "mode": {
                command.ticks = 0;
                Entity target = entity(a[1]);
                Class<?> gameModeEntity = Class.forName("gg.fenredex.mod.client.utils.GameModeEntity", false, Game.class.getClassLoader());
                return "mode of " + target.func_70005_c_() + ": "
                    + (gameModeEntity.isInstance(target) ? gameModeEntity.getMethod("mantle$getGameMode").invoke(target) : "not a GameModeEntity");
            }
            case "key": {
                int key = a[1].matches("\\d+") ? Integer.parseInt(a[1]) : Keyboard.class.getField("KEY_" + a[1].toUpperCase()).getInt(null);
                char character = a[1].length() == 1 ? a[1].toLowerCase().charAt(0) : key == Keyboard.KEY_SPACE ? ' ' : key == Keyboard.KEY_RETURN ? '\r' : '\0';
                Keyboard.setEvent(key, character, true);
                Keyboard.setEvent(key, character, false);
                return "pressed key " + a[1].toUpperCase();
            }
            case "click": {
                ScaledResolution sr = new ScaledResolution(mc);
                int x = Integer.parseInt(a[1]) * mc.field_71443_c / sr.func_78326_a();
                int y = mc.field_71440_d - 1 - Integer.parseInt(a[2]) * mc.field_71440_d / sr.func_78328_b();
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                Mouse.setEvent(button, true, x, y);
                Mouse.setEvent(button, false, x, y);
                return "clicked " + a[1] + " " + a[2] + " with button " + button;
            }
            case "frame": {
                command.ticks = 0;
                StringBuilder out = new StringBuilder("frame:");
                for (String line : Frame.last()) out.append("\n  ").append(line);
                return out.append("\n[GAME] frame rate limit ").append(mc.getLimitFramerate()).toString();
            }
            case "wait":
                command.ticks = Integer.parseInt(a[1]);
                return "waiting " + command.ticks + " ticks";
            case "help":
                command.ticks = 0;
                return HELP;
            case "quit":
                command.ticks = 0;
                running = false;
                return "quit";
            default:
                command.ticks = 0;
                return "unknown command " + a[0] + "; " + HELP;
        }
    }

    /** spawn zombie|player [name] with at=x,y,z, held=, boots=, legs=, chest=, helmet= items; a player also uuid=, mode=, cape=. */
    private static String spawn(String[] a) {
        boolean isPlayer = a[1].equals("player");
        Map<String, String> options = new HashMap<>();
        for (int i = isPlayer ? 3 : 2; i < a.length; i++) options.put(a[i].substring(0, a[i].indexOf('=')), a[i].substring(a[i].indexOf('=') + 1));
        EntityPlayerSP self = player();
        EntityLivingBase entity;
        if (isPlayer) {
            String name = a[2];
            UUID id = options.containsKey("uuid") ? UUID.fromString(options.get("uuid"))
                : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            GameProfile profile = new GameProfile(id, name);
            String mode = options.getOrDefault("mode", "survival");
            if (!mode.equals("none")) {
                NetworkPlayerInfo info = mc.func_147114_u().addPlayerInfo(profile);
                info.func_178839_a(WorldSettings.GameType.valueOf(mode.toUpperCase()));
                if (options.containsKey("cape")) info.setLocationCape(new ResourceLocation(options.get("cape")));
            }
            entity = new EntityOtherPlayerMP(world(), profile);
        } else if (a[1].equals("zombie")) {
            entity = new EntityZombie(world());
        } else {
            throw new IllegalArgumentException("can spawn zombie or player");
        }
        String[] at = options.getOrDefault("at", (self.field_70165_t + 2) + "," + self.field_70163_u + "," + self.field_70161_v).split(",");
        entity.func_70107_b(Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]));
        for (int slot = 0; slot < GEAR.length; slot++) {
            if (options.containsKey(GEAR[slot])) entity.func_70062_b(slot, item(options.get(GEAR[slot])));
        }
        world().func_72838_d(entity);
        return "spawned " + entity + (isPlayer ? " uuid=" + entity.func_110124_au() : "") + " at " + String.join(",", at);
    }

    private static String screen(GuiScreen screen) {
        mc.func_147108_a(screen);
        return "screen " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getSimpleName());
    }

    private static String join(ServerData server) {
        mc.joinWorld(server);
        return "joined " + (server == null ? "singleplayer" : "server " + server.field_78847_a + " (" + server.field_78845_b + ")") + " as " + mc.field_71439_g;
    }

    private static void fromServer(Packet<NetHandlerPlayClient> packet) throws Exception {
        NetHandlerPlayClient net = mc.func_147114_u();
        if (net == null) throw new IllegalStateException("not in a world");
        network.submit(() -> net.receive(packet)).get();
    }

    private static EntityPlayerSP player() {
        if (mc.field_71439_g == null) throw new IllegalStateException("not in a world");
        return mc.field_71439_g;
    }

    private static WorldClient world() {
        player();
        return mc.field_71441_e;
    }

    /** An entity by id, or a player by name. */
    private static Entity entity(String idOrName) {
        if (idOrName.matches("\\d+")) {
            Entity entity = world().func_73045_a(Integer.parseInt(idOrName));
            if (entity != null) return entity;
        }
        for (EntityPlayer player : world().field_73010_i) if (player.func_70005_c_().equals(idOrName)) return player;
        throw new IllegalArgumentException("no entity " + idOrName);
    }

    /** ID[:DAMAGE][xCOUNT][@ENCHANTMENT=LEVEL,...], the enchantment by id or name, e.g. 276:12x1@sharpness=5,34=3. */
    private static ItemStack item(String spec) {
        Matcher m = ITEM.matcher(spec);
        if (!m.matches() || Integer.parseInt(m.group(1)) == 0) throw new IllegalArgumentException("item " + spec + " is not ID[:DAMAGE][xCOUNT][@ENCHANTMENT=LEVEL,...]");
        ItemStack stack = new ItemStack(Item.func_150899_d(Integer.parseInt(m.group(1))),
            m.group(3) == null ? 1 : Integer.parseInt(m.group(3)), m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
        if (m.group(4) != null) {
            for (String entry : m.group(4).split(",")) {
                String[] e = entry.split("=");
                Enchantment enchantment = e[0].matches("\\d+") ? Enchantment.func_180306_c(Integer.parseInt(e[0])) : Enchantment.func_180305_b(e[0]);
                if (enchantment == null) throw new IllegalArgumentException("no enchantment " + e[0]);
                stack.func_77966_a(enchantment, e.length > 1 ? Integer.parseInt(e[1]) : 1);
            }
        }
        return stack;
    }

    private static String describe(ItemStack stack) {
        return stack == null ? "nothing" : stack + (stack.func_77948_v() ? " enchantments " + stack.getEnchantmentLevels() : "");
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String xyz(BlockPos pos) { return pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p(); }
}
