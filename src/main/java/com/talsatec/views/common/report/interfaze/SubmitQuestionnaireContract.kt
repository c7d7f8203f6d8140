package com.talsatec.views.common.report.interfaze

interface SubmitQuestionnaireContract {
    interface View {
        fun onQuestionnaireSubmitted()
        fun handleError()
        fun hideProgressWheel()
    }
}
