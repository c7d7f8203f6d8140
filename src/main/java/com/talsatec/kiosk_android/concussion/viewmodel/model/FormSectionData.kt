/*
 * Holds one form section's FormState together with a cached isValid flag. Every mutation goes
 * through toUpdatedFormState, which copies the data and recomputes isValid from the new state, so
 * callers never set validity by hand and the flag cannot drift from the fields.
 */
package com.talsatec.kiosk_android.concussion.viewmodel.model

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.FormState

data class FormSectionData(
    @Deprecated(message = "Will be removed in future implementation") val formElement: FormElement,
    val formState: FormState<BaseState<*>>,
    val isValid: Boolean
) {

    fun toUpdatedFormState(formState: FormState<BaseState<*>>) = copy(
        formState = formState,
        isValid = formState.isValid()
    )

    @Throws(ClassCastException::class)
    fun <U> mutateFieldValue(
        id: Long,
        value: U
    ) = toUpdatedFormState(formState.mutateFieldValue(id = id, value = value))

    // Looks up the field of type U with the given id and applies the mutation to its current value
    @Throws(ClassCastException::class, NullPointerException::class)
    inline fun <reified U : BaseState<*>, V> mutateFieldValue(
        id: Long,
        crossinline mutation: (V) -> V
    ): FormSectionData {
        // Only fields that are instances of U are searched, and the first one whose id matches
        // wins; if none matches, requireNotNull throws.
        val field = requireNotNull(formState.fields.filterIsInstance<U>().firstOrNull { it.id == id })
        @Suppress("UNCHECKED_CAST")
        val current = field.value as V
        return toUpdatedFormState(formState.mutateFieldValue(id = id, value = mutation(current)))
    }

    fun toValidated(): FormSectionData {
        val updated = formState.toValidated()
        return copy(formState = updated, isValid = updated.isValid())
    }

}
