/*
 * Translates Forge client events into Mantle's own event types and posts them on the bus returned
 * by Mantle.getEventBus(). The singleton receives nothing until initialize() registers it on the
 * Forge event bus. Tick events are filtered by phase, while world load/unload and screen init
 * become thin wrappers. Mouse and keyboard handlers read live LWJGL state at the moment each event
 * fires. Input arrives from two sources: the general input events, and the screen input events
 * after the screen has handled them.
 */
package gg.fenredex.mod.client.events.impl

import gg.essential.universal.UMouse
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.events.ClientTickEvent
import gg.fenredex.mod.client.events.KeyboardAction
import gg.fenredex.mod.client.events.KeyboardInputEvent
import gg.fenredex.mod.client.events.KeyboardModifiers
import gg.fenredex.mod.client.events.MouseAction
import gg.fenredex.mod.client.events.MouseInputEvent
import gg.fenredex.mod.client.events.PlayerRenderEvent
import gg.fenredex.mod.client.events.RenderTickEvent
import gg.fenredex.mod.client.events.ScreenInitEvent
import gg.fenredex.mod.client.events.WorldJoinEvent
import gg.fenredex.mod.client.events.WorldLeaveEvent
import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraftforge.client.event.GuiScreenEvent
import net.minecraftforge.client.event.RenderPlayerEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.InputEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import org.lwjgl.input.Keyboard
import org.lwjgl.input.Mouse

/**
 * Class responsible for bridging Forge events to Mantle events on the Mantle EventBus.
 */
object EventPropagator {

    fun initialize() =
        MinecraftForge.EVENT_BUS.register(this)

    @SubscribeEvent
    fun onTick(event: TickEvent.ClientTickEvent) {
        // Forge fires each client tick in both START and END phases, so keeping only START posts
        // one ClientTickEvent per tick instead of two.
        if (event.phase == TickEvent.Phase.START) {
            Mantle.getEventBus().post(ClientTickEvent())
        }
    }

    /**
     * Posted once a frame, after the game has drawn it, so Mantle's windows are drawn on top.
     */
    @SubscribeEvent
    fun onRenderTick(event: TickEvent.RenderTickEvent) {
        if (event.phase == TickEvent.Phase.END) Mantle.getEventBus().post(RenderTickEvent())
    }

    /**
     * Fires for each player before it is drawn; the cast throws ClassCastException if the rendered
     * player is not an AbstractClientPlayer.
     */
    @SubscribeEvent
    fun onPlayerRender(event: RenderPlayerEvent.Pre) =
        Mantle.getEventBus().post(PlayerRenderEvent(event.entityPlayer as AbstractClientPlayer))

    /**
     * Posted for every world load Forge reports; the event does not say which world.
     */
    @SubscribeEvent
    fun onJoin(event: WorldEvent.Load) =
        Mantle.getEventBus().post(WorldJoinEvent())

    @SubscribeEvent
    fun onLeave(event: WorldEvent.Unload) =
        Mantle.getEventBus().post(WorldLeaveEvent())

    /**
     * The Pre phase runs before the screen's initGui, so subscribers see it before its own buttons
     * are built.
     */
    @SubscribeEvent
    fun onScreenInit(event: GuiScreenEvent.InitGuiEvent.Pre) =
        Mantle.getEventBus().post(ScreenInitEvent(event.gui))

    @SubscribeEvent
    fun onMouseInput(event: InputEvent.MouseInputEvent) {
        val button = Mouse.getEventButton()
        // LWJGL reports -1 for events with no button, such as pure movement or wheel scrolls, so
        // those are dropped.
        if (button == -1) return

        val action = if (Mouse.getEventButtonState()) {
            MouseAction.PRESS
        } else MouseAction.RELEASE

        // The position is taken from UMouse's scaled coordinates at this moment, not from the
        // Forge event.
        val x = UMouse.Scaled.x
        val y = UMouse.Scaled.y

        Mantle.getEventBus().post(MouseInputEvent(
            button,
            action,
            x, y
        ))
    }

    /**
     * Same translation as onMouseInput, but in the Post phase, after the open screen has handled
     * the input.
     */
    @SubscribeEvent
    fun onScreenMouseInput(event: GuiScreenEvent.MouseInputEvent.Post) {
        val button = Mouse.getEventButton()
        if (button == -1) return

        val action = if (Mouse.getEventButtonState()) {
            MouseAction.PRESS
        } else MouseAction.RELEASE

        val x = UMouse.Scaled.x
        val y = UMouse.Scaled.y

        Mantle.getEventBus().post(MouseInputEvent(
            button,
            action,
            x, y
        ))
    }

    @SubscribeEvent
    fun onKeyInput(event: InputEvent.KeyInputEvent) {

        // Modifiers are the live key state at dispatch, and either the left or the right key
        // counts; LMENU and RMENU are LWJGL's Alt keys.
        val shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)
        val ctrl = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)
        val alt = Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU)

        // The event key state is true when this event is a key going down.
        val action = if (Keyboard.getEventKeyState()) {
            KeyboardAction.PRESS
        } else KeyboardAction.RELEASE

        val modifiers = KeyboardModifiers(
            shift = shift,
            ctrl = ctrl,
            alt = alt
        )

        // Keyboard.getEventKey gives LWJGL's key code, not a typed character.
        Mantle.getEventBus().post(KeyboardInputEvent(
            Keyboard.getEventKey(),
            action, modifiers
        ))
    }

    /**
     * Same translation as onKeyInput, run after the open screen has processed the key.
     */
    @SubscribeEvent
    fun onScreenKeyInput(event: GuiScreenEvent.KeyboardInputEvent.Post) {

        val shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)
        val ctrl = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)
        val alt = Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU)

        val action = if (Keyboard.getEventKeyState()) {
            KeyboardAction.PRESS
        } else KeyboardAction.RELEASE

        val modifiers = KeyboardModifiers(
            shift = shift,
            ctrl = ctrl,
            alt = alt
        )

        Mantle.getEventBus().post(KeyboardInputEvent(
            Keyboard.getEventKey(),
            action, modifiers
        ))
    }
}
