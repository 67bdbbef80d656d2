/*
 * Turns block break and place, item pickup and drop, and kill events from Mantle's event bus into
 * timestamped entries, kept in one list per StatisticType. initialize registers the handlers,
 * initializeWorld clears the entries and stores a server label, and peek returns a copy of the
 * map. Blocks and items that have no BlockId or ItemId are not recorded.
 */
package gg.fenredex.mod.client.statistics

import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.entities.EnchantmentDataEntity
import gg.fenredex.mod.client.entities.PlayerDataEntity
import gg.fenredex.mod.client.events.BlockBrokenEvent
import gg.fenredex.mod.client.events.BlockPlacedEvent
import gg.fenredex.mod.client.events.EntityKillEvent
import gg.fenredex.mod.client.events.ItemDropEvent
import gg.fenredex.mod.client.events.ItemPickupEvent
import gg.fenredex.mod.client.statistics.impl.BlockMinedStatisticEvent
import gg.fenredex.mod.client.statistics.impl.BlockPlacedStatisticEvent
import gg.fenredex.mod.client.statistics.impl.ItemDropStatisticEvent
import gg.fenredex.mod.client.statistics.impl.ItemPickupStatisticEvent
import gg.fenredex.mod.client.statistics.impl.PvEKillStatisticEvent
import gg.fenredex.mod.client.statistics.impl.PvPKillStatisticEvent
import gg.fenredex.mod.id.BlockId
import gg.fenredex.mod.id.ItemId
import gg.fenredex.mod.utils.getEnchantmentsWithLevels
import gg.fenredex.mod.utils.getStackAmount

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.EntityPlayer

class StatisticCollector {
    /**
     * Each append builds a new list with `+` and replaces the old one, so this class never changes
     * a stored list in place; the map itself has no locking.
     */
    val events: MutableMap<StatisticType, List<StatisticEvent<*>>> = mutableMapOf()
    var currentServerName: String = ""
        private set

    fun initialize() {
        Mantle.eventBus.on<BlockBrokenEvent> { event ->
            val block = event.state.func_177622_c()
            val blockId = BlockId.getTypeFor(block, event.meta)
            // getTypeFor returns an Optional; an empty one means the block is not recorded.
            if (!blockId.isPresent) return@on

            // For the first mined block, MINE is absent, so `emptyList() + entry` stores a list of
            // one.
            events[StatisticType.MINE] = (events[StatisticType.MINE] ?: emptyList()) + BlockMinedStatisticEvent(blockId.get(), System.currentTimeMillis())
        }

        Mantle.eventBus.on<BlockPlacedEvent> { event ->
            val blockId = BlockId.getTypeFor(event.block, event.meta)
            if (!blockId.isPresent) return@on
            events[StatisticType.BUILD] = (events[StatisticType.BUILD] ?: emptyList()) + BlockPlacedStatisticEvent(blockId.get(), System.currentTimeMillis())
        }

        Mantle.eventBus.on<ItemPickupEvent> { event ->
            val itemId = ItemId.getTypeFor(event.stack)
            if (!itemId.isPresent) return@on
            // Pickups take the count from event.amount, while drops read it from the stack through
            // getStackAmount.
            events[StatisticType.PICKUP] = (events[StatisticType.PICKUP] ?: emptyList()) + ItemPickupStatisticEvent(
                event.amount,
                itemId.get(),
                event.stack.func_77958_k() - event.stack.func_77952_i(),
                event.stack.getEnchantmentsWithLevels().map { (enchantment, level) -> EnchantmentDataEntity.fromEnchantment(enchantment, level) },
                System.currentTimeMillis()
            )
        }

        Mantle.eventBus.on<ItemDropEvent> { event ->
            val itemId = ItemId.getTypeFor(event.droppedStack)
            if (!itemId.isPresent) return@on
            events[StatisticType.DROP] = (events[StatisticType.DROP] ?: emptyList()) + ItemDropStatisticEvent(
                event.droppedStack.getStackAmount(),
                itemId.get(),
                event.droppedStack.func_77958_k() - event.droppedStack.func_77952_i(),
                event.droppedStack.getEnchantmentsWithLevels().map { (enchantment, level) -> EnchantmentDataEntity.fromEnchantment(enchantment, level) },
                System.currentTimeMillis()
            )
        }

        Mantle.eventBus.on<EntityKillEvent> { event ->
            val weapon = Minecraft.func_71410_x().field_71439_g!!.func_70694_bm()
            if (event.entity is EntityPlayer) {
                events[StatisticType.PVP_KILL] = (events[StatisticType.PVP_KILL] ?: emptyList()) + PvPKillStatisticEvent(
                    PlayerDataEntity.fromPlayerEntity(event.entity),
                    weapon,
                    System.currentTimeMillis()
                )
                // Prevents a player kill from also being recorded as PVE_KILL.
                return@on
            }
            events[StatisticType.PVE_KILL] = (events[StatisticType.PVE_KILL] ?: emptyList()) + PvEKillStatisticEvent(
                event.entity,
                weapon,
                System.currentTimeMillis()
            )
        }
    }

    fun initializeWorld() {
        // Entries from the previous world are dropped before the server label is refreshed.
        events.clear()
        currentServerName = resolveServerName()
    }

    fun peek() : Map<StatisticType, List<StatisticEvent<*>>> {
        // A copy of the map, so later appends do not show up in it; the lists are shared, but this
        // class never mutates them.
        return events.toMap()
    }

    fun reset() {
        // Unlike initializeWorld, this keeps currentServerName.
        events.clear()
    }

    private fun resolveServerName(): String {
        val minecraft = Minecraft.func_71410_x()
        val serverData = minecraft.func_147104_D()
        // Returns "Singleplayer" when func_71387_A() is true or there is no server data.
        if (minecraft.func_71387_A() || serverData == null) {
            return "Singleplayer"
        }

        // When field_78847_a is "Minecraft Server" or "Singleplayer", field_78845_b is returned
        // instead; for any other value, such as "Hub", that value is returned.
        return when {
            serverData.field_78847_a == "Minecraft Server" -> serverData.field_78845_b
            serverData.field_78847_a == "Singleplayer" -> serverData.field_78845_b
            else -> serverData.field_78847_a
        }
    }
}
