package com.talsatec.views.common.report.interfaze

import com.talsatec.views.common.report.model.Questionnaire

fun interface ReturnedQuestionnaireListener {
    fun onQuestionnaireReturned(questionnaire: Questionnaire)
}
