/*
 * Supplies creation extras for a view model scoped to the host activity: the caller's producer
 * result if non-null, otherwise the activity's defaults.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SectionSignOffActivityCreationExtras(private val extrasProducer: Function0<CreationExtras?>?, private val thisActivityViewModels: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
