package gg.fenredex.mod.client

import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.client.connection.LocalConnectionManager
import gg.fenredex.mod.client.cosmetics.CosmeticRegistry
import gg.fenredex.mod.client.events.WorldJoinEvent
import gg.fenredex.mod.client.events.impl.EventPropagator
import gg.fenredex.mod.client.gui.GlyphMapFontProvider
import gg.fenredex.mod.client.gui.MainMenuPopupHandler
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

    @Volatile
    var state = State.STARTING
        private set

    val statisticCollector = StatisticCollector()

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
        CosmeticRegistry.initialize()
        UserCacheManager.initialize()
        MainMenuPopupHandler.initialize()
        StateIndicatorsHandler.initialize()
        LocalConnectionManager.initialize()
        ServerSessionManager.initialize()
        NotificationManager.initialize()
        if (MantleConstants.testerMode) TesterEnvironment.printTestInfo()

        state = State.RUNNING
        logger.info("Mantle initialized")
    }
}
