package com.talsatec.feature.forms.ui.model.section

import com.talsatec.feature.forms.data.db.model.FieldSerializationKey
import com.talsatec.feature.forms.ui.model.section.states.FieldState
import com.talsatec.feature.forms.ui.model.section.states.GroupState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A hidden answer can hide further elements one pass later. Chains longer than this stop with the
 * last pass's result.
 */
private const val MAX_CONDITION_PASSES = 10

/**
 * The elements and, depth first, everything inside them; with [BaseElementState.VISIBLE] hidden
 * elements and their contents are left out.
 */
internal fun List<BaseElement>.flattenElements(state: BaseElementState): List<BaseElement> = flatMap { element ->
    if (state == BaseElementState.VISIBLE && element is ConditionalElement && !element.visible) {
        // Children of a hidden element are skipped even when they are visible themselves.
        emptyList()
    } else {
        // Each element comes before its contents.
        listOf(element) + ((element as? BaseElementContainer)?.elements?.flattenElements(state) ?: emptyList())
    }
}

/**
 * Rebuilds the tree bottom up, passing each element (with its contents already rebuilt) through
 * [transform].
 */
internal fun List<BaseElement>.mapDeep(transform: (BaseElement) -> BaseElement): List<BaseElement> = map { element ->
    transform(
        if (element is BaseElementContainer) element.abstractCopy(element.elements.mapDeep(transform)) else element
    )
}

/**
 * Every field with the tag changes, at any depth.
 */
fun List<BaseElement>.toMutatedStateValueElements(tag: String, value: Any?, index: Int?): List<BaseElement> =
    mapDeep { if (it is FieldState<*> && it.tag == tag) it.withValue(value, index) else it }

/**
 * Puts back the stored answers, given as the JSON text of each answer by its key.
 */
fun List<BaseElement>.toMutatedDeserializedAllElements(
    serializedValueMap: Map<FieldSerializationKey, String>
): List<BaseElement> {
    val byTag = serializedValueMap.entries.groupBy { it.key.elementTag }
    // Answers whose stored text is not valid JSON are dropped; the others are keyed by
    // orderInParent.
    return mapDeep { element ->
        val stored = (element as? FieldState<*>)?.let { byTag[it.tag] } ?: return@mapDeep element
        (element as FieldState<*>).withSerializedValues(
            stored.mapNotNull { (key, text) ->
                runCatching { Json.parseToJsonElement(text) }.getOrNull()?.let { key.orderInParent to it }
            }.toMap()
        )
    }
}

/**
 * Fields that are not repeatable are left as they are.
 */
fun List<BaseElement>.toMutatedAddRepeatable(tag: String): List<BaseElement> =
    mapDeep { if (it is FieldState<*> && it.tag == tag && it.repeatable) it.withAddedRepeat() else it }

fun List<BaseElement>.toMutatedDeleteRepeatable(tag: String, index: Int): List<BaseElement> =
    mapDeep { if (it is FieldState<*> && it.tag == tag && it.repeatable) it.withoutRepeat(index) else it }

/**
 * Shows or hides the given elements by this container's conditions and those of the containers
 * inside the elements.
 */
fun BaseElementContainer.applyConditions(elements: List<BaseElement>): List<BaseElement> =
    elements.applyConditions(conditions)

/**
 * Shows or hides elements by [conditions] (and those of containers inside them). An element
 * hidden by a condition hides its own answer from the conditions that refer to it, so this
 * repeats until nothing changes.
 */
fun List<BaseElement>.applyConditions(conditions: List<StateCondition<*>>): List<BaseElement> {
    var current = this
    repeat(MAX_CONDITION_PASSES) {
        val allConditions = conditions + current.flattenElements(BaseElementState.ANY)
            .filterIsInstance<BaseElementContainer>()
            .flatMap { it.conditions }
        val conditionsByTag = allConditions.groupBy { it.dependentStateTag }
        // Answers are read afresh each pass, so a field hidden in the last pass no longer feeds
        // conditions.
        val answers = current.answersByTag()
        val next = current.mapDeep { element ->
            val elementConditions = conditionsByTag[element.tag]
            if (element is ConditionalElement && elementConditions != null) {
                // Every condition on the tag must hold. An element with no conditions keeps its
                // visibility.
                val visible = elementConditions.all { condition ->
                    condition.isMet(condition.referenceStateTagList.map { answers[it] })
                }
                if (visible != element.visible) element.copyVisible(visible) else element
            } else {
                element
            }
        }
        // Trees are compared by equality, so this stops once a pass changes nothing.
        if (next == current) return next
        current = next
    }
    return current
}

/**
 * The answers of the shown questions by tag; a repeatable question gives the list of its answers.
 */
internal fun List<BaseElement>.answersByTag(): Map<String, Any?> =
    flattenElements(BaseElementState.VISIBLE)
        .filterIsInstance<FieldState<*>>()
        .associate { field ->
            field.tag to if (field.repeatable) field.values.filterNotNull().ifEmpty { null } else field.value
        }

/**
 * Every answer by its storage key; hidden questions give null, so their stored answers are dropped
 * when written.
 */
fun BaseElementContainer.serializeAll(): Map<FieldSerializationKey, JsonElement?> = elements.serializeAllElements()

fun List<BaseElement>.serializeAllElements(): Map<FieldSerializationKey, JsonElement?> {
    // Fields inside hidden containers are missing here, so their answers are written as null too.
    val shownTags = answersByTag().keys
    return flattenElements(BaseElementState.ANY)
        .filterIsInstance<FieldState<*>>()
        .flatMap { field ->
            field.serializedValues().map { (index, json) ->
                FieldSerializationKey(
                    elementTag = field.tag,
                    orderInParent = index,
                    parentTag = if (field.repeatable) field.tag else null,
                ) to json.takeIf { field.visible && field.tag in shownTags }
            }
        }
        .toMap()
}

/**
 * Whether a shown element counted in the menu's progress is fully answered.
 */
internal fun ConditionalElement.isComplete(): Boolean = when (this) {
    is FieldState<*> -> values.all { it != null } && isValid()
    is GroupState -> {
        // A group counts as complete only when at least one shown field is answered, so an empty
        // group never does.
        val fields = elements.flattenElements(BaseElementState.VISIBLE).filterIsInstance<FieldState<*>>()
        fields.any { it.isAnswered() } && fields.all { it.isValid() }
    }
    else -> true
}

/**
 * Whether every shown question has an acceptable answer, and a required one has one at all.
 */
fun List<BaseElement>.isEveryQuestionValid(): Boolean =
    flattenElements(BaseElementState.VISIBLE).filterIsInstance<FieldState<*>>().all { it.isValid() }

/**
 * Turns on showing errors for every question up to the last answered one, or up to [tag] when it
 * comes later, so questions not reached yet show none.
 */
fun toValidatedElementsUpToLastValid(elements: List<BaseElement>, tag: String? = null): List<BaseElement> {
    val fields = elements.flattenElements(BaseElementState.ANY).filterIsInstance<FieldState<*>>()
    // Example: with fields A, B, C, D and only B answered, A and B are validated, or all four when
    // tag is D. With nothing answered and no tag, the index is -1 and none are validated.
    val lastIndex = fields.indexOfLast { (it.visible && it.isAnswered()) || it.tag == tag }
    val validatedTags = fields.take(lastIndex + 1).map { it.tag }.toSet()
    return elements.mapDeep {
        if (it is FieldState<*> && it.tag in validatedTags && !it.validated) it.copyState(validated = true) else it
    }
}
