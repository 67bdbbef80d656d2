/* Stand-in for Minecraft 1.8.9's Main and client loop: 20 ticks a second, console commands standing for the player. */
package gg.fenredex.host.game;

import com.mojang.authlib.GameProfile;
import gg.fenredex.stubs.Frame;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.*;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.network.*;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.*;
import net.minecraft.util.*;
import net.minecraft.world.WorldSettings;
import org.apache.logging.log4j.*;
import org.lwjgl.input.*;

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
    private static final ExecutorService network = Executors.newSingleThreadExecutor(task -> daemon(new Thread(task, "Netty Client IO #0")));
    private static Thread thread;
    private static volatile boolean running;
    private static Minecraft mc;

    private static final class Command {
        final String line;
        final CompletableFuture<Void> done = new CompletableFuture<>();
        int ticks = 1;

        Command(String line) { this.line = line; }
    }

    private static Thread daemon(Thread thread) {
        thread.setDaemon(true);
        thread.setContextClassLoader(Game.class.getClassLoader());
        return thread;
    }

    public static synchronized void start() throws Exception {
        if (thread != null) return;
        CompletableFuture<Void> started = new CompletableFuture<>();
        running = true;
        (thread = daemon(new Thread(() -> loop(started), "Client thread"))).start();
        try {
            started.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
        System.out.println("[GAME] started; type help for the commands");
    }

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
        List<Command> waiting = new LinkedList<>();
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
                // A tick or frame that throws is only logged and the loop carries on, unlike the
                // real client, which stops with a crash report.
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
                waiting.removeIf(command -> --command.ticks <= 0 && command.done.complete(null));
                // Each pass runs one tick and one call to func_71411_J, then parks until the next
                // 50 ms mark. When a pass runs late, the schedule restarts from now, so a 70 ms
                // pass is followed by a full 50 ms wait and the lost tick is dropped. The real
                // client instead renders as often as its frame-rate limit allows and runs up to
                // ten catch-up ticks per frame.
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
        try {
            System.out.println("[GAME] " + perform(command, command.line.trim().split("\\s+")));
        } catch (Exception e) {
            command.ticks = 0;
            String why = e instanceof IndexOutOfBoundsException ? "missing an argument" : e.getMessage() != null ? e.getMessage() : e.toString();
            System.out.println("[GAME] " + command.line + ": " + why);
        }
    }

    private static String perform(Command command, String[] a) throws Exception {
        if (List.of("mode", "frame", "help", "quit").contains(a[0])) command.ticks = 0;
        return switch (a[0]) {
            case "menu" -> screen(new GuiMainMenu());
            case "pause" -> screen(new GuiIngameMenu());
            case "screen" -> screen(new GuiScreen());
            case "close" -> screen(null);
            case "singleplayer" -> join(null);
            case "server" -> join(new ServerData(a.length > 2 ? String.join(" ", Arrays.copyOfRange(a, 2, a.length)) : "Minecraft Server", a[1]));
            case "leave" -> {
                mc.leaveWorld();
                yield "left the world";
            }
            case "hold" -> {
                ItemStack stack = a[1].equals("none") ? null : item(a[1]);
                player().func_70062_b(0, stack);
                yield "holding " + describe(stack);
            }
            case "break" -> {
                BlockPos pos = pos(a);
                if (a.length > 4) {
                    String[] block = a[4].split(":");
                    world().func_175656_a(pos, Block.func_149729_e(Integer.parseInt(block[0])).func_176203_a(block.length > 1 ? Integer.parseInt(block[1]) : 0));
                }
                String block = world().func_180495_p(pos).toString();
                yield (mc.field_71442_b.onPlayerDestroyBlock(pos, EnumFacing.UP) ? "broke block " : "could not break block ") + block + " at " + xyz(pos);
            }
            case "place" -> {
                BlockPos pos = pos(a);
                EntityPlayerSP player = player();
                ItemStack held = player.func_70694_bm();
                Vec3 hit = new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
                boolean used = mc.field_71442_b.onPlayerRightClick(player, world(), held, pos, EnumFacing.UP, hit);
                if (held != null && held.field_77994_a == 0) player.func_70062_b(0, null);
                yield "right-clicked the top of " + xyz(pos) + " holding " + describe(held) + (used ? ": used" : ": nothing happened");
            }
            case "drop" -> {
                EntityItem dropped = player().func_71040_bB(a.length > 1 && a[1].equals("all"));
                yield dropped == null ? "nothing to drop" : "dropped " + describe(dropped.func_92059_d()) + " as " + dropped;
            }
            case "pickup" -> {
                EntityPlayerSP player = player();
                ItemStack stack = item(a[1]);
                EntityItem entity = new EntityItem(world(), player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
                world().func_72838_d(entity);
                fromServer(new S0DPacketCollectItem(entity.func_145782_y(), player.func_145782_y()));
                // The real client changes the inventory only on the server's slot packets, not on
                // the collect packet, so the copy goes straight into the first empty
                // main-inventory slot; with no slot free the inventory stays as it was.
                ItemStack[] inventory = player.field_71071_by.field_70462_a;
                int slot = Arrays.asList(inventory).indexOf(null);
                if (slot >= 0) inventory[slot] = stack.func_77946_l();
                yield "picked up " + describe(stack) + " from " + entity;
            }
            case "spawn" -> spawn(a);
            case "attack" -> {
                Entity target = entity(a[1]);
                mc.field_71442_b.func_78764_a(player(), target);
                yield "attacked " + target;
            }
            case "health" -> {
                Entity target = entity(a[1]);
                float health = Float.parseFloat(a[2]);
                fromServer(new S1CPacketEntityMetadata(target.func_145782_y(), List.of(new DataWatcher.WatchableObject(3, 6, health))));
                yield "server: health of " + target + " is " + health;
            }
            case "gamemode" -> {
                EntityPlayer target = (EntityPlayer) entity(a[1]);
                NetHandlerPlayClient net = mc.func_147114_u();
                if (a[2].equals("none")) {
                    net.removePlayerInfo(target.func_110124_au());
                    yield "server: " + target.func_70005_c_() + " left the player list";
                }
                WorldSettings.GameType type = WorldSettings.GameType.valueOf(a[2].toUpperCase());
                net.addPlayerInfo(target.func_146103_bH()).func_178839_a(type);
                if (target == mc.field_71439_g) mc.field_71442_b.func_78746_a(type);
                yield "server: " + target.func_70005_c_() + " is in " + type + " in the player list";
            }
            case "mode" -> {
                Entity target = entity(a[1]);
                Class<?> gameModeEntity = Class.forName("gg.fenredex.mod.client.utils.GameModeEntity", false, Game.class.getClassLoader());
                yield "mode of " + target.func_70005_c_() + ": "
                    + (gameModeEntity.isInstance(target) ? gameModeEntity.getMethod("mantle$getGameMode").invoke(target) : "not a GameModeEntity");
            }
            case "key" -> {
                int key = a[1].matches("\\d+") ? Integer.parseInt(a[1]) : Keyboard.class.getField("KEY_" + a[1].toUpperCase()).getInt(null);
                char character = a[1].length() == 1 ? a[1].toLowerCase().charAt(0) : key == Keyboard.KEY_SPACE ? ' ' : key == Keyboard.KEY_RETURN ? '\r' : '\0';
                Keyboard.setEvent(key, character, true);
                Keyboard.setEvent(key, character, false);
                yield "pressed key " + a[1].toUpperCase();
            }
            case "click" -> {
                ScaledResolution sr = new ScaledResolution(mc);
                int x = Integer.parseInt(a[1]) * mc.field_71443_c / sr.func_78326_a();
                int y = mc.field_71440_d - 1 - Integer.parseInt(a[2]) * mc.field_71440_d / sr.func_78328_b();
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                Mouse.setEvent(button, true, x, y);
                Mouse.setEvent(button, false, x, y);
                yield "clicked " + a[1] + " " + a[2] + " with button " + button;
            }
            case "frame" -> "frame:" + String.join("", Frame.last().stream().map(line -> "\n  " + line).toList()) + "\n[GAME] frame rate limit " + mc.getLimitFramerate();
            case "wait" -> "waiting " + (command.ticks = Integer.parseInt(a[1])) + " ticks";
            case "help" -> HELP;
            case "quit" -> {
                running = false;
                yield "quit";
            }
            default -> {
                command.ticks = 0;
                yield "unknown command " + a[0] + "; " + HELP;
            }
        };
    }

    /** spawn zombie|player [name] with at=x,y,z, held=, boots=, legs=, chest=, helmet= items; a player also uuid=, mode=, cape=. */
    private static String spawn(String[] a) {
        boolean isPlayer = a[1].equals("player");
        Map<String, String> options = new HashMap<>();
        for (int i = isPlayer ? 3 : 2; i < a.length; i++) options.put(a[i].substring(0, a[i].indexOf('=')), a[i].substring(a[i].indexOf('=') + 1));
        EntityPlayerSP self = player();
        EntityLivingBase entity;
        if (isPlayer) {
            UUID id = options.containsKey("uuid") ? UUID.fromString(options.get("uuid")) : UUID.nameUUIDFromBytes(("OfflinePlayer:" + a[2]).getBytes(StandardCharsets.UTF_8));
            GameProfile profile = new GameProfile(id, a[2]);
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
        for (int slot = 0; slot < GEAR.length; slot++) if (options.containsKey(GEAR[slot])) entity.func_70062_b(slot, item(options.get(GEAR[slot])));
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
        NetHandlerPlayClient net = player().field_71174_a;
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

    private static Entity entity(String idOrName) {
        Entity entity = idOrName.matches("\\d+") ? world().func_73045_a(Integer.parseInt(idOrName)) : null;
        for (EntityPlayer player : world().field_73010_i) if (entity == null && player.func_70005_c_().equals(idOrName)) entity = player;
        if (entity == null) throw new IllegalArgumentException("no entity " + idOrName);
        return entity;
    }

    /** ID[:DAMAGE][xCOUNT][@ENCHANTMENT=LEVEL,...], the enchantment by id or name, e.g. 276:12x1@sharpness=5,34=3. */
    private static ItemStack item(String spec) {
        Matcher m = ITEM.matcher(spec);
        if (!m.matches() || Integer.parseInt(m.group(1)) == 0) throw new IllegalArgumentException("item " + spec + " is not ID[:DAMAGE][xCOUNT][@ENCHANTMENT=LEVEL,...]");
        ItemStack stack = new ItemStack(Item.func_150899_d(Integer.parseInt(m.group(1))), m.group(3) == null ? 1 : Integer.parseInt(m.group(3)), m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
        for (String entry : m.group(4) == null ? new String[0] : m.group(4).split(",")) {
            String[] e = entry.split("=");
            Enchantment enchantment = e[0].matches("\\d+") ? Enchantment.func_180306_c(Integer.parseInt(e[0])) : Enchantment.func_180305_b(e[0]);
            if (enchantment == null) throw new IllegalArgumentException("no enchantment " + e[0]);
            stack.func_77966_a(enchantment, e.length > 1 ? Integer.parseInt(e[1]) : 1);
        }
        return stack;
    }

    private static String describe(ItemStack stack) {
        return stack == null ? "nothing" : stack + (stack.func_77948_v() ? " enchantments " + stack.getEnchantmentLevels() : "");
    }

    private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
    private static String xyz(BlockPos pos) { return pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p(); }
}
