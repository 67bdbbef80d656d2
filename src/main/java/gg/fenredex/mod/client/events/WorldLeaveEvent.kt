package gg.fenredex.mod.client.events

/**
 * Posted when a world is unloaded on the client.
 */
class WorldLeaveEvent
