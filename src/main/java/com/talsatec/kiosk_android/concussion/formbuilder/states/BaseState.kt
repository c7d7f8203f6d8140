package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators

/**
 * Interface outlining the intended behaviour of a state object passed in to the Screen composables.
 */
interface BaseState<T> {
    val element: Any
    val id: Long
    val value: T
    val validation: Validation
    val validators: List<Validators>

    /**
     * Returns the plaintext representation of the field [value]
     */
    val data: String?
        get() {
            // An empty string is reported as null so blank fields drop out of collected form data;
            // whitespace is kept as a value.
            return when (val collect = value.toString()) {
                "" -> null
                else -> collect
            }
        }

    /**
     * Returns an instance of this class with an updated [value] and [validation]
     */
    fun abstractCopy(value: T = this.value, validation: Validation = this.validation): BaseState<T>

    /**
     * Validation step called for each validator in validators list
     * @return list of error messages, empty if no errors were found
     */
    @Suppress("FunctionName")
    fun errorList(): List<String> = listOf()

    @Deprecated(message = "Validation operation should mutate", replaceWith = ReplaceWith("toValidated()"))
    fun validate(): Boolean {
        return errorList().isEmpty()
    }

    /**
     * Returns a copy of the state with validation information included
     */
    fun toValidated(): BaseState<T> {
        // Errors are computed once and reused, so the state and the error list always agree.
        val errors = errorList()
        return abstractCopy(
            value = value,
            validation = if (errors.isEmpty()) {
                // A valid result carries an empty error list, clearing any errors from an earlier
                // run.
                Validation(Validation.State.VALID)
            } else {
                Validation(Validation.State.INVALID, errors)
            }
        )
    }

    data class Validation(
        val state: State = State.NOT_SET,
        val errors: List<String> = listOf()
    ) {
        /**
         * NOT_SET marks a field that has never been validated, which counts as not valid at form
         * level.
         */
        enum class State {
            NOT_SET,
            VALID,
            INVALID
        }
    }
}
