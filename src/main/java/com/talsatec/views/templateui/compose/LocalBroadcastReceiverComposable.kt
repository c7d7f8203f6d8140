/*
 * Registers a LocalBroadcastManager receiver for one action while the composable is in composition
 * and passes each matching intent to the caller's callback. The effect unregisters the receiver on
 * dispose, and registers a new one when the context or action changes.
 */
package com.talsatec.views.templateui.compose

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives this app's local broadcasts for [action] while in composition; the receiver is
 * unregistered when the composable leaves.
 */
@Composable
fun LocalBroadcastReceiverComposable(
    action: String,
    onReceive: (Intent) -> Unit,
) {
    val context = LocalContext.current
    // Read through updated state so a new onReceive lambda takes effect without registering the
    // receiver again.
    val currentOnReceive by rememberUpdatedState(onReceive)
    DisposableEffect(context, action) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                currentOnReceive(intent)
            }
        }
        val manager = LocalBroadcastManager.getInstance(context)
        manager.registerReceiver(receiver, IntentFilter(action))
        onDispose { manager.unregisterReceiver(receiver) }
    }
}
