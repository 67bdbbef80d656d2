/*
 * Keeps on-screen notifications in a Window of its own. push may be called from any thread: it
 * hands the work to the game thread, which builds a title-and-message box, adds it to the window
 * and records its expiry. Each render tick drops expired boxes from the list and the window
 * together, and draws only while boxes remain.
 */
package gg.fenredex.mod.client.notifications

import com.google.gson.JsonElement
import gg.essential.elementa.ElementaVersion
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIContainer
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.Window
import gg.essential.elementa.constraints.ChildBasedMaxSizeConstraint
import gg.essential.elementa.constraints.ChildBasedSizeConstraint
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.childOf
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels
import gg.essential.elementa.dsl.toConstraint
import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.Mantle
import gg.fenredex.mod.client.events.RenderTickEvent
import gg.fenredex.mod.client.gui.MantlePalette
import gg.fenredex.mod.client.utils.executeOnMainThread

/**
 * Shows pushed notifications in the top right corner, stacked, each for its duration.
 */
object NotificationManager {
    private class Shown(val component: UIComponent, val expiresAt: Long)

    private val window = Window(ElementaVersion.V5)

    /**
     * Touched on the game thread only; pushes from other threads are handed over to it.
     */
    private val shown = mutableListOf<Shown>()

    fun initialize() {
        Mantle.eventBus.on<RenderTickEvent> {
            val now = System.currentTimeMillis()
            // Removing the component inside the predicate keeps the window's children and the list
            // in step. A box pushed at 1000 ms with the default 5000 ms expires at 6000 and is
            // removed on the first frame at or after that.
            shown.removeAll { (it.expiresAt <= now).also { expired -> if (expired) window.removeChild(it.component) } }
            if (shown.isNotEmpty()) window.draw(UMatrixStack())
        }
    }

    fun push(notification: Notification) = executeOnMainThread {
        val box = UIContainer().constrain {
            x = 10.pixels(alignOpposite = true)
            // Each box sits 5 pixels below the one before it, so later boxes stack beneath earlier
            // ones.
            y = SiblingConstraint(5f)
            width = ChildBasedMaxSizeConstraint()
            height = ChildBasedSizeConstraint()
        } childOf window

        UIText(notification.title).constrain {
            color = MantlePalette.text.toConstraint()
            fontProvider = Mantle.bahnschriftFontProvider
        } childOf box

        UIText(notification.message).constrain {
            y = SiblingConstraint(2f)
            color = MantlePalette.text.toConstraint()
            fontProvider = Mantle.bahnschriftFontProvider
        } childOf box

        // A duration of zero or less expires on the next frame.
        shown += Shown(box, System.currentTimeMillis() + notification.duration)
    }

    /**
     * Pushes a notification read from a packet; the action pairs its type with its data.
     */
    fun pushDeserialized(title: String, message: String, duration: Int, action: Pair<String, JsonElement>?) =
        push(Notification(title, message, duration, action?.let { Notification.Action(it.first, it.second) }))
}
