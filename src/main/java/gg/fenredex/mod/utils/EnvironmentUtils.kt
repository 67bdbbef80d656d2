package gg.fenredex.mod.utils

import net.minecraft.launchwrapper.Launch

/**
 * Whether the game is running in a deobfuscated environment.
 */
internal fun isDevelopmentEnvironment() =
    Launch.blackboard["fml.deobfuscatedEnvironment"] != false
