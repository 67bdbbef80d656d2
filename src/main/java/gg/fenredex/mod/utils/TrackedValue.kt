package gg.fenredex.mod.utils

/**
 * One watched value of an entity's metadata: its watcher id and the value.
 */
data class TrackedValue<T>(val id: Int, val value: T)
