package gg.fenredex.mod.client.notifications

import com.google.gson.JsonElement

/**
 * A message shown on screen for [duration] milliseconds, with an optional action for the app.
 */
data class Notification(
    val title: String,
    val message: String,
    val duration: Int = 5000,
    val action: Action? = null,
) {
    /**
     * What the app does with the notification: [type] names it, [serializedData] carries its data.
     */
    data class Action(val type: String, val serializedData: JsonElement?)
}
