package com.talsatec.views.common.report.model

import com.google.gson.annotations.SerializedName

/**
 * A questionnaire to fill in for one athlete. [warningAnswer] is shown after submitting when a
 * yes/no question was answered yes.
 */
class Questionnaire {
    var id: Int = 0
    var name: String? = null
    @SerializedName("athlete_id")
    var athleteId: Int = 0
    @SerializedName("warning_answer")
    var warningAnswer: String? = null
    var questions: MutableList<Question> = ArrayList()
}
