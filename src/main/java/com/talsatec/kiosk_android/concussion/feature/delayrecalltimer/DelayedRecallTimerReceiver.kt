/*
 * Listens for the update broadcasts that DelayedRecallTimerService sends and passes them on to a
 * listener. register must be called before any update can arrive. Each broadcast's TimerState
 * extra is unpacked. A Running state stores and forwards its time text. A Finished state notifies
 * the listener, unregisters this receiver and clears the shared preference file.
 */
package com.talsatec.kiosk_android.concussion.feature.delayrecalltimer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper.Companion.DELAY_RECALL_PREFS
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper.Companion.DELAY_RECALL_TIMER_UPDATE

class DelayedRecallTimerReceiver(private val context: Context) : BroadcastReceiver() {
    var listener: DelayRecallTimerListener? = null
    /**
     * Holds the last time text from a Running state. It keeps that value after the timer finishes.
     */
    var timeRemainingResult: String? = null

    internal fun register() {
        val filter = IntentFilter().apply {
            addAction(DELAY_RECALL_TIMER_UPDATE)
        }
        // From Android 13 a registration must state whether it is exported. Not exported limits it
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    private fun unregister() {
        context.unregisterReceiver(this)
        clearPrefs()
    }

    override fun onReceive(ctx: Context?, intent: Intent?) {
        handleIntent(intent)
    }

    /**
     * Returns null for a null intent, for missing extras, or for an extra that is not a
     * TimerState. handleIntent ignores a null result.
     */
    private fun getStateFromIntent(intent: Intent?): DelayedRecallTimerService.TimerState<*>? =
        intent?.let {
            it.extras?.getSerializable(
                DelayedRecallTimerHelper.DELAY_RECALL_TIME_REMAINING
            ) as? DelayedRecallTimerService.TimerState<*>
        }

    private fun handleIntent(intent: Intent?) {
        when (val state = getStateFromIntent(intent)) {
            is DelayedRecallTimerService.TimerState.Running -> {
                timeRemainingResult = state.data
                listener?.onTimeRemainingUpdated(state.data)
            }

            is DelayedRecallTimerService.TimerState.Finished -> {
                // The listener is told before this receiver unregisters. After that, no further
                // updates are received.
                listener?.onTimerFinished()
                unregister()
            }

            null -> Unit
        }
    }

    private fun clearPrefs() {
        // clear removes every key in the file, including the start and target times written by
        // DelayedRecallTimerHelper.
        context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE).edit().clear()
            .apply()
    }

    interface DelayRecallTimerListener {
        fun onTimeRemainingUpdated(timeRemaining: String)
        fun onTimerFinished()
    }
}
