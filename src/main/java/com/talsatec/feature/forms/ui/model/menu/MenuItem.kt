/*
 * A menu entry whose question counts state() turns into a progress state.
 */
package com.talsatec.feature.forms.ui.model.menu

import com.talsatec.feature.forms.ui.model.section.BaseElement

data class MenuItem(
    override val tag: String,
    val id: Long,
    val title: String,
    val totalQuestions: Int,
    val completedQuestions: Int = 0,
) : BaseElement {
    fun state(): State = when {
        // Checked first, so 0 of 0 questions gives COMPLETE, not NONE.
        completedQuestions == totalQuestions -> State.COMPLETE
        completedQuestions == 0 -> State.NONE
        else -> State.INCOMPLETE
    }

    enum class State {
        NONE,
        INCOMPLETE,
        COMPLETE
    }
}
