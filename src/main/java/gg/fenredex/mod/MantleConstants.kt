package gg.fenredex.mod

import java.io.File

/**
 * Settings read once from system properties, so a run can point the mod at another directory or
 * backend.
 */
object MantleConstants {
    val debugMode: Boolean = System.getProperty("mantle.debug", "false").toBoolean()
    val testerMode: Boolean = System.getProperty("mantle.tester", "false").toBoolean()

    /**
     * Relative paths resolve against the working directory; the directory is created if missing.
     */
    val modDirectory: File = File(System.getProperty("mantle.modDirectory", "run/mantle")).apply { mkdirs() }

    /**
     * Base URL of the backend API, without a trailing slash.
     */
    val baseUrl: String = System.getProperty("mantle.baseUrl", "http://localhost:8090").removeSuffix("/")
}
