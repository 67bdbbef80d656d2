package gg.fenredex.mod

import gg.fenredex.app.AppServer
import gg.fenredex.backend.BackendServer
import gg.fenredex.host.GameSession
import gg.fenredex.host.Launcher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import org.java_websocket.WebSocket
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assertions.fail

/**
 * One game per JVM, with the backend on a copy of its data beside the mod directory; the app comes up only after the game
 * has shown the main menu once, so that menu is kept in [beforeApp].
 */
object Game {
    const val A = "00000000-0000-0000-0000-00000000000a"
    const val B = "00000000-0000-0000-0000-00000000000b"
    private val output = ByteArrayOutputStream()
    val baseUrl: String = System.getProperty("mantle.baseUrl")
    val modDir = File(System.getProperty("mantle.modDirectory")).apply { deleteRecursively() }
    val data = File(modDir.parentFile, "backend-data").apply { deleteRecursively(); File(System.getProperty("backend.data")).copyRecursively(this) }
    val backend: BackendServer = BackendServer.start(URI(baseUrl).port, data.toPath())
    /** Text messages the app received, in order. */
    val received = CopyOnWriteArrayList<String>()
    lateinit var app: AppServer
    val session: GameSession
    val beforeApp: String

    init {
        System.setOut(PrintStream(Tee(output, System.out), true))
        session = Launcher.start()
        beforeApp = run("menu", "wait 2", "frame")
        startApp()
        // The connection test checks that this happened.
        runCatching { await(8000) { run("frame").takeIf { "disconnected" !in it && "connected (RUNNING)" in it } } }
    }

    /** Everything printed since the start. */
    fun log() = output.toString()

    fun testerFiles() = modDir.listFiles()!!.filter { it.name.endsWith(".log") }.joinToString { it.readText() }

    fun startApp() {
        app = object : AppServer(Integer.getInteger("mantle.localServerPort")) {
            override fun onMessage(conn: WebSocket, message: String) { received += message; super.onMessage(conn, message) }
        }.apply { start() }
    }

    fun run(vararg lines: String) = lines.joinToString("") { session.run(it) }

    /** Polls [probe] until it gives a value. */
    fun <T : Any> await(millis: Long = 5000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) probe()?.let { return it } ?: Thread.sleep(100)
        return probe() ?: fail("nothing came within $millis ms; output:\n" + log().takeLast(3000))
    }

    /** Runs the lines, then waits for the app to have received something containing [expect]; gives all received. */
    fun stats(vararg lines: String, expect: String): String {
        received.clear()
        run(*lines)
        return await { received.joinToString("\n").takeIf { expect in it } }
    }

    /** Waits for the frame to contain [text]. */
    fun frameWith(text: String, millis: Long = 5000) = await(millis) { run("frame").takeIf { text in it } }

    /** Ids of the zombies a command spawned. */
    fun zombies(out: String) = Regex("Zombie'/(\\d+)]").findAll(out).map { it.groupValues[1] }.toList()

    fun assertHas(text: String, vararg parts: String) = parts.forEach { assertTrue(it in text, "missing $it in:\n$text") }
}

/** Game output comes from other threads while [Game] is still being made, so this must not touch it. */
private class Tee(val a: OutputStream, val b: OutputStream) : OutputStream() {
    override fun write(x: Int) = write(byteArrayOf(x.toByte()), 0, 1)
    override fun write(x: ByteArray, off: Int, len: Int) { a.write(x, off, len); b.write(x, off, len) }
}
