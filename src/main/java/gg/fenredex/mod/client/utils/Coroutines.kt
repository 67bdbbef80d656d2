/*
 * Runs an action over and over in a coroutine at a fixed rate until the returned job is cancelled.
 */
package gg.fenredex.mod.client.utils

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.scheduleAtFixedRate(timeUnit: TimeUnit, initialDelay: Long = 0L, period: Long, action: () -> Unit): Job {
    return launch {
        delay(timeUnit.toMillis(initialDelay))
        while (isActive) {
            val startTime: Long = System.currentTimeMillis()
            action()
            val endTime: Long = System.currentTimeMillis()
            val duration: Long = endTime - startTime
            // The action's run time is subtracted from the period: with a 1,000 ms period, a 300
            // ms action waits 700 ms, and an action longer than the period is followed by the next
            // run at once.
            val delayTime: Long = timeUnit.toMillis(period) - duration
            if (delayTime > 0)
                delay(delayTime)
        }
    }
}
