package com.talsatec.kiosk_android.concussion.ui.compose.support

import androidx.compose.runtime.MutableState
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

/**
 * Wraps the text input debounce mechanism: the input state, the subject
 * receiving the text and the subscription to dispose.
 */
data class TextInputDebounceWrapper(
    var state: MutableState<String>,
    val subject: Subject<String>,
    val disposable: Disposable
) {
    /**
     * Internal, so the debounce delay is shared within this module only; callers should use it
     * rather than their own number so all text fields wait the same 100 ms.
     */
    internal companion object {
        /**
         * How long to wait after text input before it is handled, in milliseconds
         */
        const val TEXT_ENTRY_DEBOUNCE_DELAY_MS = 100L
    }
}
