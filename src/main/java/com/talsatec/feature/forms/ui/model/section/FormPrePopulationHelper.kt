package com.talsatec.feature.forms.ui.model.section

import com.talsatec.feature.forms.ui.model.section.states.FieldState

/**
 * Turns an answer known before the form opened into the typed answer of its question.
 */
object FormPrePopulationHelper {
    /**
     * Null when the element takes no answer or the text is no acceptable answer for it.
     */
    fun getAnyStateValue(element: BaseElement, value: String): Any? =
        (element as? FieldState<*>)?.let { field ->
            field.withValue(value, null).value?.takeIf { field.withValue(value, null).isValid() }
        }
}
