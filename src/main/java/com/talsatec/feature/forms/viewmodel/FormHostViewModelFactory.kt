/*
 * Declares a Dagger assisted factory that builds FormHostViewModel from runtime FormHostArgs,
 * matched through the ARG_FORM_HOST identifier.
 */
package com.talsatec.feature.forms.viewmodel

import com.talsatec.feature.forms.ui.model.FormHostArgs

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface FormHostViewModelFactory {

    fun create(@Assisted(ARG_FORM_HOST) formHostArgs: FormHostArgs): FormHostViewModel

    companion object {
        internal const val ARG_FORM_HOST = "arg_form_host"
    }
}
