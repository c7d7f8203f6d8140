package com.talsatec.kiosk_android.concussion.viewmodel

import androidx.lifecycle.Observer

class StaticCachedNavEventObserver(
    val onChangedWithCache: (NavEvent) -> Unit
): Observer<NavEvent> {

    companion object {
        // Shared by all instances, so an event already delivered is not delivered again
        private var lastValue: NavEvent? = null
    }

    /**
     * Since lastValue is shared by every instance, an event delivered through one observer is
     * skipped by any other observer or any later one. Only a value that is not equal to the last
     * one is forwarded.
     */
    override fun onChanged(value: NavEvent) {
        if (value != lastValue) {
            lastValue = value
            this.onChangedWithCache(value)
        }
    }
}
