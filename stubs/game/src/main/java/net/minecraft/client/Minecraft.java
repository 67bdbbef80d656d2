/* Stand-in for Minecraft 1.8.9's Minecraft client (with Forge's and FML's event posts). */
package net.minecraft.client;

import gg.fenredex.stubs.Frame;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.Session;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft implements IThreadListener {
    private static final Logger logger = LogManager.getLogger();
    private static Minecraft theMinecraft;
    private final Queue<FutureTask<Object>> field_152351_aB = new ArrayDeque<>();
    private Thread field_152352_aC;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    private final Session field_71449_j;
    private SimpleReloadableResourceManager field_110451_am;
    public TextureManager field_71446_o;
    private RenderManager field_175616_W;
    private RenderPlayer playerRenderer;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public PlayerControllerMP field_71442_b;
    private ServerData field_71422_O;
    private boolean field_71455_al;
    private boolean field_71445_n;

    /** The session's player comes from the system property game.username (default "Player"), with its offline id. */
    public Minecraft() {
        String name = System.getProperty("game.username", "Player");
        field_71449_j = new Session(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() { return theMinecraft; }

    /** startGame, on the thread that will run the game; loadMods runs where FML loads the mods (before the models load). */
    public void func_71384_a(Runnable loadMods) {
        field_152352_aC = Thread.currentThread();
        field_110451_am = new SimpleReloadableResourceManager();
        field_71446_o = new TextureManager(field_110451_am);
        field_175616_W = new RenderManager();
        playerRenderer = new RenderPlayer(field_175616_W);
        if (loadMods != null) loadMods.run();
        new ModelLoader(field_110451_am, new TextureMap(), new BlockModelShapes());
        func_147108_a(new GuiMainMenu());
    }

    public TextureManager func_110434_K() { return field_71446_o; }

    public Session func_110432_I() { return field_71449_j; }

    public ServerData func_147104_D() { return field_71422_O; }

    public boolean func_71387_A() { return field_71455_al; }

    public NetHandlerPlayClient func_147114_u() { return field_71439_g != null ? field_71439_g.field_71174_a : null; }

    public int getLimitFramerate() {
        return this.field_71441_e == null && this.field_71462_r != null ? 30 : this.field_71474_y.field_74350_i;
    }

    public void func_147108_a(GuiScreen screen) {
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        GuiScreen old = field_71462_r;
        if (old != null && screen != old) old.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /** displayInGameMenu */
    public void func_71385_j() {
        if (field_71462_r == null) func_147108_a(new GuiIngameMenu());
    }

    /** loadWorld: leaves the current world (posting Unload) and enters the given one (posting Load); null leaves. */
    public void func_71403_a(WorldClient world) {
        if (field_71441_e != null) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
        field_71441_e = world;
        if (world != null) {
            if (field_71439_g == null) field_71439_g = field_71442_b.func_178892_a(world);
            world.func_72838_d(field_71439_g);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        } else {
            field_71439_g = null;
            field_71422_O = null;
            field_71455_al = false;
        }
    }

    /** Joins a world as connecting does: a server (or singleplayer when null), its connection, controller, world and the local player. */
    public void joinWorld(ServerData server) {
        if (field_71441_e != null) func_71403_a(null);
        field_71422_O = server;
        field_71455_al = server == null;
        NetHandlerPlayClient netHandler = new NetHandlerPlayClient(this, field_71449_j.func_148256_e());
        field_71442_b = new PlayerControllerMP(this, netHandler);
        WorldClient world = new WorldClient(netHandler);
        netHandler.setWorld(world);
        netHandler.addPlayerInfo(field_71449_j.func_148256_e()).func_178839_a(WorldSettings.GameType.SURVIVAL);
        field_71439_g = field_71442_b.func_178892_a(world);
        func_71403_a(world);
        func_147108_a(null);
    }

    /** Disconnects: leaves the world and shows the main menu. */
    public void leaveWorld() {
        func_71403_a(null);
        func_147108_a(new GuiMainMenu());
    }

    @Override public Future<Object> func_152344_a(Runnable task) {
        FutureTask<Object> future = new FutureTask<>(task, null);
        if (func_152345_ab()) {
            future.run();
        } else {
            synchronized (field_152351_aB) { field_152351_aB.add(future); }
        }
        return future;
    }

    @Override public boolean func_152345_ab() { return Thread.currentThread() == field_152352_aC; }

    /** runTick: one game tick (20 a second). */
    public void func_71407_l() {
        synchronized (field_152351_aB) {
            FutureTask<Object> task;
            while ((task = field_152351_aB.poll()) != null) {
                try {
                    task.run();
                    task.get();
                } catch (ExecutionException | InterruptedException e) {
                    logger.fatal("Error executing task", e);
                }
            }
        }
        field_71445_n = func_71387_A() && field_71462_r != null && field_71462_r.func_73868_f();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (!field_71445_n) field_71446_o.func_110550_d();
        if (field_71462_r != null) {
            try {
                field_71462_r.func_146269_k();
            } catch (Exception e) {
                logger.error("Updating screen events", e);
            }
            if (field_71462_r != null) field_71462_r.func_73876_c();
        }
        if (field_71462_r == null || field_71462_r.field_146291_p) {
            while (Mouse.next()) {
                if (field_71462_r != null) {
                    try {
                        field_71462_r.func_146274_d();
                    } catch (Exception e) {
                        logger.error("Updating screen events", e);
                    }
                }
                MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
            }
            while (Keyboard.next()) {
                int key = Keyboard.getEventKey();
                if (Keyboard.getEventKeyState()) {
                    if (field_71462_r != null) {
                        try {
                            field_71462_r.func_146282_l();
                        } catch (Exception e) {
                            logger.error("Updating screen events", e);
                        }
                    } else if (key == Keyboard.KEY_ESCAPE) {
                        func_71385_j();
                    } else if (key == Keyboard.KEY_F5) {
                        field_71474_y.field_74320_O = (field_71474_y.field_74320_O + 1) % 3;
                    } else if (key == Keyboard.KEY_Q && field_71439_g != null) {
                        field_71439_g.func_71040_bB(GuiScreen.func_146271_m());
                    }
                }
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** runGameLoop: one frame. Players are drawn relative to the local one (itself only in third person), then the screen. */
    public void func_71411_J() {
        float partialTicks = 0.0F;
        Frame.begin();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        if (field_71441_e != null && field_71439_g != null) {
            for (EntityPlayer player : field_71441_e.field_73010_i) {
                if (player == field_71439_g && field_71474_y.field_74320_O == 0) continue;
                if (player instanceof AbstractClientPlayer) {
                    playerRenderer.func_76986_a((AbstractClientPlayer) player, player.field_70165_t - field_71439_g.field_70165_t,
                        player.field_70163_u - field_71439_g.field_70163_u, player.field_70161_v - field_71439_g.field_70161_v, player.field_70177_z, partialTicks);
                }
            }
        }
        if (field_71462_r != null) {
            ScaledResolution sr = new ScaledResolution(this);
            int w = sr.func_78326_a(), h = sr.func_78328_b();
            field_71462_r.func_73863_a(Mouse.getX() * w / field_71443_c, h - Mouse.getY() * h / field_71440_d - 1, partialTicks);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
        Frame.end();
    }
}
