/*
 * Supplies ViewModel creation extras: the producer's result if the producer exists and returns
 * non-null, otherwise the host activity's default extras.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
