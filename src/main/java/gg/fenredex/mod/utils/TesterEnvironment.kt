/*
 * Writes a run's log lines to a file in the mod directory and copies them to a log4j Logger. Every
 * print helper sends its message to the logger. The plain ones also always write to the file,
 * while the "IfTester" ones write to it only when tester mode is on.
 */
package gg.fenredex.mod.utils

import gg.fenredex.mod.MantleConstants
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.MantleClientConstants
import gg.fenredex.mod.client.utils.MinecraftUtils

import java.io.File
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import org.apache.logging.log4j.Logger

internal object TesterEnvironment {

    /**
     * Dashes separate hour, minute and second, so the same pattern works both in the log file name
     * and as the line prefix.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH-mm-ss")

    fun runIfTester(block: () -> Unit) {
        if (MantleConstants.testerMode) block.invoke()
    }

    @JvmStatic
    val testerLogFile by lazy {
        File(
            MantleConstants.modDirectory,
            "${OffsetDateTime.now().format(dateTimeFormatter)}.log"
        )
    }

    fun printClean(message: String) {
        testerLogFile.apply {
            // createNewFile does not create missing parent folders, so the mod directory must
            // already exist.
            if (!exists()) createNewFile()
            appendText("$message\n")
        }
    }

    /**
     * Adds a bracketed timestamp in front of the message, which printClean writes unchanged.
     */
    fun print(message: String) = printClean("[${OffsetDateTime.now().format(dateTimeFormatter)}] $message")

    fun printAndInfo(logger: Logger, message: String) {
        print(message)
        logger.info(message)
    }

    fun printIfTesterAndInfo(logger: Logger, message: String) {
        // The file line depends on tester mode, but the logger line is written in either case.
        runIfTester { print(message) }
        logger.info(message)
    }

    fun printAndWarn(logger: Logger, message: String) {
        print(message)
        logger.warn(message)
    }

    fun printAndWarn(logger: Logger, message: String, t: Throwable) {
        print(message)
        logger.warn(message, t)
    }

    fun printIfTesterAndWarn(logger: Logger, message: String) {
        runIfTester { print(message) }
        logger.warn(message)
    }

    fun printIfTesterAndWarn(logger: Logger, message: String, t: Throwable) {
        runIfTester { print(message) }
        logger.warn(message, t)
    }

    fun printAndError(logger: Logger, message: String) {
        print(message)
        logger.error(message)
    }

    fun printAndError(logger: Logger, message: String, t: Throwable) {
        print(message)
        logger.error(message, t)
    }

    fun printIfTesterAndError(logger: Logger, message: String) {
        runIfTester { print(message) }
        logger.error(message)
    }

    fun printIfTesterAndError(logger: Logger, message: String, t: Throwable) {
        runIfTester { print(message) }
        logger.error(message, t)
    }

    fun printTestInfo() {
        // Each summary line goes to the logger at warn level and to the file without a timestamp,
        // even when tester mode is off.
        listOf(
            "Mantle (Mantle, mantlegg v0.5.2 - Minecraft ${MinecraftUtils.getGameVersion()}) Tester Environment:",
            "├─ Local Server URI: ${MantleClientConstants.localServerUri}",
            "├─ Local Server Port: ${MantleClientConstants.localServerPort}",
            "├─ Mod Directory: ${MantleConstants.modDirectory.absolutePath}",
            "├─ Tester Log File: ${testerLogFile.absolutePath}",
            "└─ API Base URL: ${MantleConstants.baseUrl}"
        ).forEach {
            Mantle.logger.warn(it)
            printClean(it)
        }
    }

}
