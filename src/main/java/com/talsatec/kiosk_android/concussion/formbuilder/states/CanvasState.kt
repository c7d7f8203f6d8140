/*
 * Holds the state of a drawing-canvas form field whose value is a CanvasData. Copies replace only
 * the value and validation, and errorList checks the value against Required and Custom validators.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.views.templateui.model.CanvasData

data class CanvasState(
    override val element: Any,
    override val id: Long,
    override val value: CanvasData,
    override val validation: BaseState.Validation = BaseState.Validation(BaseState.Validation.State.NOT_SET),
    override val validators: List<Validators> = listOf()
) : BaseState<CanvasData> {
    /**
     * Reports the canvas through its bitmapString instead of toString, so a null or blank bitmap
     * string gives null and the field is left out of the form's data.
     */
    override val data: String?
        get() {
            val collect = value.bitmapString
            return when {
                collect.isNullOrBlank() -> null
                else -> collect
            }
        }

    override fun abstractCopy(value: CanvasData, validation: BaseState.Validation): BaseState<CanvasData> {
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
                        if(value.isEmpty) {
                            add(validator.message)
                        }
                    }
                    is Validators.Custom -> {
                        // The custom function's result is cast to Boolean, so a function returning
                        // anything else throws ClassCastException here.
                        if((validator.function(value) as Boolean).not()) {
                            add(validator.message)
                        }
                    }
                    else -> {
                        // Any other validator kind makes errorList throw instead of being skipped.
                        throw IllegalStateException(
                            "${validator::class.simpleName} validator cannot be called. Did you mean Validators.Custom?"
                        )
                    }
                }
            }
        }
    }

}
