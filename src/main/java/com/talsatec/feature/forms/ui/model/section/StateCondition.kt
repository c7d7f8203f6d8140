package com.talsatec.feature.forms.ui.model.section

/**
 * Shows the element [dependentStateTag] only while the answers of the elements in
 * [referenceStateTagList] meet [type] against [value]; with several references, [operator] says
 * whether all or any of them must.
 */
data class StateCondition<T>(
    val dependentStateTag: String,
    val referenceStateTagList: List<String>,
    val type: Type,
    val value: T,
    val operator: Operator = Operator.AND,
) {
    enum class Type(val id: String) {
        EQUAL("=="),
        NOT_EQUAL("!="),
        CONTAINS("contains"),
        ANSWERED("answered");

        companion object {
            /**
             * An unknown or missing id falls back to EQUAL, so a condition with an unrecognised
             * type is still judged as an equality.
             */
            fun fromId(id: String?) = entries.firstOrNull { it.id == id } ?: EQUAL
        }
    }

    enum class Operator(val id: String) {
        AND("and"),
        OR("or");

        companion object {
            /**
             * An unknown or missing id falls back to AND.
             */
            fun fromId(id: String?) = entries.firstOrNull { it.id == id } ?: AND
        }
    }

    /**
     * [answers] holds the answer of each reference in order; a missing or hidden answer is null.
     */
    fun isMet(answers: List<Any?>): Boolean {
        val results = answers.map { isMetBy(it) }
        return when (operator) {
            // With no answers, AND is false rather than true by default, so a condition without
            // references never shows its element. OR with none is false as well.
            Operator.AND -> results.isNotEmpty() && results.all { it }
            Operator.OR -> results.any { it }
        }
    }

    private fun isMetBy(answer: Any?): Boolean = when (type) {
        Type.ANSWERED -> answer != null
        Type.EQUAL -> answer != null && matches(answer, value)
        Type.NOT_EQUAL -> answer != null && !matches(answer, value)
        Type.CONTAINS -> when {
            // A list answer, such as several chosen options, meets CONTAINS when any entry
            // matches. Otherwise a list value is the set of accepted answers.
            answer is List<*> -> answer.any { matches(it, value) }
            value is List<*> -> answer != null && value.any { matches(answer, it) }
            else -> false
        }
    }

    private fun matches(answer: Any?, expected: Any?): Boolean {
        // A list answer matches when any entry does. So NOT_EQUAL holds for a list only when no
        // chosen entry equals the value.
        if (answer is List<*>) return answer.any { matches(it, expected) }
        // Compares as numbers when both sides read as numbers, so "5" and 5.0 match. Otherwise it
        // compares text.
        val answerNumber = answer.toString().toDoubleOrNull()
        val expectedNumber = expected.toString().toDoubleOrNull()
        return if (answerNumber != null && expectedNumber != null) {
            answerNumber == expectedNumber
        } else {
            answer.toString() == expected.toString()
        }
    }
}
