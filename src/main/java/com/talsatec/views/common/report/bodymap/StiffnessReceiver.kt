package com.talsatec.views.common.report.bodymap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the body-map broadcasts of a well-being questionnaire: an indication (body area) was
 * added, changed, removed, or should be picked again on the body map. Indications are named by
 * their question id; values are severities and types the indication kinds (1 to 4).
 */
abstract class StiffnessReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val target = intent.getStringExtra(EXTRA_TARGET_INDICATION)
        val valueTarget = intent.getIntExtra(EXTRA_VALUE_TARGET, NO_VALUE)
        val type = intent.getIntExtra(EXTRA_INDICATION_TYPE, NO_VALUE)
        val source = intent.getStringExtra(EXTRA_SOURCE_INDICATION)
        when (intent.action) {
            ACTION_UPDATE -> if (target != null && source != null) {
                updateStiffness(target, valueTarget, source, intent.getIntExtra(EXTRA_VALUE_SOURCE, NO_VALUE), type)
            }
            ACTION_ADD -> if (target != null) addStiffness(target, valueTarget, type)
            ACTION_REMOVE -> if (source != null) removeStiffness(source)
            ACTION_SHOW_SELECTOR -> if (target != null) showStiffnessSelector(target, valueTarget, type)
        }
    }

    protected abstract fun updateStiffness(
        targetIndication: String,
        valueTarget: Int,
        sourceIndication: String,
        valueSource: Int,
        indicationType: Int,
    )

    protected abstract fun addStiffness(targetIndication: String, valueTarget: Int, indicationType: Int)

    protected abstract fun removeStiffness(sourceIndication: String)

    protected abstract fun showStiffnessSelector(targetIndication: String, valueTarget: Int, indicationType: Int)

    companion object {
        const val ACTION_UPDATE = "update_stiffness"
        const val ACTION_ADD = "add_stiffness"
        const val ACTION_REMOVE = "remove_stiffness"
        const val ACTION_SHOW_SELECTOR = "show_stiffness_selector"
        const val EXTRA_TARGET_INDICATION = "target_indication"
        const val EXTRA_VALUE_TARGET = "value_target"
        const val EXTRA_SOURCE_INDICATION = "source_indication"
        const val EXTRA_VALUE_SOURCE = "value_source"
        const val EXTRA_INDICATION_TYPE = "indication_type"

        /** Value of a source indication that matches a row of any value. */
        const val NO_VALUE = -1

        fun sendAdd(context: Context, target: String, value: Int, type: Int) = send(
            context,
            Intent(ACTION_ADD)
                .putExtra(EXTRA_TARGET_INDICATION, target)
                .putExtra(EXTRA_VALUE_TARGET, value)
                .putExtra(EXTRA_INDICATION_TYPE, type),
        )

        fun sendUpdate(context: Context, target: String, value: Int, source: String, sourceValue: Int, type: Int) = send(
            context,
            Intent(ACTION_UPDATE)
                .putExtra(EXTRA_TARGET_INDICATION, target)
                .putExtra(EXTRA_VALUE_TARGET, value)
                .putExtra(EXTRA_SOURCE_INDICATION, source)
                .putExtra(EXTRA_VALUE_SOURCE, sourceValue)
                .putExtra(EXTRA_INDICATION_TYPE, type),
        )

        fun sendRemove(context: Context, source: String) = send(
            context,
            Intent(ACTION_REMOVE).putExtra(EXTRA_SOURCE_INDICATION, source),
        )

        fun sendShowSelector(context: Context, target: String, value: Int, type: Int) = send(
            context,
            Intent(ACTION_SHOW_SELECTOR)
                .putExtra(EXTRA_TARGET_INDICATION, target)
                .putExtra(EXTRA_VALUE_TARGET, value)
                .putExtra(EXTRA_INDICATION_TYPE, type),
        )

        private fun send(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
