package com.talsatec.views.common.report.model

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.model.QuestionGroup

/**
 * One question of a questionnaire. Filled field by field, as the backend JSON and the question
 * builders do. Body-map questions (group 2) carry the [indicationId] of their kind: 1 stiffness,
 * 2 soreness, 3 injury, 4 pain. Questions sort by group id, then by id.
 */
class Question : Comparable<Question> {
    var id: String = ""
    var name: String? = null
    var description: String? = null
    var unit: String? = null
    @SerializedName("question_group")
    var questionGroup: QuestionGroup? = null
    var required: Boolean = false
    var type: QuestionType = QuestionType()
    @SerializedName("indication_id")
    var indicationId: Int = 0

    override fun compareTo(other: Question): Int =
        compareValuesBy(this, other, { it.questionGroup?.id ?: Int.MAX_VALUE }, { it.id })
}
