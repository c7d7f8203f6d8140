package com.talsatec.views.common.report.interfaze

import com.talsatec.views.common.report.model.Question

/**
 * The body-map selectors of a well-being questionnaire, one per indication kind.
 */
interface WellbeingQuestionnaireContract {
    interface View {
        fun showStiffnessSelector(indications: List<Question>)
        fun showSorenessSelector(indications: List<Question>)
        fun showInjurySelector(indications: List<Question>)
        fun showPainSelector(indications: List<Question>)
    }
}
