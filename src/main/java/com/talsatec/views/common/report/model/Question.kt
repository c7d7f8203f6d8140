package com.talsatec.views.common.report.model

import com.talsatec.data.common.model.QuestionGroup

/**
 * One question of a questionnaire. Filled field by field, as the backend JSON and the question
 * builders do.
 */
class Question {
    var id: String = ""
    var name: String? = null
    var description: String? = null
    var unit: String? = null
    var questionGroup: QuestionGroup? = null
    var required: Boolean = false
    var type: QuestionType? = null
}
