/*
 * Turns matching local broadcast intents into Message callbacks, reading a parcelable from a fixed
 * extras key with the getter suited to the Android version.
 */
package com.talsatec.views.templateui.compose

import android.os.Build
import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.talsatec.views.common.model.Message

@Composable
fun MessageBroadcastReceiverComposable(
    action: String,
    updatedMessage: (Message) -> Unit,
) {
    LocalBroadcastReceiverComposable(action = action) { intent ->
        if (intent.action == action) {
            intent.extras?.let { bundle ->
                val message = when {
                    // Android 13 and later use the typed getter; older versions cast the value and
                    // get null when it is not a Message.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        bundle.getParcelable(
                            "emit_message_content_key",
                            Message::class.java
                        )
                    else ->
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("emit_message_content_key") as? Message
                }
                // Null messages and messages with blank text are dropped.
                message?.takeIf { !it.text.isBlank() }?.let { updatedMessage(it) }
            }
        }
    }
}
