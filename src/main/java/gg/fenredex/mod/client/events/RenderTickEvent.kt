package gg.fenredex.mod.client.events

/**
 * Posted once per rendered frame, after the game and its screen have been drawn.
 */
class RenderTickEvent
