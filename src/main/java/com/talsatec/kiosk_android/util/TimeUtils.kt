package com.talsatec.kiosk_android.util

/**
 * Rounds the milliseconds a countdown reports to the nearest whole [interval], so a tick that
 * arrives a few milliseconds late still counts as its full step: 19994 with 1000 gives 20000.
 */
fun Long.toTimeLeftInMilliseconds(interval: Long): Long = (this + interval / 2) / interval * interval
