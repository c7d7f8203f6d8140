/*
 * Returns the host activity's view model store, so view models obtained through it are shared with
 * the activity rather than this fragment.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SectionSignOffActivityViewModelStore(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
