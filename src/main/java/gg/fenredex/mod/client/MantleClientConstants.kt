package gg.fenredex.mod.client

/**
 * Where the local connection to the desktop app goes; system properties can change both.
 */
object MantleClientConstants {
    val localServerUri: String = System.getProperty("mantle.localServerUri", "ws://localhost")
    val localServerPort: Int = Integer.getInteger("mantle.localServerPort", 4767)
}
