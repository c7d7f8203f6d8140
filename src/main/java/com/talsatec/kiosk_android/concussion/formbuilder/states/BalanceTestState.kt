/*
 * Holds one balance stance of a form as an immutable Data: the optional checklist, the error-count
 * text field and the seconds left. Each change makes a copy, through the mutate helpers and
 * abstractCopy. data exposes the error field's own data. errorList() runs the validators against
 * the timer and against the whole Data.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation

/**
 * One balance stance: its checklist, the 20 second timer and the error counter. The data is the
 * error count.
 */
data class BalanceTestState(
    override val element: FormElement,
    override val id: Long,
    override val value: Data,
    override val validation: Validation = Validation(),
    override val validators: List<Validators> = listOf(),
) : BaseState<BalanceTestState.Data> {
    /**
     * Both mutate helpers return a changed copy and leave this Data as it was, so a state holding
     * it never sees an in-place change.
     */
    data class Data(
        val checkListTitle: String?,
        val checkList: List<String>?,
        val numOfErrors: TextFieldState,
        val secondsLeft: Long = 20,
    ) {
        fun mutateSecondsLeft(secondsLeft: Long): Data = copy(secondsLeft = secondsLeft)

        fun mutateErrorCount(count: String): Data = copy(numOfErrors = numOfErrors.copy(value = count))
    }

    override val data: String?
        get() = value.numOfErrors.data

    override fun abstractCopy(value: Data, validation: Validation): BaseState<Data> {
        return copy(value = value, validation = validation)
    }

    override fun errorList(): List<String> {
        return validators.mapNotNull {
            // Required passes once the stance timer has run down to zero.
            val result: Boolean = when (it) {
                is Validators.Required -> value.secondsLeft <= 0
                is Validators.Custom -> it.function(value)
                else -> throw IllegalStateException("${it::class.simpleName} validator cannot be called. Did you mean Validators.Custom?")
            }
            // A passing rule maps to null and drops out, so an empty list means the stance is
            // valid. For example, Required with 5 seconds left yields its message, and with 0
            // seconds left yields nothing.
            result.onFalse { it.message }
        }
    }
}
