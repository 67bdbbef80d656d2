/*
 * Carries the client player about to be rendered, posted before drawing.
 */
package gg.fenredex.mod.client.events

import net.minecraft.client.entity.AbstractClientPlayer

data class PlayerRenderEvent(val player: AbstractClientPlayer)
