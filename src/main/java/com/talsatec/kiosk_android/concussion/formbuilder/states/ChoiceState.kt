/*
 * Holds a single-choice field as a String that is empty by default. It inherits the base data
 * rule, so an empty choice yields null, and its validation understands only Required and Custom
 * validators.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators

data class ChoiceState(
    override val element: Any,
    override val id: Long,
    override val value: String = "",
    override val validation: BaseState.Validation = BaseState.Validation(BaseState.Validation.State.NOT_SET),
    override val validators: List<Validators> = listOf()
) : BaseState<String> {
    override fun abstractCopy(value: String, validation: BaseState.Validation): BaseState<String> {
        return this.copy(
            value = value,
            validation = validation
        )
    }

    override fun errorList(): List<String> {
        return mutableListOf<String>().apply {
            validators.forEach { validator ->
                when(validator) {
                    is Validators.Required -> {
                        // Required fails only on the empty string; a whitespace-only value still
                        // passes.
                        if(value.isNotEmpty().not()) {
                            add(validator.message)
                        }
                    }
                    is Validators.Custom -> {
                        // Custom functions receive the raw string, and a non-Boolean result makes
                        // the cast throw ClassCastException.
                        if((validator.function(value) as Boolean).not()) {
                            add(validator.message)
                        }
                    }
                    else -> {
                        // Listing any other validator kind makes every toValidated call on this
                        // field throw.
                        throw IllegalStateException(
                            "${validator::class.simpleName} " +
                                "validator cannot be called on checkbox state. Did you mean Validators.Custom?"
                        )
                    }
                }
            }
        }
    }
}
