package com.talsatec.views.common.utility

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Helpers for showing errors and short alerts; calls with a missing host do nothing.
 */
object AlertUtils {
    /**
     * Shows an error dialog with a single OK button. Nothing is shown when the activity is gone.
     */
    fun showError(activity: Activity?, @StringRes messageId: Int, onOk: DialogInterface.OnClickListener?) {
        // Showing a dialog on a finishing activity fails with a bad window token, so the dialog is
        // skipped instead.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok, onOk)
            .show()
    }

    /**
     * Shows a short one-line alert over the current screen.
     */
    fun broadcastToastAlertSingleLineIntent(context: Context?, message: String) {
        // A null context shows nothing.
        context ?: return
        // Using the application context keeps the toast from holding the activity.
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
