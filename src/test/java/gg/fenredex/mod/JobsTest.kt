/*
 * Drives the one shared game through console lines and judges each job by one of three outputs:
 * the JSON the app received (stats clears that list, runs the lines and waits for an expected
 * substring), the text dump of the last frame, or printed output and files under the mod
 * directory. The game, its world and spawned entities persist between tests, and nothing here
 * fixes their order, so most tests first run "singleplayer" or "menu" to reach a known screen.
 */
package gg.fenredex.mod

import gg.fenredex.mod.Game.A
import gg.fenredex.mod.Game.B
import gg.fenredex.mod.Game.assertHas
import gg.fenredex.mod.Game.await
import gg.fenredex.mod.Game.frameWith
import gg.fenredex.mod.Game.run
import gg.fenredex.mod.Game.stats
import gg.fenredex.mod.client.utils.fetchUser
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.Test

/** One test per job of the mod, each through console lines in the running game. */
class JobsTest {
    /**
     * Game.log holds all standard output since the Tee was installed in Game's init, so startup
     * lines printed before any test ran still count.
     */
    @Test fun `start - initialized, tester info in the tester file`() {
        assertHas(Game.log(), "Mantle initialized", "Tester Environment:")
        assertHas(Game.testerFiles(), "API Base URL: ${Game.baseUrl}")
    }

    @Test fun `mine - the app gets the mapped type as JSON, an unmapped id warns`() {
        // Because stats clears the received list first, the match must come from this break; only
        // the first mine entry's type is matched here.
        val got = stats("singleplayer", "break 1 2 3 1", expect = "\"mine\":[{\"type\":\"stone\"")
        assertHas(got, "\"packet\":\"StatisticsPacket\"", "\"serverName\":\"Singleplayer\"", "\"secondsAgo\":")
        assertHas(run("break 1 2 3 200"), "[CHAT] [Mantle Tester] Block ID 200:0 is not mapped")
        assertHas(Game.testerFiles(), "Block ID 200:0")
    }

    @Test fun `place - BUILD`() {
        stats("singleplayer", "hold 35:14x3", "place 1 2 3", expect = "\"build\":[{\"type\":\"red_wool\"")
    }

    @Test fun `pickup - amount, durability left and enchantments of a worn tool`() {
        // Durability is what is left: a diamond pickaxe has 1561 uses, so damage 100 gives 1561 -
        // 100 = 1461; the cobblestone entry is matched only up to its amount.
        val got = stats("singleplayer", "pickup 4x12", "pickup 278:100@efficiency=3", expect = "diamond_pickaxe")
        assertHas(got, "{\"type\":\"cobblestone\",\"amount\":12,",
            "{\"type\":\"diamond_pickaxe\",\"amount\":1,\"durability\":1461,\"enchantments\":[{\"type\":\"efficiency\",\"level\":3}]")
    }

    @Test fun `drop`() {
        // The dropped entry is a copy of the held stack with its amount set to 1, so damage and
        // enchantment carry over: 1561 - 12 = 1549.
        stats("singleplayer", "hold 276:12@sharpness=5", "drop",
            expect = "\"drop\":[{\"type\":\"diamond_sword\",\"amount\":1,\"durability\":1549,\"enchantments\":[{\"type\":\"sharpness\",\"level\":5}]")
    }

    @Test fun `kills - PVE with the mob type, PVP with the player's uuid`() {
        val (zombie) = Game.zombies(run("singleplayer", "spawn zombie"))
        // The attack stores the local player as the zombie's last damage source, and only then
        // does health 0 count as a kill; an item without enchantments gives an empty list.
        stats("hold 276:12", "attack $zombie", "health $zombie 0",
            expect = "\"holding\":{\"type\":\"diamond_sword\",\"amount\":1,\"durability\":1549,\"enchantments\":[]},\"entity\":{\"type\":\"zombie\"")
        stats("spawn player Cy uuid=$B", "attack Cy", "health Cy 0", expect = "\"player\":{\"uuid\":\"$B\"")
    }

    @Test fun `world join names the server by its entry`() {
        stats("server 5.6.7.8 My Server", "break 1 2 3 1", expect = "\"serverName\":\"My Server\"")
    }

    @Test fun `connection - the app started after the game gets connected`() {
        assertHas(Game.beforeApp, "disconnected (RUNNING)")
        // Game's init waited up to 8 s for the connected indicator but swallowed a timeout, so a
        // failed connection shows up here instead.
        assertFalse("disconnected" in run("menu", "frame"))
    }

    @Test fun `notification from the app shows for its duration`() {
        val start = System.currentTimeMillis()
        Game.app.notify("Hello", "From the app", 1500)
        frameWith("text \"From the app\"")
        await { run("frame").takeIf { "From the app" !in it } }
        // A notification removed before its duration ran out would make this elapsed time less
        // than 1500 ms.
        assertTrue(System.currentTimeMillis() - start >= 1500)
    }

    @Test fun `onboarding popup on the main menu until the app connected`() {
        assertHas(Game.beforeApp, "text \"Welcome to Mantle\"")
        assertFalse("Welcome" in run("menu", "frame"))
    }

    @Test fun `indicators on the main and pause menus only`() {
        assertHas(run("menu", "frame"), "connected (RUNNING)")
        assertHas(run("singleplayer", "pause", "frame"), "connected (RUNNING)")
        assertFalse("RUNNING" in run("screen", "frame"))
    }

    @Test fun `overlay - a key opens it, V pushes a notification, Esc closes it`() {
        assertHas(run("singleplayer", "close", "key RSHIFT", "frame"), "text \"Mantle v0.5.2\"", "to close Mantle's in-game overlay")
        assertHas(run("key V", "frame"), "You are playing 1.8.9 with debug mode set to true")
        assertFalse("in-game overlay" in run("key ESCAPE", "frame"))
    }

    @Test fun `capes - a backend cape replaces the vanilla one, a user without keeps it`() {
        run("singleplayer", "spawn player Al uuid=$A cape=minecraft:capes/v", "spawn player Bo uuid=$B cape=minecraft:capes/v")
        frameWith("player Al\n  cape mantle:capes/c1")
        // No event can be awaited for a cape that should stay, so 10 wait steps give Bo's lookup
        // time before the frame is read.
        assertHas(run("wait 10", "frame"), "player Bo\n  cape minecraft:capes/v")
    }

    @Test fun `model cosmetic quads drawn with its texture`() {
        run("singleplayer", "spawn player Al uuid=$A")
        assertEquals(1, Regex("quads \\d+ texture=minecraft:mantle/cosmetics/model-m1").findAll(frameWith("model-m1")).count())
    }

    @Test fun `live update - a user changed on the backend is reloaded`() {
        val c = "00000000-0000-0000-0000-00000000000c"
        val file = File(Game.data, "users/$c.json").apply { writeText(File(Game.data, "users/$A.json").readText().replace(A, c)) }
        run("singleplayer", "spawn player Cy uuid=$c")
        frameWith("cape mantle:capes/c1")
        // The backend sends user_update events only to sessions whose keys hold this uuid or "*",
        // so the file must not change until a subscribe reply lists it.
        await { Regex("subscribe 204 \\(now \\[[^]]*$c").find(Game.log()) }
        file.writeText(file.readText().replace("\"c1\"", "\"c2\"").replace("cape.png", "cape-blue.png"))
        frameWith("cape mantle:capes/c2", 8000)
    }

    @Test fun `fetchUser by texture packet and signature`() {
        Game.data // brings up the backend, whichever test runs first
        // The texture packet is Base64 of a JSON object with profileId; the backend picks the user
        // from that id alone.
        fun packet(id: String) = Base64.getEncoder().encodeToString("{\"profileId\":\"$id\"}".toByteArray())
        runBlocking {
            assertEquals(listOf("CapeEntity c1", "ModelEntity m1"), fetchUser(packet(A), "sig")!!.cosmetics.map { "${it.cosmetic::class.simpleName} ${it.cosmetic.id}" })
            assertNull(fetchUser(packet("00000000-0000-0000-0000-0000000000ff"), "sig"))
            assertNull(fetchUser(UUID.fromString("00000000-0000-0000-0000-0000000000ff")))
        }
        // An attachment or offset of another kind fails the fetch instead of hanging it.
        val d = "00000000-0000-0000-0000-00000000000d"
        listOf("\"head\"" to "1", "[0, 8, 0]" to "8").forEach { (from, to) ->
            File(Game.data, "users/$d.json").writeText(File(Game.data, "users/$A.json").readText().replace(A, d).replace(from, to))
            // A timeout makes assertTimeoutPreemptively throw an AssertionFailedError, which is an
            // Error and not a RuntimeException, so a hang fails assertThrows, while an exception
            // from fetchUser is rethrown and satisfies it.
            assertThrows<RuntimeException> { assertTimeoutPreemptively(Duration.ofSeconds(5)) { runBlocking { fetchUser(packet(d), "sig") } } }
        }
    }

    @Test fun `frame rate 144 with a menu and no world`() {
        assertHas(run("leave", "menu", "frame"), "frame rate limit 144")
    }

    @Test fun `game mode of a player`() {
        assertHas(run("singleplayer", "spawn player Ed mode=creative", "mode Ed"), "mode of Ed: CREATIVE")
    }

    @Test fun `debug dumps of cosmetics and glyph atlases`() {
        run("singleplayer", "spawn player Al uuid=$A")
        frameWith("model-m1")
        // Paths are made relative to the mod directory with forward slashes, so the patterns match
        // on any OS.
        val files = Game.modDir.walk().map { it.relativeTo(Game.modDir).invariantSeparatorsPath }.toList()
        listOf("Cosmetics/.*\\.json", "Cosmetics/.*\\.png", "Fonts/.*\\.png").forEach { p -> assertTrue(files.any { Regex(p).matches(it) }, "$p in $files") }
    }

    @Test fun `UI text drawn through the glyph-map font`() {
        // The text line must name GlyphMapFontProvider and be followed by a quads line drawn from
        // a mantlegg:fonts/ texture; 19 is the length of "connected (RUNNING)", 9 + 1 + 9
        // characters, so one quad per character, space included.
        assertTrue(Regex("text \"connected \\(RUNNING\\)\" font=GlyphMapFontProvider .*\\n\\s+quads 19 texture=mantlegg:fonts/").containsMatchIn(run("menu", "frame")))
    }
}
