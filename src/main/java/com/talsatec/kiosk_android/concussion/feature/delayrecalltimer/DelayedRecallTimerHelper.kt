/*
 * Starts the delay-recall countdown service with a remaining time worked out from shared
 * preferences. Each start first stops any running service and removes the stored target time. It
 * then stores a target time and the start time. It passes target minus now to the service as an
 * intent extra.
 */
package com.talsatec.kiosk_android.concussion.feature.delayrecalltimer

import android.content.Context
import android.content.Intent

class DelayedRecallTimerHelper(private val context: Context) {

    fun startCountDownTimerService() {
        // Stopping first also deletes the stored target time. Because of that, the lookup below
        // never finds an earlier target.
        stopService()
        val serviceIntent = Intent(context, DelayedRecallTimerService::class.java)
        val timeRemaining = getCountDownTimeRemaining()
        serviceIntent.putExtra(DELAY_RECALL_TIME_REMAINING, timeRemaining)
        context.startService(serviceIntent)
    }

    private fun stopService() {
        context.stopService(Intent(context, DelayedRecallTimerService::class.java))
        removeTargetTimeFromSharedPreferences()
    }

    private fun removeTargetTimeFromSharedPreferences() {
        if (context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE)
                .contains(DELAY_RECALL_TARGET_TIME)
        ) {
            context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE).edit()
                .remove(DELAY_RECALL_TARGET_TIME).apply()
        }
    }

    private fun getCountDownTimeRemaining(): Long {
        val currentTime = System.currentTimeMillis()
        // When no target is stored, the default is now plus five minutes. After stopService has
        // removed the key, this default is what applies: at time T the target becomes T + 300000.
        val targetTime = context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE)
            .getLong(DELAY_RECALL_TARGET_TIME, currentTime + FIVE_MINUTES_IN_MILLIS)
        // Only a missing target is written, so a target that is already stored is kept unchanged.
        if (!context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE)
                .contains(DELAY_RECALL_TARGET_TIME)
        ) {
            context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE).edit()
                .putLong(DELAY_RECALL_TARGET_TIME, targetTime).apply()
        }
        context.getSharedPreferences(DELAY_RECALL_PREFS, Context.MODE_PRIVATE).edit()
            .putLong(DELAY_RECALL_START_TIME, currentTime).apply()

        // Example: a target of T + 300000 read at time T returns 300000 ms.
        return targetTime - currentTime
    }

    companion object {
        private const val DELAY_RECALL_START_TIME = "DELAY_RECALL_START_TIME"
        private const val DELAY_RECALL_TARGET_TIME = "DELAY_RECALL_TARGET_TIME"
        const val DELAY_RECALL_PREFS = "DELAY_RECALL_PREFS"
        const val DELAY_RECALL_TIME_REMAINING = "DELAY_RECALL_TIME_REMAINING"
        const val DELAY_RECALL_TIMER_UPDATE = "DELAY_RECALL_TIMER_UPDATE"
        const val FIVE_MINUTES_IN_MILLIS: Long = 5 * 60 * 1000L
    }
}
