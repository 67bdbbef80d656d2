/*
 * Checks the branches behind the jobs, mostly that something does not happen: a negative check
 * first waits for a later event that must arrive, then asserts the unwanted text is absent.
 */
package gg.fenredex.mod

import gg.fenredex.mod.Game.assertHas
import gg.fenredex.mod.Game.await
import gg.fenredex.mod.Game.frameWith
import gg.fenredex.mod.Game.run
import gg.fenredex.mod.Game.stats
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

/** Rules and branches the jobs rest on. */
class RulesTest {
    @Test fun `kills - health above 0, or 0 without the player's attack, record nothing`() {
        val (z1, z2) = Game.zombies(run("singleplayer", "spawn zombie", "spawn zombie"))
        // z1 is left at health 5 and z2 reaches 0 without the player's attack; the break is what
        // stats waits for, after which no kill may have been sent.
        assertFalse("zombie" in stats("attack $z1", "health $z1 5", "health $z2 0", "break 1 2 3 1", expect = "stone"))
    }

    @Test fun `world join - the generic name gives the address, and earlier statistics are cleared`() {
        val got = stats("singleplayer", "break 1 2 3 1:3", "server 1.2.3.4", "break 1 2 3 1", expect = "\"serverName\":\"1.2.3.4\"")
        assertFalse("diorite" in got.lines().first { "1.2.3.4" in it })
    }

    @Test fun `item ids - a block item is looked up with its meta`() {
        stats("singleplayer", "pickup 35:14x5", expect = "{\"type\":\"red_wool\",\"amount\":5,")
    }

    @Test fun `game mode - a player missing from the player list is UNKNOWN`() {
        assertHas(run("singleplayer", "spawn player Ed mode=none", "mode Ed"), "mode of Ed: UNKNOWN")
    }

    @Test fun `notification - a packet without a title is dropped`() {
        Game.app.broadcast("{\"packet\":\"NotificationPacket\",\"data\":{\"message\":\"Untitled\"}}")
        Game.app.notify("Marker", "Marked", 1000)
        // Messages on one connection arrive in order, so once the later marker shows, the untitled
        // packet was already handled.
        assertFalse("Untitled" in frameWith("Marked"))
    }

    @Test fun `connection - the game retries while the app is away, the popup stays hidden once connected`() {
        Game.app.stop()
        val away = await { run("menu", "frame").takeIf { "disconnected" in it } }
        assertFalse("Mantle app is not running" in away)
        Game.startApp()
        await(8000) { run("frame").takeIf { "disconnected" !in it } }
    }
}
