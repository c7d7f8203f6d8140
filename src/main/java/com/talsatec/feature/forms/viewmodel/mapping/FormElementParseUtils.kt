package com.talsatec.feature.forms.viewmodel.mapping

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.model.forms.FormElementType
import com.talsatec.feature.forms.data.network.model.CustomParamsHelper
import com.talsatec.views.templateui.model.Choice

/**
 * Determines if a [FormElement] should count towards a total.
 * Counts towards totals [Group]s questions and possibly [Group] itself.
 * - FormElementType.LayoutsContent elements are not included
 * - DateRange type's casted as Group are only counted if they have a mandatory date attached
 * - Other fields are only counted if they aren't optional, and are either repeatable or have no condition. (leaf nodes)
 */
fun FormElement.isCounted(): Boolean {
    // Only the element's own type and config decide this; children are judged separately when the
    // tree is flattened, so a group and its questions can both count.
    return when (this.elementType) {
        FormElementType.LayoutsContent.id -> false
        FormElementType.LayoutsGroup.id -> {
            val groupCustomParams = CustomParamsHelper.Group.parse(config.customParams)
            val isDateRange = groupCustomParams.type == CustomParamsHelper.Group.Type.DATE_RANGE
            val hasRightSize = this.formElements.size == 2
            // Optional is nullable, so only an explicit false makes a date mandatory; null is
            // treated as optional.
            val hasMandatoryDate = hasRightSize &&
                (this.formElements.first().config.optional == false || this.formElements.last().config.optional == false)

            // A group counts only as a two-date range with at least one mandatory end; any other
            // group, or a range with one or three children, adds nothing to totals.
            isDateRange && hasRightSize && hasMandatoryDate
        }
        else -> {
            (config.optional != false
                    || config.repeatable != true && config.condition != null).not()
        }
    }
}

/**
 * Returns a list of all the counted questions within a [FormElement].
 * This means, all its children, and that same children children, etc; those questions with
 * [isCounted] being true.
 */
fun FormElement.parseCountedQuestions(): List<FormElement> {
    // Filtering runs over descendants only, so the receiver itself never appears in the result
    // even when it would be counted.
    return this.recursiveFlattenChildren().filter { it.isCounted() }
}

/**
 * Returns the total number of counted questions for the given element.
 */
fun FormElement.totalCountedQuestions(): Int {
    return this.parseCountedQuestions().size
}

/**
 * Returns a list of this element's children and their children, and so on, recursively; as a list of
 * FormElements.
 */
private fun FormElement.recursiveFlattenChildren(): List<FormElement> {
    // Depth-first pre-order: each child precedes its own descendants, so a child with two
    // grandchildren yields three entries in that order.
    return formElements
        .map {
            listOf(it) + it.recursiveFlattenChildren()
        }.flatten()
}

/**
 * Extracts the choices sent down as config from a CUSTOM field.
 * RadioButtons, Dropdown etc
 */
fun FormElement.getChoices(): List<Choice> {
    // Entries that are not maps are silently dropped; a missing label or value becomes the text
    // "null" rather than failing.
    return config.items?.filterIsInstance<Map<String, Any?>>()?.map {
        Choice(
            it["label"].toString(),
            it["value"].toString()
        )
    }
        ?: emptyList()
}
