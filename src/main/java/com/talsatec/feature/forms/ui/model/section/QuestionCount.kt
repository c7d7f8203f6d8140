@file:JvmName("QuestionCount")

package com.talsatec.feature.forms.ui.model.section

/**
 * How many shown elements count towards progress.
 */
fun List<BaseElement>.countQuestionsCountable(): Int =
    flattenElements(BaseElementState.VISIBLE).filterIsInstance<ConditionalElement>().count { it.counted }

/**
 * How many shown elements counting towards progress are fully answered.
 */
fun List<BaseElement>.countQuestionsValid(): Int =
    flattenElements(BaseElementState.VISIBLE).filterIsInstance<ConditionalElement>()
        .count { it.counted && it.isComplete() }
