package com.talsatec.feature.common.utils

/**
 * The current time, behind a class so that it can be replaced in tests.
 */
open class CurrentTimeProvider {
    /**
     * Milliseconds since the Unix epoch. This is wall-clock time, so it can jump backwards when
     * the device clock is changed.
     */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
