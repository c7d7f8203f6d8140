/*
 * States for the form template list: loading, failed, no templates, or loaded with the templates
 * to show.
 */
package com.talsatec.kiosk_android.legacy.forms.state

import com.talsatec.data.common.model.FormTemplate

/**
 * State for the 'Forms' list fragment
 */
sealed interface LegacyFormsState {
    object Loading : LegacyFormsState
    object Error : LegacyFormsState
    object Empty : LegacyFormsState
    data class Complete(
        val formTemplates: List<FormTemplate>,
    ) : LegacyFormsState
}
