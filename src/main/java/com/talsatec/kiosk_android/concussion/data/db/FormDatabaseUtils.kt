/*
 * Extension helpers that write form state into the FormField table through the controller's DAO,
 * one row per stored value.
 */
package com.talsatec.kiosk_android.concussion.data.db

import com.talsatec.kiosk_android.concussion.data.db.model.FormField
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.FormState

/**
 * Saves a [BaseState] under the provided form id.
 */
fun LegacyFormDatabaseController.saveBaseState(formId: Int, baseState: BaseState<*>) {
    // A null data writes nothing and leaves any earlier row for that id untouched.
    baseState.data?.let {
        formFieldDao().insert(FormField(formId, baseState.id, it))
    }
}

/**
 * Saves a [FormState].
 */
fun LegacyFormDatabaseController.saveFormState(formState: FormState<*>) {
    formState.getData().forEach {
        // Each entry becomes its own row, keyed by the entry key as the element id.
        formFieldDao().insert(FormField(formState.id, it.key, it.value))
    }
}
