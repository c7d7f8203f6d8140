/*
 * Base broadcast receiver that calls a subclass hook only when the start_collection action
 * arrives.
 */
package com.talsatec.views.common.report

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class AnswerCollectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action, including a null one, is ignored.
        if (Action.START_COLLECTION == intent.action) {
            onCollectionRequested()
        }
    }

    protected abstract fun onCollectionRequested()

    interface Action {
        companion object {
            const val START_COLLECTION = "start_collection"
        }
    }
}
