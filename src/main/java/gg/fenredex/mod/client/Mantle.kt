/*
 * Starts the client mod under Forge and links its parts through one shared event bus. init
 * registers handlers that send statistics to the local connection and open the overlay, then
 * starts each subsystem in turn. Only after all of them return does it mark the mod RUNNING.
 */
package gg.fenredex.mod.client

import gg.fenredex.mod.MantleConstants
import gg.essential.universal.UScreen
import gg.fenredex.mod.client.connection.ConnectionState
import gg.fenredex.mod.client.connection.LocalConnectionManager
import gg.fenredex.mod.client.connection.impl.StatisticsPacket
import gg.fenredex.mod.client.cosmetics.CosmeticRegistry
import gg.fenredex.mod.client.events.ClientTickEvent
import gg.fenredex.mod.client.events.KeyboardAction
import gg.fenredex.mod.client.events.KeyboardInputEvent
import gg.fenredex.mod.client.events.WorldJoinEvent
import gg.fenredex.mod.client.events.impl.EventPropagator
import gg.fenredex.mod.client.gui.GlyphMapFontProvider
import gg.fenredex.mod.client.gui.MainMenuPopupHandler
import gg.fenredex.mod.client.gui.MantleOverlayScreen
import gg.fenredex.mod.client.gui.StateIndicatorsHandler
import gg.fenredex.mod.client.notifications.NotificationManager
import gg.fenredex.mod.client.sse.ServerSessionManager
import gg.fenredex.mod.client.statistics.StatisticCollector
import gg.fenredex.mod.client.user.UserCacheManager
import gg.fenredex.mod.lib.enhancedeventbus.EventBus
import gg.fenredex.mod.utils.TesterEnvironment
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import org.lwjgl.input.Keyboard

@Mod(
    modid = "mantle",
    name = "Mantle",
    version = "0.5.2",
    modLanguageAdapter = "gg.fenredex.mod.client.utils.compat.ForgeKotlinLanguageAdapter",
    clientSideOnly = true
)
object Mantle {
    /**
     * What the mod is doing, shown by the status indicator.
     */
    enum class State { STARTING, RUNNING }

    @JvmField
    val eventBus = EventBus()

    @JvmStatic
    fun getEventBus() = eventBus

    val logger: Logger = LogManager.getLogger("Mantle")

    /**
     * Volatile so threads other than the one running init see RUNNING once it is set.
     */
    @Volatile
    var state = State.STARTING
        private set

    val statisticCollector = StatisticCollector()
    private var ticks = 0

    /**
     * Made on first use, when the game can hold the glyph textures.
     */
    val bahnschriftFontProvider by lazy { GlyphMapFontProvider("Bahnschrift") }

    /**
     * Starts every part of the mod.
     */
    @Mod.EventHandler
    fun init(event: FMLInitializationEvent) {
        EventPropagator.initialize()
        statisticCollector.initialize()
        eventBus.on<WorldJoinEvent> { statisticCollector.initializeWorld() }
        // Every second, while the app is connected, the collected statistics go to it.
        eventBus.on<ClientTickEvent> {
            // The increment runs before the checks, so every tick is counted. At tick 19, 19 % 20
            // = 19 and the handler returns; at tick 20 the result is 0 and it goes on if events
            // are waiting.
            if (++ticks % 20 != 0 || statisticCollector.events.isEmpty()) return@on
            // While not connected, the handler returns before the reset, so events pile up in the
            // collector until a connection is open.
            if (LocalConnectionManager.connectionState.get() != ConnectionState.CONNECTED) return@on
            LocalConnectionManager.send(StatisticsPacket(statisticCollector))
            // LocalConnection.send writes the packet at once, so the events are read before they
            // are cleared here.
            statisticCollector.reset()
        }
        // Right Shift in game opens the overlay; Esc closes it.
        eventBus.on<KeyboardInputEvent> { event ->
            if (event.action == KeyboardAction.PRESS && event.key == Keyboard.KEY_RSHIFT && UScreen.currentScreen == null)
                // Only with no screen open, so Right Shift pressed in chat or a menu does nothing
                // here.
                UScreen.displayScreen(MantleOverlayScreen())
        }
        CosmeticRegistry.initialize()
        UserCacheManager.initialize()
        MainMenuPopupHandler.initialize()
        StateIndicatorsHandler.initialize()
        LocalConnectionManager.initialize()
        ServerSessionManager.initialize()
        NotificationManager.initialize()
        if (MantleConstants.testerMode) TesterEnvironment.printTestInfo()

        // Reached only if every initialize call above returned; an exception leaves the state at
        // STARTING.
        state = State.RUNNING
        logger.info("Mantle initialized")
    }
}
