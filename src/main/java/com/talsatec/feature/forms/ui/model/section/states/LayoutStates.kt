package com.talsatec.feature.forms.ui.model.section.states

import com.talsatec.feature.forms.data.network.model.CustomParamsHelper
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.BaseElementContainer
import com.talsatec.feature.forms.ui.model.section.ConditionalElement
import com.talsatec.feature.forms.ui.model.section.StateCondition

/**
 * Text shown in the form that takes no answer.
 */
data class ContentState(
    override val tag: String,
    val text: String,
    override val visible: Boolean = true,
) : ConditionalElement {
    /**
     * Content takes no answer, so it never counts.
     */
    override val counted: Boolean = false

    override fun copyVisible(visible: Boolean) = copy(visible = visible)
}

/**
 * Questions shown together under a title; a DATE_RANGE group holds a start and an end date.
 */
data class GroupState(
    override val tag: String,
    val id: Long,
    val title: String?,
    override val elements: List<BaseElement>,
    override val conditions: List<StateCondition<*>> = emptyList(),
    val type: CustomParamsHelper.Group.Type? = null,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
) : BaseElementContainer, ConditionalElement {
    /**
     * Replaces only the children; the conditions, type and visibility are kept.
     */
    override fun abstractCopy(elements: List<BaseElement>) = copy(elements = elements)

    /**
     * Only visibility changes; the children keep their own visible flags.
     */
    override fun copyVisible(visible: Boolean) = copy(visible = visible)
}
