package com.talsatec.views.common.report.model

/**
 * The body of the questionnaire request: `{"questionnaire": {...}}`.
 */
class QuestionnaireResponse {
    var questionnaire: Questionnaire = Questionnaire()
}
