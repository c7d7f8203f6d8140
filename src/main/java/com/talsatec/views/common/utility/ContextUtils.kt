/*
 * Context extensions: one reads the is_tablet boolean resource once and caches it in a file-level
 * variable, and the other wraps text and a snackbar type in a Message and sends it as a local
 * broadcast under the given action.
 */
package com.talsatec.views.common.utility

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talsatec.views.common.R
import com.talsatec.views.common.model.Message
import com.talsatec.views.common.model.SnackbarType

@Suppress("java:S4973")
private var cachedIsTablet: Boolean? = null

fun Context.isTablet(): Boolean {
    // The cache is process-wide, so the first Context's answer is returned for every later call,
    // even if the configuration changes.
    return cachedIsTablet ?: resources.getBoolean(R.bool.is_tablet).also { value ->
        cachedIsTablet = value
    }
}

fun Context.emitMessageBroadcastReceiver(
    action: String,
    text: String,
    type: SnackbarType = SnackbarType.ERROR,
) {
    val message = Message(
        text = text,
        type = type,
    )
    val intent = Intent(action)
    intent.putExtra("emit_message_content_key", message)
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}
