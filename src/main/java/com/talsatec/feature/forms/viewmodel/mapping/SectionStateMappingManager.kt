package com.talsatec.feature.forms.viewmodel.mapping

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.model.forms.FormElementType
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.data.network.model.CustomParamsHelper
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.StateCondition
import com.talsatec.feature.forms.ui.model.section.StateSection
import com.talsatec.feature.forms.ui.model.section.states.AttachmentState
import com.talsatec.feature.forms.ui.model.section.states.BooleanState
import com.talsatec.feature.forms.ui.model.section.states.ContentState
import com.talsatec.feature.forms.ui.model.section.states.DateTimeState
import com.talsatec.feature.forms.ui.model.section.states.GroupState
import com.talsatec.feature.forms.ui.model.section.states.MultipleChoiceState
import com.talsatec.feature.forms.ui.model.section.states.NumberState
import com.talsatec.feature.forms.ui.model.section.states.RangeState
import com.talsatec.feature.forms.ui.model.section.states.SignatureState
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.feature.forms.ui.model.section.states.TextState
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase
import com.talsatec.feature.forms.util.getFormElements
import com.talsatec.views.common.resources.StringResourcesUtil
import com.talsatec.views.templateui.model.Choice
import com.talsatec.views.templateui.utils.StatesHelper
import java.io.IOException
import timber.log.Timber

/**
 * Builds the question states of a form's sections from the form's elements, and keeps the
 * conditions found on the way.
 */
class SectionStateMappingManager(
    private val formsStore: IFormsStore,
    private val overviewMappingManager: OverviewMappingManager,
    private val stringResourcesUtil: StringResourcesUtil,
    private val statesHelper: StatesHelper,
    private val getDataSourceChoicesUseCase: GetDataSourceChoicesUseCase,
) {
    /**
     * The conditions of every element mapped so far, by the tag of the element they show or hide.
     */
    private val conditions = mutableMapOf<String, StateCondition<*>>()

    private val dataSourceChoices = mutableMapOf<Pair<String, Map<String, Int>>, List<Choice>>()

    fun getConditionsList(): List<StateCondition<*>> = conditions.values.toList()

    /**
     * The section with the given tag (a plain section or a menu entry) with its questions
     * unanswered.
     */
    @Throws(FormDataVersionConflictException::class)
    suspend fun getSection(formKey: FormKey, tag: String): StateSection {
        val formElement = requireNotNull(findSectionElement(formKey, tag)) { "No section $tag in form ${formKey.formId}" }
        val layout = formElement.config.customParams?.get(CUSTOM_PARAM_LAYOUT)
        return StateSection(
            tag = tag,
            elements = mapElements(formKey, formElement.formElements),
            id = formElement.id,
            title = formElement.config.title,
            layoutStyle = if (layout == LAYOUT_COLUMNS) StateSection.LayoutStyle.Columns else StateSection.LayoutStyle.Single,
        )
    }

    /**
     * Every section of the form (plain sections and menu entries) in order, with its questions
     * unanswered.
     */
    @Throws(FormDataVersionConflictException::class)
    suspend fun getAllSections(formKey: FormKey): List<StateSection> =
        overviewMappingManager.getFormData(formKey)?.formRootNodes.orEmpty()
            .flatMap { it.orderedEndNodes() }
            .map { getSection(formKey, it) }

    /**
     * Forgets the conditions and data source options, so the next form is mapped afresh.
     */
    fun clear() {
        conditions.clear()
        dataSourceChoices.clear()
    }

    private suspend fun findSectionElement(formKey: FormKey, tag: String): FormElement? {
        val rootNode = overviewMappingManager.getFormData(formKey)?.formRootNodes
            ?.firstOrNull { it.orderedEndNodes().contains(tag) }
            ?: return null
        val rootElement = formsStore.getForm(formKey).getFormElements()
            .firstOrNull { it.id == rootNode.id || it.config.elementID == rootNode.tag }
        return when (rootNode.type) {
            FormRootNode.Type.SECTION -> rootElement
            FormRootNode.Type.MENU_OVERVIEW, FormRootNode.Type.MENU_SEQUENTIAL ->
                rootElement?.findDescendant(tag)
        }
    }

    private fun FormElement.findDescendant(tag: String): FormElement? =
        formElements.firstOrNull { it.config.elementID == tag && it.elementType == FormElementType.LayoutsMenuItem.id }
            ?: formElements.firstNotNullOfOrNull { it.findDescendant(tag) }

    private suspend fun mapElements(formKey: FormKey, formElements: List<FormElement>): List<BaseElement> =
        formElements.sortedBy { it.order }.mapNotNull { mapElement(formKey, it) }

    private suspend fun mapElement(formKey: FormKey, formElement: FormElement): BaseElement? {
        val config = formElement.config
        val tag = config.elementID
        parseCondition(tag, config.condition)?.let { conditions[tag] = it }
        val optional = config.optional != false
        val repeatable = config.repeatable == true
        val counted = formElement.isCounted()
        return when (formElement.elementType) {
            FormElementType.LayoutsContent.id -> ContentState(tag, config.text ?: config.title.orEmpty())
            FormElementType.LayoutsGroup.id, FormElementType.LayoutsList.id -> {
                val children = mapElements(formKey, formElement.formElements)
                GroupState(
                    tag = tag,
                    id = formElement.id,
                    title = config.title,
                    elements = children,
                    conditions = formElement.formElements.mapNotNull { conditions[it.config.elementID] },
                    type = CustomParamsHelper.Group.parse(config.customParams).type,
                    counted = counted,
                )
            }
            FormElementType.InputsText.id ->
                TextState(tag, formElement.id, config.title, optional, repeatable, counted)
            FormElementType.InputsNumber.id -> NumberState(
                tag, formElement.id, config.title, config.min?.toDoubleOrNull(), config.max?.toDoubleOrNull(),
                optional, repeatable, counted
            )
            FormElementType.InputsBoolean.id ->
                BooleanState(tag, formElement.id, config.title, optional, repeatable, counted)
            FormElementType.InputsRange.id -> RangeState(
                tag, formElement.id, config.title, config.min?.toIntOrNull() ?: DEFAULT_RANGE_MIN,
                config.max?.toIntOrNull() ?: DEFAULT_RANGE_MAX, optional, repeatable, counted
            )
            FormElementType.InputsDateTime.id ->
                DateTimeState(tag, formElement.id, config.title, optional, repeatable, counted)
            FormElementType.InputsSingleChoice.id -> {
                val params = CustomParamsHelper.SingleChoice.parse(config.customParams)
                val choicesByParent = if (params.parentElementId != null) formElement.getChoicesByParent() else emptyMap()
                SingleChoiceState(
                    tag = tag,
                    id = formElement.id,
                    title = config.title,
                    choices = when {
                        params.dataSource != null -> getChoices(formKey, params.dataSource, params.dataSourceParams)
                        params.parentElementId != null -> emptyList()
                        else -> formElement.getChoices()
                    },
                    dataSource = params.dataSource,
                    parentTag = params.parentElementId,
                    choicesByParent = choicesByParent,
                    optional = optional,
                    repeatable = repeatable,
                    counted = counted,
                )
            }
            FormElementType.InputsMultipleChoice.id -> {
                val params = CustomParamsHelper.SingleChoice.parse(config.customParams)
                MultipleChoiceState(
                    tag = tag,
                    id = formElement.id,
                    title = config.title,
                    choices = params.dataSource?.let { getChoices(formKey, it, params.dataSourceParams) }
                        ?: formElement.getChoices(),
                    optional = optional,
                    repeatable = repeatable,
                    counted = counted,
                )
            }
            FormElementType.InputsAttachment.id ->
                if (config.customParams?.get(CUSTOM_PARAM_TYPE) == ATTACHMENT_TYPE_SIGNATURE) {
                    SignatureState(tag, formElement.id, config.title, optional, repeatable, counted)
                } else {
                    AttachmentState(tag, formElement.id, config.title, optional, repeatable, counted)
                }
            else -> {
                Timber.w("Form element type ${formElement.elementType} is not shown")
                null
            }
        }
    }

    /**
     * Options of a data source, fetched once per source and parameters. A failed fetch leaves the
     * question without options rather than failing the section.
     */
    private suspend fun getChoices(formKey: FormKey, dataSource: String, paramNames: List<String>): List<Choice> {
        val params = paramNames.mapNotNull { name ->
            when (name) {
                PARAM_ATHLETE_ID -> name to formKey.athleteId
                PARAM_MEDICAL_EXAMINER_ID -> name to formKey.medicalExaminerId
                else -> null
            }
        }.toMap()
        dataSourceChoices[dataSource to params]?.let { return it }
        return try {
            getDataSourceChoicesUseCase(dataSource, params).also { dataSourceChoices[dataSource to params] = it }
        } catch (e: IOException) {
            Timber.e(e, "Could not load data source $dataSource")
            emptyList()
        }
    }

    private fun FormElement.getChoicesByParent(): Map<String, List<Choice>> =
        config.items.orEmpty().filterIsInstance<Map<*, *>>()
            .groupBy({ it[ITEM_PARENT_VALUE].toString() }, { Choice(it["label"].toString(), it["value"].toString()) })

    /**
     * Reads a condition such as {"element_id": "fit_to_train", "type": "==", "value": false}; with
     * "element_ids" and "operator" ("and", "or") it refers to several answers.
     */
    private fun parseCondition(dependentTag: String, condition: Any?): StateCondition<Any?>? {
        val map = condition as? Map<*, *> ?: return null
        val references = (map[CONDITION_ELEMENT_IDS] as? List<*>)?.map { it.toString() }
            ?: listOfNotNull(map[CONDITION_ELEMENT_ID]?.toString())
        if (references.isEmpty()) return null
        return StateCondition(
            dependentStateTag = dependentTag,
            referenceStateTagList = references,
            type = StateCondition.Type.fromId(map[CONDITION_TYPE] as? String),
            value = map[CONDITION_VALUE],
            operator = StateCondition.Operator.fromId(map[CONDITION_OPERATOR] as? String),
        )
    }

    private companion object {
        const val DEFAULT_RANGE_MIN = 0
        const val DEFAULT_RANGE_MAX = 10
        const val CUSTOM_PARAM_LAYOUT = "layout"
        const val CUSTOM_PARAM_TYPE = "type"
        const val LAYOUT_COLUMNS = "columns"
        const val ATTACHMENT_TYPE_SIGNATURE = "signature"
        const val PARAM_ATHLETE_ID = "athlete_id"
        const val PARAM_MEDICAL_EXAMINER_ID = "medical_examiner_id"
        const val ITEM_PARENT_VALUE = "parent_value"
        const val CONDITION_ELEMENT_ID = "element_id"
        const val CONDITION_ELEMENT_IDS = "element_ids"
        const val CONDITION_TYPE = "type"
        const val CONDITION_VALUE = "value"
        const val CONDITION_OPERATOR = "operator"
    }
}
