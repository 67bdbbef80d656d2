package gg.fenredex.mod.client.events

/**
 * Posted once per client tick, at the start of the tick.
 */
class ClientTickEvent
