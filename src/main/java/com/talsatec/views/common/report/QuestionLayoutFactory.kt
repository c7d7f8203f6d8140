package com.talsatec.views.common.report

import android.content.Context
import com.talsatec.views.common.report.layout.BooleanQuestionLayout
import com.talsatec.views.common.report.layout.DateTimeQuestionLayout
import com.talsatec.views.common.report.layout.DoubleQuestionLayout
import com.talsatec.views.common.report.layout.IntegerQuestionLayout
import com.talsatec.views.common.report.layout.NumericRangeQuestionLayout
import com.talsatec.views.common.report.layout.QuestionLayout
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.timeselector.util.CurrentTimeImpl

/**
 * Picks the layout for a question by its field type; null for a type no layout handles.
 */
class QuestionLayoutFactory {
    fun getQuestionLayout(
        context: Context,
        question: Question,
        isNeutralColorScale: Boolean,
        hideBestWorstLabels: Boolean,
        listener: QuestionLayout.OnAnswerChangedListener?,
    ): QuestionLayout? = when (question.type.fieldType) {
        FIELD_TYPE_NUMERIC_RANGE ->
            NumericRangeQuestionLayout(context, question, isNeutralColorScale, hideBestWorstLabels, listener)
        FIELD_TYPE_NUMBER ->
            if (question.type.isIntegerOnly) {
                IntegerQuestionLayout(context, question, listener)
            } else {
                DoubleQuestionLayout(context, question, listener)
            }
        FIELD_TYPE_DATE_TIME -> DateTimeQuestionLayout(context, question, CurrentTimeImpl(), listener)
        FIELD_TYPE_BOOLEAN -> BooleanQuestionLayout(context, question, listener)
        else -> null
    }

    companion object {
        const val FIELD_TYPE_NUMERIC_RANGE = "numeric_range"
        const val FIELD_TYPE_NUMBER = "number"
        const val FIELD_TYPE_DATE_TIME = "date_time"
        const val FIELD_TYPE_BOOLEAN = "boolean"
    }
}
