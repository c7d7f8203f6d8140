/*
 * Follows the delayed-recall countdown across three parts. DelayedRecallTimerHelper starts the
 * service with the time left, DelayedRecallTimerService counts down, and
 * DelayedRecallTimerReceiver passes each broadcast tick to its listener. The service is created by
 * hand from the recorded start intent, and the main looper's clock is moved forward to make it
 * tick.
 */
package com.talsatec.kiosk_android.concussion.feature.delayrecalltimer

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayedRecallTimerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun fiveMinuteCountdownReachesTheListenerAndEnds() {
        DelayedRecallTimerHelper(app).startCountDownTimerService()
        // Robolectric records started services instead of running them; this is the intent the
        // helper sent.
        val started = shadowOf(app).nextStartedService
        assertEquals(5 * 60 * 1000L, started.getLongExtra(DelayedRecallTimerHelper.DELAY_RECALL_TIME_REMAINING, 0))

        val updates = mutableListOf<String>()
        var finished = 0
        DelayedRecallTimerReceiver(app).apply {
            // The receiver is registered before the service starts, so the first tick is not
            // missed.
            register()
            listener = object : DelayedRecallTimerReceiver.DelayRecallTimerListener {
                override fun onTimeRemainingUpdated(timeRemaining: String) {
                    updates += timeRemaining
                }

                override fun onTimerFinished() {
                    finished++
                }
            }
        }
        Robolectric.buildService(DelayedRecallTimerService::class.java, started).create().startCommand(0, 1)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling runs the first tick at once, showing 05:00.
        looper.idle()
        // At one tick per second, 300 − 61 = 239 seconds remain, shown as 03:59.
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(listOf("05:00", "04:59"), updates.take(2))
        assertEquals("03:59", updates.last())
        assertEquals(0, finished)

        looper.idleFor(Duration.ofMinutes(4))
        // Another 240 seconds pass the end. The last update is 00:01, with no 00:00 tick, and the
        // finish is reported once.
        assertEquals("00:01", updates.last())
        assertEquals(1, finished)
        // Finishing leaves the timer's shared preferences empty.
        assertTrue(app.getSharedPreferences(DelayedRecallTimerHelper.DELAY_RECALL_PREFS, Context.MODE_PRIVATE).all.isEmpty())
    }
}
