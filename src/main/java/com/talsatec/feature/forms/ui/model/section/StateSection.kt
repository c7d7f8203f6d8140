/*
 * Models one immutable form section in which every change returns a new copy. Each mutate method
 * transforms the element list through an extension function and then passes the result to
 * abstractCopy. When progress is of the Overview kind, abstractCopy recounts its question totals
 * from the new list. A value change re-runs the conditions only if one of them references the
 * changed tag. Prepopulation reuses the same value-change path.
 */
package com.talsatec.feature.forms.ui.model.section

import com.talsatec.feature.forms.data.db.model.FieldSerializationKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData
import com.talsatec.views.templateui.model.OrgBranding

data class StateSection(
    override val tag: String,
    override val elements: List<BaseElement>,
    override val conditions: List<StateCondition<*>> = emptyList(),
    val id: Long,
    val title: String? = null,
    val showSubtitle: Boolean = false,
    val progressMetadata: ProgressMetaData? = null,
    val nextButtonEnabled: Boolean = false,
    val layoutStyle: LayoutStyle = LayoutStyle.Single,
    val orgBranding: OrgBranding? = null,
) : BaseElementContainer {

    /**
     * Of these progress kinds, only Overview is rebuilt when the section is copied; Sequential and
     * Section carry over unchanged.
     */
    sealed class ProgressMetaData {
        data class Sequential(val menuGroupTitles: List<String>, val currentIndex: Int) : ProgressMetaData()
        data class Section(val currentIndex: Int, val total: Int) : ProgressMetaData()
        data class Overview(val totalQuestions: Int, val completedQuestions: Int = 0) : ProgressMetaData()
    }

    interface LayoutStyle {
        object Single : LayoutStyle
        object Columns : LayoutStyle
    }

    /**
     * The cast to StateSection in the callers holds because copy always returns a StateSection.
     * Overview counts are recomputed from the new list, not from the old elements.
     */
    override fun abstractCopy(elements: List<BaseElement>): BaseElementContainer = copy(
        elements = elements,
        progressMetadata = when (val meta = progressMetadata) {
            is ProgressMetaData.Overview -> ProgressMetaData.Overview(
                totalQuestions = elements.countQuestionsCountable(),
                completedQuestions = elements.countQuestionsValid()
            )
            else -> meta
        }
    )

    /**
     * The index is passed straight to the element mutation and may be null.
     */
    fun mutateStateValue(tag: String, value: Any?, index: Int? = null): StateSection {
        var mutatedElements = elements.toMutatedStateValueElements(tag, value, index)
        // Conditions only need re-evaluating when they depend on the changed element
        if (conditions.any { it.referenceStateTagList.contains(tag) }) {
            mutatedElements = applyConditions(mutatedElements)
        }
        return abstractCopy(mutatedElements) as StateSection
    }

    /**
     * Unlike mutateStateValue, this applies the conditions every time, whichever tag they
     * reference.
     */
    fun mutateValidatedConditions() = abstractCopy(applyConditions(elements)) as StateSection

    fun mutateDeserializeAll(serializedValueMap: Map<FieldSerializationKey, String>) =
        abstractCopy(elements.toMutatedDeserializedAllElements(serializedValueMap)) as StateSection

    fun mutateAddRepeatable(tag: String) = abstractCopy(elements.toMutatedAddRepeatable(tag)) as StateSection

    fun mutateDeleteRepeatable(tag: String, index: Int) =
        abstractCopy(elements.toMutatedDeleteRepeatable(tag, index)) as StateSection

    /**
     * Returns a prepopulated [StateSection] with provided [prePopulateData] applied if there are elements requiring prepopulation
     * @return returns prepopulated [StateSection] or null if no prepopulation data required for the current section
     */
    fun prepopulateAnswer(prePopulateData: PrePopulateData?): StateSection? {
        // The result is null when there is no data, when no element has the tag, or when the
        // helper yields no typed value.
        return if (prePopulateData == null) null else {
            // Only this section's direct elements are searched, and the first tag match wins.
            val element = elements.firstOrNull { it.tag == prePopulateData.elementTag }
            element?.let {
                FormPrePopulationHelper.getAnyStateValue(it, prePopulateData.value)?.let { typedStateValue ->
                    mutateStateValue(
                        element.tag,
                        typedStateValue,
                        null
                    )
                }
            }
        }
    }
}
