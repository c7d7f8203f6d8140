/*
 * Runs a one-second CountDownTimer for the remaining time passed in by DelayedRecallTimerHelper
 * and reports its progress as broadcasts. Each tick formats the time left as minutes and seconds
 * and sends a Running state. The end of the countdown sends Finished. Both go out under
 * DELAY_RECALL_TIMER_UPDATE, limited to this app's package, for DelayedRecallTimerReceiver.
 * Destroying the service or removing its task stops the service and cancels the timer.
 */
package com.talsatec.kiosk_android.concussion.feature.delayrecalltimer

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper.Companion.DELAY_RECALL_TIMER_UPDATE
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper.Companion.DELAY_RECALL_TIME_REMAINING
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper.Companion.FIVE_MINUTES_IN_MILLIS
import com.talsatec.kiosk_android.util.toTimeLeftInMilliseconds
import java.io.Serializable

class DelayedRecallTimerService : Service() {

    /**
     * Assigned only by startTimer, so it stays unset until a start intent arrives.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            // A missing extra falls back to five minutes. A null intent, as can follow a
            // START_STICKY restart, starts no timer.
            startTimer(it.getLongExtra(DELAY_RECALL_TIME_REMAINING, FIVE_MINUTES_IN_MILLIS))
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopService()
    }

    private fun startTimer(startTime: Long) {
        // Counts down startTime in steps of oneSecondMillis. onTick receives the milliseconds
        // still left.
        countDownTimer = object : CountDownTimer(startTime, oneSecondMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val remainingTime =
                    millisUntilFinished.toTimeLeftInMilliseconds(oneSecondMillis) / 1000
                // Example: 125 seconds left gives 2 minutes and 5 seconds, which is formatted as
                // 02:05.
                val minutes = remainingTime / 60
                val seconds = remainingTime % 60
                val timeString = minutes.millisToTimeString() + ":" + seconds.millisToTimeString()
                sendUpdateBroadcast(TimerState.Running(timeString))
            }

            override fun onFinish() {
                sendUpdateBroadcast(TimerState.Finished)
            }
        }
        // start is posted to the main looper instead of being called directly, so it runs after
        // onStartCommand has returned.
        Handler(Looper.getMainLooper()).post { countDownTimer.start() }
    }

    fun sendUpdateBroadcast(timeRemaining: TimerState<*>) {
        val intent = Intent()
        intent.action = DELAY_RECALL_TIMER_UPDATE
        // setPackage limits delivery to receivers in this app's package.
        intent.setPackage(packageName)
        intent.putExtra(DELAY_RECALL_TIME_REMAINING, timeRemaining)
        sendBroadcast(intent)
    }

    fun Long.millisToTimeString(): String {
        // Despite its name, this pads any whole number to at least two digits: 5 becomes 05, and
        // 12 stays 12.
        return toString().padStart(2, '0')
    }

    /**
     * countDownTimer is lateinit, so it is only cancelled once a timer has been
     * created.
     */
    private fun stopService() {
        stopSelf()
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
    }

    /**
     * Serializable so that a state can travel as an intent extra and be read back by the receiver
     * with getSerializable.
     */
    sealed class TimerState<out T> : Serializable {
        data class Running(val data: String) : TimerState<String>()

        object Finished : TimerState<Nothing>()
    }

    companion object {
        private const val oneSecondMillis: Long = 1000
    }
}
