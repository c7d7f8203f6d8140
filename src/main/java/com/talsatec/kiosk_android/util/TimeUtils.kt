package com.talsatec.kiosk_android.util

/**
 * Rounds the milliseconds a countdown has left up to a whole [interval], so a timer that ticks
 * slightly late (19 998 ms left) still shows the full step (20 000 ms) and reaches 0 only when it
 * is done.
 */
fun Long.toTimeLeftInMilliseconds(interval: Long): Long =
    ((this + interval - 1) / interval) * interval
