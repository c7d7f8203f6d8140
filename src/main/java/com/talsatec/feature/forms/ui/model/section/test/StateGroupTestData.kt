/*
 * Builds a fixed list of elements for showing the question components without a loaded form: a
 * content text, one question of each kind, and a group. Every entry keeps the defaults, so each
 * question is optional, visible and unanswered. Tags are distinct and ids run from 1 to 9.
 * Conditions and stored answers find elements by tag.
 */
package com.talsatec.feature.forms.ui.model.section.test

import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.states.BooleanState
import com.talsatec.feature.forms.ui.model.section.states.ContentState
import com.talsatec.feature.forms.ui.model.section.states.DateTimeState
import com.talsatec.feature.forms.ui.model.section.states.GroupState
import com.talsatec.feature.forms.ui.model.section.states.MultipleChoiceState
import com.talsatec.feature.forms.ui.model.section.states.NumberState
import com.talsatec.feature.forms.ui.model.section.states.RangeState
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.feature.forms.ui.model.section.states.TextState
import com.talsatec.views.templateui.model.Choice

/**
 * Example questions, one of each kind, for trying out the question components.
 */
object StateGroupTestData {
    /**
     * Shared by both choice questions, so they offer the same options and validate against the
     * same values.
     */
    private val choices = listOf(Choice("Left", "left"), Choice("Right", "right"))

    /**
     * Number and range carry bounds so their range errors can be shown. The group holds a
     * repeatable text question, so adding and removing repetitions can be tried inside a
     * container.
     */
    val LIST_JUST_COMPONENTS: List<BaseElement> = listOf(
        ContentState("content", "Every kind of question"),
        TextState("text", 1, "Text"),
        NumberState("number", 2, "Number", min = 0.0, max = 100.0),
        BooleanState("boolean", 3, "Yes or no"),
        RangeState("range", 4, "Range", min = 0, max = 10),
        DateTimeState("date", 5, "Date"),
        SingleChoiceState("single_choice", 6, "Single choice", choices),
        MultipleChoiceState("multiple_choice", 7, "Multiple choice", choices),
        GroupState(
            tag = "group",
            id = 8,
            title = "Group",
            elements = listOf(TextState("group_text", 9, "Text in a group", repeatable = true)),
        ),
    )
}
