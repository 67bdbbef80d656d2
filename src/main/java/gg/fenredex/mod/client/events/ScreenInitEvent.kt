/*
 * Wraps the screen being initialised; a plain class, so equality is identity.
 */
package gg.fenredex.mod.client.events

import net.minecraft.client.gui.GuiScreen

class ScreenInitEvent(val screen: GuiScreen)
