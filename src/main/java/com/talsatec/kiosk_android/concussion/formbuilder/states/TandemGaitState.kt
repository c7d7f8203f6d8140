/*
 * Holds a tandem gait answer made of three content parts, but only the bottom ChoiceState is
 * validated and reported through data. The Required check and mutateBooleanAnswer both work
 * through that nested state.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation

import kotlin.Pair

data class TandemGaitState(
    override val element: Any,
    override val id: Long,
    override val value: Data,
    override val validation: Validation = Validation(),
    override val validators: List<Validators> = listOf(),
) : BaseState<TandemGaitState.Data> {
    data class Data(
        val topContentData: List<String>?,
        val middleContentData: Pair<String?, List<String>?>,
        val bottomContentData: ChoiceState,
    ) {
        fun mutateBooleanAnswer(value: String): Data {
            return copy(
                bottomContentData = bottomContentData.copy(value = value).toValidated() as ChoiceState,
            )
        }
    }

    override fun abstractCopy(value: Data, validation: Validation): BaseState<Data> {
        return copy(value = value, validation = validation)
    }

    override fun errorList(): List<String> {
        return validators.mapNotNull {
            val result: Boolean = when (it) {
                is Validators.Required -> value.bottomContentData.errorList().isEmpty()
                is Validators.Custom -> it.function(value)
                else -> throw IllegalStateException("${it::class.simpleName} validator cannot be called. Did you mean Validators.Custom?")
            }
            result.onFalse { it.message }
        }
    }

    override val data: String? get() {
        return value.bottomContentData.data
    }
}
