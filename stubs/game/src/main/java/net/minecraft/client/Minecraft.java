/* Stand-in for Minecraft 1.8.9's Minecraft client (with Forge's and FML's event posts). */
package net.minecraft.client;

import gg.fenredex.stubs.Frame;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.entity.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.*;
import org.apache.logging.log4j.*;
import org.lwjgl.input.*;

public class Minecraft implements IThreadListener {
    private static final Logger logger = LogManager.getLogger();
    private static Minecraft theMinecraft;
    private final Queue<FutureTask<Object>> field_152351_aB = new ArrayDeque<>();
    private Thread field_152352_aC;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    private final Session field_71449_j;
    public TextureManager field_71446_o;
    private RenderPlayer playerRenderer;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public PlayerControllerMP field_71442_b;
    private ServerData field_71422_O;
    private boolean field_71455_al;

    public Minecraft() {
        String name = System.getProperty("game.username", "Player");
        // The name comes from the game.username system property, defaulting to Player; Minecraft
        // takes its session from the launch configuration.
        field_71449_j = new Session(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() { return theMinecraft; }

    /** startGame */
    public void func_71384_a(Runnable loadMods) {
        field_152352_aC = Thread.currentThread();
        SimpleReloadableResourceManager resources = new SimpleReloadableResourceManager();
        field_71446_o = new TextureManager(resources);
        playerRenderer = new RenderPlayer(new RenderManager());
        loadMods.run();
        new ModelLoader(resources, new TextureMap(), new BlockModelShapes());
        func_147108_a(new GuiMainMenu());
    }

    public TextureManager func_110434_K() { return field_71446_o; }
    public Session func_110432_I() { return field_71449_j; }
    public ServerData func_147104_D() { return field_71422_O; }
    public boolean func_71387_A() { return field_71455_al; }
    public NetHandlerPlayClient func_147114_u() { return field_71439_g != null ? field_71439_g.field_71174_a : null; }

    public int getLimitFramerate() { return this.field_71441_e == null && this.field_71462_r != null ? 30 : this.field_71474_y.field_74350_i; }

    public void func_147108_a(GuiScreen screen) {
        // No GuiOpenEvent is posted first, so handlers cannot cancel or replace the screen, and a
        // null screen never becomes the game-over screen, unlike Forge's Minecraft.
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        if (field_71462_r != null && screen != field_71462_r) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /** loadWorld */
    public void func_71403_a(WorldClient world) {
        if (field_71441_e != null) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
        field_71441_e = world;
        if (world != null) {
            world.func_72838_d(field_71439_g);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        } else {
            field_71439_g = null;
            field_71422_O = null;
            field_71455_al = false;
        }
    }

    public void joinWorld(ServerData server) {
        if (field_71441_e != null) func_71403_a(null);
        field_71422_O = server;
        field_71455_al = server == null;
        NetHandlerPlayClient netHandler = new NetHandlerPlayClient(this, field_71449_j.func_148256_e());
        field_71442_b = new PlayerControllerMP(this, netHandler);
        WorldClient world = new WorldClient();
        netHandler.setWorld(world);
        netHandler.addPlayerInfo(field_71449_j.func_148256_e()).func_178839_a(WorldSettings.GameType.SURVIVAL);
        field_71439_g = field_71442_b.func_178892_a(world);
        func_71403_a(world);
        func_147108_a(null);
    }

    public void leaveWorld() {
        func_71403_a(null);
        func_147108_a(new GuiMainMenu());
    }

    @Override public Future<Object> func_152344_a(Runnable task) {
        FutureTask<Object> future = new FutureTask<>(task, null);
        if (func_152345_ab()) future.run();
        else synchronized (field_152351_aB) { field_152351_aB.add(future); }
        return future;
    }

    @Override public boolean func_152345_ab() { return Thread.currentThread() == field_152352_aC; }

    /** runTick */
    public void func_71407_l() {
        // Queued tasks are run at the start of each tick here; Minecraft runs this queue in its
        // game loop, once per frame.
        synchronized (field_152351_aB) {
            for (FutureTask<Object> task; (task = field_152351_aB.poll()) != null; ) {
                try {
                    task.run();
                    task.get();
                } catch (ExecutionException | InterruptedException e) {
                    logger.fatal("Error executing task", e);
                }
            }
        }
        boolean paused = field_71455_al && field_71462_r != null && field_71462_r.func_73868_f();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (!paused) field_71446_o.func_110550_d();
        try {
            if (field_71462_r != null) field_71462_r.func_146269_k();
            if (field_71462_r == null) {
                while (Mouse.next()) {
                    if (field_71462_r != null) field_71462_r.func_146274_d();
                    MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
                }
                while (Keyboard.next()) {
                    int key = Keyboard.getEventKey();
                    if (Keyboard.getEventKeyState()) {
                        if (field_71462_r != null) field_71462_r.func_146282_l();
                        else if (key == Keyboard.KEY_ESCAPE) func_147108_a(new GuiIngameMenu());
                        else if (key == Keyboard.KEY_F5) field_71474_y.field_74320_O = (field_71474_y.field_74320_O + 1) % 3;
                        else if (key == Keyboard.KEY_Q && field_71439_g != null) field_71439_g.func_71040_bB(GuiScreen.func_146271_m());
                    }
                    MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                }
            }
        } catch (Exception e) {
            logger.error("Updating screen events", e);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** runGameLoop */
    public void func_71411_J() {
        Frame.begin();
        // Partial ticks are always 0 here, where Minecraft passes the timer's fraction between
        // ticks.
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        if (field_71441_e != null && field_71439_g != null) {
            for (EntityPlayer player : field_71441_e.field_73010_i) {
                if (player == field_71439_g && field_71474_y.field_74320_O == 0 || !(player instanceof AbstractClientPlayer)) continue;
                playerRenderer.func_76986_a((AbstractClientPlayer) player, player.field_70165_t - field_71439_g.field_70165_t,
                    player.field_70163_u - field_71439_g.field_70163_u, player.field_70161_v - field_71439_g.field_70161_v, player.field_70177_z, 0);
            }
        }
        if (field_71462_r != null) {
            ScaledResolution sr = new ScaledResolution(this);
            int w = sr.func_78326_a(), h = sr.func_78328_b();
            // The screen is drawn directly, so Forge's DrawScreenEvent Pre and Post, which
            // Minecraft posts around this draw, never fire.
            field_71462_r.func_73863_a(Mouse.getX() * w / field_71443_c, h - Mouse.getY() * h / field_71440_d - 1, 0);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
        Frame.end();
    }
}
