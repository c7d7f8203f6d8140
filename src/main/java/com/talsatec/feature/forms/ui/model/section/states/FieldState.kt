package com.talsatec.feature.forms.ui.model.section.states

import com.talsatec.feature.forms.ui.model.section.ConditionalElement
import kotlinx.serialization.json.JsonElement

/**
 * A question of a form with its answer. [values] holds one answer per repetition, so it has one
 * entry unless the question is [repeatable]; an unanswered entry is null. [validated] turns on
 * showing the question's errors.
 */
abstract class FieldState<T : Any> : ConditionalElement {
    abstract val id: Long
    abstract val title: String?
    abstract val optional: Boolean
    abstract val repeatable: Boolean
    abstract val validated: Boolean
    abstract val values: List<T?>

    /**
     * Only the first repetition. It is null when that entry is unanswered or when values is empty.
     */
    val value: T? get() = values.firstOrNull()

    abstract fun copyState(
        values: List<T?> = this.values,
        visible: Boolean = this.visible,
        validated: Boolean = this.validated,
    ): FieldState<T>

    /**
     * The answer as this question holds it, from what the screen or the prepopulation gives;
     * null clears it.
     */
    abstract fun toTyped(value: Any?): T?

    /**
     * Whether a given answer is acceptable, such as a number within the question's range.
     */
    open fun isValueValid(value: T): Boolean = true

    abstract fun serializeValue(value: T): JsonElement

    abstract fun deserializeValue(jsonElement: JsonElement): T?

    /**
     * The answer as the form post sends it.
     */
    open fun postValue(value: T): Any = value

    /**
     * True when at least one repetition holds an answer.
     */
    fun isAnswered() = values.any { it != null }

    /**
     * A hidden question is always valid; otherwise every answer must be acceptable and, unless
     * the question is optional, present.
     */
    fun isValid(): Boolean = !visible || values.all { if (it == null) optional else isValueValid(it) }

    fun withValue(value: Any?, index: Int?): FieldState<T> {
        val position = index ?: 0
        // Input that toTyped cannot read becomes null and clears the position.
        val typed = toTyped(value)
        val newValues = values.toMutableList()
        // Pads with empty entries up to the index. Example: values [a] with index 2 becomes [a,
        // null, typed]. A null index writes the first entry.
        while (newValues.size <= position) newValues.add(null)
        newValues[position] = typed
        return copyState(values = newValues)
    }

    /**
     * Adds an empty repetition at the end.
     */
    fun withAddedRepeat(): FieldState<T> = copyState(values = values + null)

    /**
     * Removes one repetition; the last one left is cleared instead.
     */
    fun withoutRepeat(index: Int): FieldState<T> =
        copyState(values = values.filterIndexed { i, _ -> i != index }.ifEmpty { listOf(null) })

    /**
     * Answers by position, as stored; a cleared position is null.
     */
    fun serializedValues(): Map<Int, JsonElement?> =
        values.mapIndexed { index, value -> index to value?.let { serializeValue(it) } }.toMap()

    /**
     * Restores stored answers by position. A repeatable question gets as many repetitions as the
     * highest stored position needs; an answer that no longer reads is left empty.
     */
    fun withSerializedValues(serialized: Map<Int, JsonElement>): FieldState<T> {
        // Nothing stored keeps the current values rather than clearing them.
        if (serialized.isEmpty()) return this
        // Example: stored positions {0, 3} on a repeatable question give 4 entries, with 1 and 2
        // empty. A non-repeatable question reads only position 0.
        val size = if (repeatable) serialized.keys.max() + 1 else 1
        return copyState(values = List(size) { index ->
            serialized[index]?.let { runCatching { deserializeValue(it) }.getOrNull() }
        })
    }

    /**
     * Keeps the answers and the validated flag; only visibility changes.
     */
    override fun copyVisible(visible: Boolean): FieldState<T> = copyState(visible = visible)
}
