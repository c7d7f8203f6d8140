/*
 * Holds a multi-select answer as an immutable list: mutateAdd, mutateRemove and abstractCopy each
 * return a changed copy, errorList maps the configured validators to messages, and data flattens
 * the selection into one string.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation

data class SelectState(
    override val element: Any,
    override val id: Long,
    override val value: List<String> = listOf(),
    override val validation: Validation = Validation(),
    override val validators: List<Validators> = listOf()
) : BaseState<List<String>> {
    override fun abstractCopy(value: List<String>, validation: Validation): BaseState<List<String>> {
        return copy(value = value, validation = validation)
    }

    /**
     * List.plus appends, so adding an entry that is already selected creates a duplicate that
     * counts toward Min and Max.
     */
    fun mutateAdd(value: String): SelectState {
        return copy(value = this.value.plus(value))
    }

    /**
     * List.minus with one element removes only its first occurrence; a value that is not in the
     * list leaves it unchanged.
     */
    fun mutateRemove(value: String): SelectState {
        return copy(value = this.value.minus(value))
    }

    override fun errorList(): List<String> {
        // Only Min, Max, Required and Custom apply to a list; any other validator throws instead
        // of producing a message.
        return validators.mapNotNull {
            when (it) {
                is Validators.Min -> validateMin(it.limit)
                is Validators.Max -> validateMax(it.limit)
                is Validators.Required -> validateRequired()
                is Validators.Custom -> validateCustom(it.function)
                else -> throw IllegalStateException("${it::class.simpleName} validator cannot be called on checkbox state. Did you mean Validators.Custom?")
            }.onFalse { it.message }
        }
    }

    private fun validateMin(limit: Int): Boolean {
        return value.size >= limit
    }

    private fun validateMax(limit: Int): Boolean {
        return value.size <= limit
    }

    private fun validateRequired(): Boolean {
        return value.isNotEmpty()
    }

    private fun validateCustom(function: (List<String>) -> Boolean): Boolean {
        return function(value)
    }

    override val data: String? get() {
        // For ["a", "b"] this gives "a,b"; an empty list joins to an empty string, which ifEmpty
        // turns into null.
        return value.joinToString(",").ifEmpty { null }
    }
}
