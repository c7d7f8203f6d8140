package com.talsatec.views.common.report.interfaze

import com.talsatec.views.common.report.model.Question

interface QuestionnaireContract {
    interface View {
        fun enableSubmitButton()
        fun showQuestions(questions: List<Question>, warningMessage: String?)
        fun onNoQuestionFound()
        fun onQuestionnaireError()
    }

    interface Presenter {
        fun onDestroy()
    }
}
