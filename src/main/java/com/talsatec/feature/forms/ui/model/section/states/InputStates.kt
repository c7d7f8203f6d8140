/*
 * Defines the question kinds that hold plain values: text, number, yes or no, range, date, single
 * choice and multiple choice. Each kind fixes how a raw value becomes its answer (toTyped), which
 * answers are acceptable (isValueValid), how answers are stored as JSON, and what the form post
 * sends (postValue). FieldState.withValue calls toTyped, isValid calls isValueValid, and
 * serializedValues and withSerializedValues call the JSON pair. Every copyState rebuilds the data
 * class and keeps the other fields, so a state is replaced rather than changed in place.
 */
package com.talsatec.feature.forms.ui.model.section.states

import com.talsatec.views.templateui.model.Choice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * A free-text question; the default postValue sends the text unchanged.
 */
data class TextState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<String?> = listOf(null),
) : FieldState<String>() {
    override fun copyState(values: List<String?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * Whitespace-only input, such as "  ", becomes null, so it counts as no answer for isAnswered
     * and for a required question. Other text is kept untrimmed.
     */
    override fun toTyped(value: Any?) = value?.toString()?.takeIf { it.isNotBlank() }

    override fun serializeValue(value: String) = JsonPrimitive(value)

    /**
     * A JSON null reads as null. A non-primitive element throws, which withSerializedValues
     * catches, leaving that position empty.
     */
    override fun deserializeValue(jsonElement: JsonElement) = jsonElement.jsonPrimitive.contentOrNull
}

/**
 * Holds the typed text, so an entry that is not a number, or is outside [min]..[max], is kept and
 * shown as an error.
 */
data class NumberState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    val min: Double? = null,
    val max: Double? = null,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<String?> = listOf(null),
) : FieldState<String>() {
    override fun copyState(values: List<String?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * A whole Number loses its ".0": 42.0 becomes "42", while 2.5 stays "2.5". Other input is
     * trimmed and empty text becomes null. Text that is no number, such as "abc", is kept so that
     * isValueValid can reject it.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Number -> value.toDouble().asNumberText()
        else -> value?.toString()?.trim()?.takeIf { it.isNotEmpty() }
    }

    override fun isValueValid(value: String): Boolean {
        // Text that does not parse as a double, such as "abc" or "1,5", is never valid.
        val number = value.toDoubleOrNull() ?: return false
        // Both bounds are inclusive and a null bound is open. With min 0.0 and max 100.0, "100"
        // passes and "100.5" fails.
        return (min == null || number >= min) && (max == null || number <= max)
    }

    override fun serializeValue(value: String) = JsonPrimitive(value)

    override fun deserializeValue(jsonElement: JsonElement) = jsonElement.jsonPrimitive.contentOrNull

    /**
     * A whole number is sent as a Long, any other number as a Double, and text that is no number
     * as the text. So "7" posts 7, "7.5" posts 7.5 and "x" posts "x".
     */
    override fun postValue(value: String): Any =
        value.toDoubleOrNull()?.let { if (it % 1.0 == 0.0) it.toLong() else it } ?: value

    /**
     * The remainder by 1.0 is zero only when there is no fractional part, so 3.0 gives "3".
     */
    private fun Double.asNumberText() = if (this % 1.0 == 0.0) toLong().toString() else toString()
}

/**
 * A yes-or-no question held as a Boolean.
 */
data class BooleanState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<Boolean?> = listOf(null),
) : FieldState<Boolean>() {
    override fun copyState(values: List<Boolean?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * Text converts only when it is exactly "true" or "false", since the strict conversion is case
     * sensitive. Input such as "yes", "1" or "True" clears the answer.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Boolean -> value
        else -> value?.toString()?.toBooleanStrictOrNull()
    }

    override fun serializeValue(value: Boolean) = JsonPrimitive(value)

    /**
     * A primitive whose content is no boolean reads as null, leaving that position unanswered.
     */
    override fun deserializeValue(jsonElement: JsonElement) = jsonElement.jsonPrimitive.booleanOrNull
}

/**
 * An integer answer that is valid only within min..max.
 */
data class RangeState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    val min: Int,
    val max: Int,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<Int?> = listOf(null),
) : FieldState<Int>() {
    override fun copyState(values: List<Int?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * A Number is truncated toward zero by toInt, so 3.9 becomes 3. Text must be a plain integer,
     * so "3.5" gives null.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Number -> value.toInt()
        else -> value?.toString()?.toIntOrNull()
    }

    /**
     * Both ends are inclusive: with min 0 and max 10, both 0 and 10 pass and 11 fails. If min is
     * greater than max, no value passes.
     */
    override fun isValueValid(value: Int) = value in min..max

    override fun serializeValue(value: Int) = JsonPrimitive(value)

    /**
     * Reads the content text, so both a stored 5 and a stored "5" give 5; anything that is no
     * integer gives null.
     */
    override fun deserializeValue(jsonElement: JsonElement) = jsonElement.jsonPrimitive.contentOrNull?.toIntOrNull()
}

/**
 * Holds the chosen date as epoch milliseconds; the post sends it as UTC text.
 */
data class DateTimeState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<Long?> = listOf(null),
) : FieldState<Long>() {
    override fun copyState(values: List<Long?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * A Number is truncated to whole milliseconds. Text must be an integer count of milliseconds,
     * or the answer is cleared.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Number -> value.toLong()
        else -> value?.toString()?.toLongOrNull()
    }

    override fun serializeValue(value: Long) = JsonPrimitive(value)

    override fun deserializeValue(jsonElement: JsonElement) = jsonElement.jsonPrimitive.longOrNull

    /**
     * Formats at second precision in UTC and drops the milliseconds, so 0 posts
     * "1970-01-01T00:00:00Z". The literal 'Z' in the pattern is accurate only because the time
     * zone is set to UTC. Locale.US keeps the digits ASCII whatever the device locale.
     */
    override fun postValue(value: Long): Any =
        SimpleDateFormat(POST_DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(value))

    companion object {
        const val POST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}

/**
 * A choice among [choices]. When the options depend on the answer of the single choice
 * [parentTag], [choicesByParent] holds them per parent answer and [choices] the ones offered now.
 */
data class SingleChoiceState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    val choices: List<Choice>,
    val dataSource: String? = null,
    val parentTag: String? = null,
    val choicesByParent: Map<String, List<Choice>> = emptyMap(),
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<String?> = listOf(null),
) : FieldState<String>() {
    /**
     * Replaces only values, visibility and validation, so choices and the parent mapping stay as
     * they are.
     */
    override fun copyState(values: List<String?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * A Choice gives its value and anything else gives its text. Unlike TextState, empty text is
     * kept as an answer, and isValueValid then judges it.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Choice -> value.value
        else -> value?.toString()
    }

    /**
     * Checks against the choices offered now, so a value picked before the parent answer changed
     * the choices fails once it is no longer offered.
     */
    override fun isValueValid(value: String) = choices.any { it.value == value }

    override fun serializeValue(value: String) = JsonPrimitive(value)

    override fun deserializeValue(jsonElement: JsonElement) = jsonElement.jsonPrimitive.contentOrNull
}

/**
 * Several choices among choices, held as the list of selected values.
 */
data class MultipleChoiceState(
    override val tag: String,
    override val id: Long,
    override val title: String?,
    val choices: List<Choice>,
    override val optional: Boolean = true,
    override val repeatable: Boolean = false,
    override val counted: Boolean = false,
    override val visible: Boolean = true,
    override val validated: Boolean = false,
    override val values: List<List<String>?> = listOf(null),
) : FieldState<List<String>>() {
    override fun copyState(values: List<List<String>?>, visible: Boolean, validated: Boolean) =
        copy(values = values, visible = visible, validated = validated)

    /**
     * Inside a collection, each Choice gives its value, other items give their text, and null
     * items are dropped. A single non-collection value becomes a one-item list. An empty result
     * becomes null, so no selection counts as unanswered.
     */
    override fun toTyped(value: Any?) = when (value) {
        is Collection<*> -> value.mapNotNull { (it as? Choice)?.value ?: it?.toString() }
        null -> null
        else -> listOf(value.toString())
    }?.takeIf { it.isNotEmpty() }

    /**
     * Every selected value must be one of the choices offered. An empty list would pass, but
     * toTyped and deserializeValue never produce one.
     */
    override fun isValueValid(value: List<String>) = value.all { selected -> choices.any { it.value == selected } }

    /**
     * Stored as a JSON array of strings, in the order selected.
     */
    override fun serializeValue(value: List<String>) = JsonArray(value.map { JsonPrimitive(it) })

    /**
     * JSON null items are dropped and an empty array reads as unanswered. Anything that is not an
     * array throws, which withSerializedValues turns into an empty position.
     */
    override fun deserializeValue(jsonElement: JsonElement) =
        jsonElement.jsonArray.mapNotNull { it.jsonPrimitive.contentOrNull }.takeIf { it.isNotEmpty() }
}
