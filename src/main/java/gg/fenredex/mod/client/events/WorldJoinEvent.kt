package gg.fenredex.mod.client.events

/**
 * Posted when a world is loaded on the client.
 */
class WorldJoinEvent
