/*
 * Builds the three fixed questions of a training-session report (start time, duration and RPE) as
 * Question objects whose text comes from the context's resources. Each builder method creates a
 * fresh Question and QuestionType, marks it required and attaches the single QuestionGroup this
 * builder holds, so every question from one builder shares that group instance. Question ids are
 * negative constants stored as strings.
 */
package com.talsatec.views.common.report

import android.content.Context
import com.talsatec.data.common.model.QuestionGroup
import com.talsatec.resources.android.R
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.report.model.QuestionType
import java.util.Arrays

class TrainingSessionQuestionBuilder(private val mContext: Context, sessionType: String?) {

    private val mQuestionGroup = QuestionGroup(
            QUESTION_GROUP_ID,
            QUESTION_GROUP_NAME)

    /**
     * Order is start time, duration, then RPE; each call builds new Question objects, which still
     * share the builder's group.
     */
    fun getFixedQuestions(): List<Question> {
        val result: MutableList<Question> = ArrayList()
        result.add(buildQuestionSessionBegan())
        result.add(buildQuestionDuration())
        result.add(buildQuestionRpe())
        return result
    }

    fun buildQuestionRpe(): Question {
        val question = Question()
        question.id = QUESTION_ID_RPE.toString()
        question.name = mContext.getString(R.string.training_session_text_rpe)
        question.description = mContext.getString(R.string.training_session_text_rpe)
        question.questionGroup = mQuestionGroup
        question.required = true
        val questionType = QuestionType()
        // A 0..10 step-1 scale; given to ColourRangeGenerator it yields a grey zero followed by
        // the fixed ten-colour layout.
        questionType.minimum = 0
        questionType.maximum = 10
        questionType.step = 1
        questionType.fieldType = "numeric_range"
        // The spread copies the rpe_descriptions string array into a mutable ArrayList.
        questionType.labels = ArrayList(Arrays.asList(*mContext.getResources().getStringArray(R.array.rpe_descriptions)))
        question.type = questionType
        return question
    }

    fun buildQuestionDuration(): Question {
        val question = Question()
        question.id = QUESTION_ID_DURATION.toString()
        question.name = mContext.getString(R.string.training_session_text_duration)
        question.description = mContext.getString(R.string.training_session_text_duration)
        question.unit = mContext.getString(R.string.training_session_text_duration_hint)
        question.questionGroup = mQuestionGroup
        question.required = true
        val questionType = QuestionType()
        questionType.fieldType = "number"
        // Only a lower bound of 0 is set; no maximum or step is assigned here.
        questionType.isIntegerOnly = true
        questionType.minimum = 0
        question.type = questionType
        return question
    }

    fun buildQuestionSessionBegan(): Question {
        val question = Question()
        question.id = QUESTION_ID_SESSION_BEGAN.toString()
        question.name = mContext.getString(R.string.training_session_text_session_began)
        question.description = mContext.getString(R.string.training_session_text_session_began)
        question.questionGroup = mQuestionGroup
        question.required = true
        val questionType = QuestionType()
        // The date_time field type gets no range, so minimum, maximum and step are left
        // unassigned.
        questionType.fieldType = "date_time"
        question.type = questionType
        return question
    }

    companion object {
        private const val QUESTION_ID_HEADER = 0
        /**
         * Stored on questions as strings, e.g. "-111".
         */
        const val QUESTION_ID_RPE = -111
        const val QUESTION_ID_DURATION = -222
        const val QUESTION_ID_SESSION_BEGAN = -333
        const val QUESTION_GROUP_ID = -999
        const val QUESTION_GROUP_NAME = "Training Session Questions"
    }
}
