/*
 * Holds a single text answer and checks it against each configured validator; the when in
 * errorList has no else branch and covers every Validators kind with a text-specific check. Min
 * and Max count characters, while MinValue and MaxValue compare the parsed number.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Patterns
import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation
import com.talsatec.kiosk_android.concussion.formbuilder.isNumeric

data class TextFieldState(
    override val element: Any,
    override val id: Long,
    override val value: String = "",
    override val validation: Validation = Validation(),
    override val validators: List<Validators> = listOf(),
) : BaseState<String> {
    override fun abstractCopy(value: String, validation: Validation): BaseState<String> {
        return copy(value = value, validation = validation)
    }

    override fun errorList(): List<String> {
        // Each check's Boolean goes through onFalse with that validator's message, and mapNotNull
        // drops the null results, leaving one entry for each reported failure.
        return validators.mapNotNull {
            when (it) {
                is Validators.Email -> validateEmail()
                is Validators.Required -> validateRequired()
                is Validators.Min -> validateMinChars(it.limit)
                is Validators.Max -> validateMaxChars(it.limit)
                is Validators.Custom -> validateCustom(it.function)
                is Validators.MinValue -> validateMinValue(it.limit)
                is Validators.MaxValue -> validateMaxValue(it.limit)
            }.onFalse { it.message }
        }
    }

    private fun validateCustom(function: (String) -> Boolean): Boolean = function(value)

    private fun validateEmail(): Boolean {
        // matches() needs the whole value, not just part of it, to fit the pattern.
        return Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

    private fun validateRequired(): Boolean {
        return value.isNotEmpty()
    }

    private fun validateMaxChars(limit: Int): Boolean {
        return value.length <= limit
    }

    private fun validateMinChars(limit: Int): Boolean {
        return value.length >= limit
    }

    private fun validateMinValue(limit: Int): Boolean {
        return value.isNumeric() && value.toDouble() >= limit
    }

    private fun validateMaxValue(limit: Int): Boolean {
        return value.isNumeric() && value.toDouble() <= limit
    }
}
