/*
 * Turns a finished concussion assessment into five result groups: symptom count, symptom severity,
 * the SAC total with its four parts, the neurological exam and balance errors. Each group sits
 * beside an optional baseline. getFormResults sorts the sections by formState.tag and hands each
 * subset to a builder. The builders use small scoring helpers that return (achieved, possible)
 * pairs and render them as "x/y" strings. Baseline figures come from BaselineResultsHelper, with
 * NO_SCORE_VALUE standing in where a figure is missing. Labels are read from the Context once, at
 * construction.
 */
package com.talsatec.kiosk_android.concussion

import android.content.Context
import com.talsatec.data.common.model.forms.Baseline
import com.talsatec.data.common.model.forms.BaselineBalance
import com.talsatec.data.common.model.forms.BaselineNeurological
import com.talsatec.data.common.model.forms.BaselineSymptomSeverityScore
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.data.network.ElementType
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormResultScore
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormResultsData
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.resources.android.R

/**
 * Every label below is resolved once in the constructor, so the strings stay as the Context gave
 * them at that moment. The instance keeps no other state between calls.
 */
class FormResultsHelper(context: Context) {

    private val symptomScore = context.getString(R.string.symptom_score)
    private val symptomSeverityScore  = context.getString(R.string.symptom_severity_score)
    private val sacScore  = context.getString(R.string.sac_score)
    private val memory  = context.getString(R.string.immediate_memory)
    private val delayedRecall  = context.getString(R.string.delayed_recall)
    private val orientation  = context.getString(R.string.orientation)
    private val concentration  = context.getString(R.string.concentration)
    private val neurological  = context.getString(R.string.neurological_exam)
    private val balanceTest  = context.getString(R.string.balance_errors)

    private val normal  = context.getString(R.string.normal)
    private val abnormal  = context.getString(R.string.abnormal)

    /**
     * Always returns five groups in this order: symptom count, symptom severity, SAC,
     * neurological, balance. Sections whose tag matches no group are ignored. At least one symptom
     * evaluation section must be present, because both symptom builders call first() and throw on
     * an empty list.
     */
    fun getFormResults(
        formSectionDataList: List<FormSectionData>,
        baseline: Baseline?
    ): List<FormResultsData> {
        // symptom evaluation
        val symptomEvaluationFormDataList =
            formSectionDataList.filter { it.formState.tag == FormSection.SYMPTOM_EVALUATION.id }

        // The count and severity builders get the same sections and the same baseline severity
        // object; they differ only in what they add up.
        val symptomScoreFormResults = buildSymptomScoreResult(
            formSectionDataList = symptomEvaluationFormDataList,
            baselineSymptomSeverityScore = baseline?.symptomSeverityScore
        )

        val symptomSeverityResults = buildSymptomSeverityScoreResult(
            formSectionDataList = symptomEvaluationFormDataList,
            baselineSymptomSeverityScore = baseline?.symptomSeverityScore
        )

        // sac evaluation
        val sacEvaluationFormDataList =
            formSectionDataList.filter {
                // The SAC subset holds four scored parts: orientation, the three immediate memory
                // trials, months in reverse with digits backwards, and delayed recall.
                // buildSacResult splits this subset again by tag.
                listOf(
                    FormSection.ORIENTATION.id,
                    FormSection.IMMEDIATE_MEMORY_ONE.id,
                    FormSection.IMMEDIATE_MEMORY_TWO.id,
                    FormSection.IMMEDIATE_MEMORY_THREE.id,
                    FormSection.MONTHS_IN_REVERSE.id,
                    FormSection.DIGITS_BACKWARDS.id,
                    FormSection.DELAYED_RECALL.id
                ).contains(it.formState.tag)
            }

        val sacResults = buildSacResult(
            formSectionDataList = sacEvaluationFormDataList,
            baseline = baseline
        )

        // neurological evaluation
        val neurologicalExamFormDataList =
            formSectionDataList.filter {
                listOf(
                    FormSection.TANDEM_GAIT.id,
                    FormSection.NEUROLOGICAL_SCREENING.id
                ).contains(it.formState.tag)
            }

        val neurologicalResults = buildNeurologicalResult(
            formSectionDataList = neurologicalExamFormDataList,
            baselineNeurological = baseline?.neurological
        )

        // balance test
        val balanceTestFormDataList = formSectionDataList
            .filter {
                listOf(
                    FormSection.DOUBLE_LEG_STANCE.id,
                    FormSection.SINGLE_LEG_STANCE.id,
                    FormSection.TANDEM_STANCE.id
                ).contains(it.formState.tag)
            }

        val balanceTestResults = buildBalanceTestResult(
            formSectionDataList = balanceTestFormDataList,
            baselineBalance = baseline?.balance
        )

        return listOf(
            symptomScoreFormResults,
            symptomSeverityResults,
            sacResults,
            neurologicalResults,
            balanceTestResults
        )
    }

    /**
     * Counts the symptoms rated above zero, out of the number of ratings that parse as integers.
     * For example, ratings 0, 2, 0, 5 give "2/4". An Int baseline is shown over the same
     * denominator and flagged when the current count is higher. A baseline of 1 gives "1/4", which
     * is flagged because 2 > 1. Any other baseline value is shown as text and never flagged.
     */
    private fun buildSymptomScoreResult(
        formSectionDataList: List<FormSectionData>,
        baselineSymptomSeverityScore: BaselineSymptomSeverityScore?
    ): FormResultsData {
        val resultScores = mutableListOf<FormResultScore>()
        // Only the first symptom evaluation section is scored; any further ones are ignored.
        val formData = formSectionDataList.first()
        val symptomValues = formData.symptomRatings()
            .mapNotNull { symptom ->
                symptom.value.toString().toIntOrNull()
            }
        // Despite its name, this is a count of positive ratings, not a sum.
        val sum = symptomValues.count { it > 0 }
        val totalSymptomValues = symptomValues.count()

        val baselineSeverityScore =
            (BaselineResultsHelper.getBaselineSeverityScore(baselineSymptomSeverityScore)
                ?: NO_SCORE_VALUE)

        val symptomScore = FormResultScore(
            sectionTitle = symptomScore,
            score = "$sum/$totalSymptomValues",
            baselineScore = if (baselineSeverityScore is Int) "$baselineSeverityScore/$totalSymptomValues" else baselineSeverityScore.toString(),
            flagScore = baselineSeverityScore is Int && sum > baselineSeverityScore
        )
        resultScores.add(symptomScore)

        return FormResultsData(formResultsScore = resultScores)
    }

    /**
     * Adds up the ratings into a severity total out of the sum of each rating's configured
     * maximum. It then appends one row per symptom, keyed by the element's text, each with that
     * symptom's own baseline.
     */
    private fun buildSymptomSeverityScoreResult(
        formSectionDataList: List<FormSectionData>,
        baselineSymptomSeverityScore: BaselineSymptomSeverityScore?
    ): FormResultsData {
        val resultScores = mutableListOf<FormResultScore>()
        val formData = formSectionDataList.first()
        val symptomValues = formData.symptomRatings()
            .mapNotNull { symptom ->
                symptom.value.toString().toIntOrNull()
            }
        // For ratings 0, 2, 0, 5 this gives 7. Only positive values are added, so a negative
        // rating cannot lower the total.
        val sum = symptomValues
            .filter {
                it > 0
            }.sum()

        // The maximum comes from element config, not from the answers. Four symptoms with max "6"
        // give 24, so the row reads "7/24". A symptom is counted here even when its answer did not
        // parse, and a maximum that does not parse is left out.
        val maxValue =
            formData.symptomRatings().mapNotNull { symptom ->
                    val symptomElement = symptom.element as FormElement
                    symptomElement
                        .config
                        .max
                        ?.toIntOrNull()
                }
                .sum()

        val baselineSeveritySubScore =
            (BaselineResultsHelper.getBaselineSymptomSeverityHeaderScore(baselineSymptomSeverityScore)
                ?: NO_SCORE_VALUE)

        val symptomSeverityScore = FormResultScore(
            sectionTitle = symptomSeverityScore,
            score = "$sum/$maxValue",
            baselineScore = if (baselineSeveritySubScore is Int) "$baselineSeveritySubScore/$maxValue" else baselineSeveritySubScore.toString(),
            flagScore = baselineSeveritySubScore is Int && sum > baselineSeveritySubScore
        )
        resultScores.add(symptomSeverityScore)

        // associate keys by config.text. Two symptoms with the same text keep only the last one's
        // data, and one with null text maps to a null key.
        val data =
            formData.symptomRatings().associate {
                val element = it.element as FormElement
                element.config.text to it.data
            }
        data.forEach { (subheading, score) ->
            if (subheading != null && score != null) {
                // This shadows the header baseline above. The value is looked up by symptom text
                // and shown bare, without a "/max" denominator.
                val baselineSeveritySubScore =
                    (BaselineResultsHelper.getBaselineSymptomSeveritySubScore(subheading, baselineSymptomSeverityScore)
                        ?: NO_SCORE_VALUE)

                val resultScore = FormResultScore(
                    sectionTitle = subheading,
                    score = score,
                    baselineScore = baselineSeveritySubScore.toString(),
                    flagScore = baselineSeveritySubScore is Int && score.toInt() > baselineSeveritySubScore
                )
                resultScores.add(resultScore)
            }
        }

        return FormResultsData(
            formResultsScore = resultScores
        )
    }

    /**
     * Produces the SAC total first, then orientation, immediate memory, concentration and delayed
     * recall. Each part is scored by a helper returning (correct, possible), and its row is
     * flagged when the current value is below the baseline. Delayed recall is scored with the same
     * memory helper as the immediate trials.
     */
    private fun buildSacResult(
        formSectionDataList: List<FormSectionData>,
        baseline: Baseline?
    ): FormResultsData {
        val resultScores = mutableListOf<FormResultScore>()

        val orientationSection = formSectionDataList.filter {
            it.formState.tag == FormSection.ORIENTATION.id
        }

        val orientationScore = getOrientationScore(orientationSection)

        val memorySection = formSectionDataList.filter {
            listOf(
                FormSection.IMMEDIATE_MEMORY_ONE.id,
                FormSection.IMMEDIATE_MEMORY_TWO.id,
                FormSection.IMMEDIATE_MEMORY_THREE.id
            ).contains(it.formState.tag)
        }

        val memoryScore = getMemoryScore(memorySection)

        val concentrationSection = formSectionDataList.filter {
            listOf(
                FormSection.MONTHS_IN_REVERSE.id,
                FormSection.DIGITS_BACKWARDS.id
            ).contains(it.formState.tag)
        }

        val concentrationScore = getConcentrationScore(concentrationSection)

        val delayedSection = formSectionDataList.filter {
            it.formState.tag == FormSection.DELAYED_RECALL.id
        }

        val delayedRecallScore = getMemoryScore(delayedSection)

        val baselineOrientationScore = (BaselineResultsHelper.getBaselineOrientationScore(baseline?.orientation))
        val baselineMemoryScore = (BaselineResultsHelper.getBaselineMemoryScoreScore(baseline?.immediateMemory))
        val baselineConcentrationScore = (BaselineResultsHelper.getBaselineConcentrationScore(baseline?.concentration))
        val baselineDelayedRecallScore = (BaselineResultsHelper.getBaselineDelayedRecallScore(baseline?.delayedRecall))

        // For example, orientation 4/5, memory 12/15, concentration 3/5 and delayed recall 4/5 add
        // up to 23 here and 30 in maxValues.
        val sumValues = listOf(
            orientationScore.first,
            memoryScore.first,
            concentrationScore.first,
            delayedRecallScore.first
        ).sum()

        val maxValues = listOf(
            orientationScore.second,
            memoryScore.second,
            concentrationScore.second,
            delayedRecallScore.second
        ).sum()

        // Missing baseline parts count as 0 in both the shown total and the flag. If no baseline
        // part is present, the comparison is against 0, which a count cannot fall below, so the
        // total is not flagged.
        val data = FormResultScore(
            sectionTitle = sacScore,
            score = "$sumValues/$maxValues",
            baselineScore = (
                    baseline?.let {
                        val baselineTotalScore =
                            (
                                    (baselineOrientationScore ?: 0)
                                            + (baselineMemoryScore ?: 0)
                                            + (baselineConcentrationScore ?: 0)
                                            + (baselineDelayedRecallScore ?: 0)
                                    )
                        // With a baseline total of 25 and the example above, this shows "25/30"
                        // and the flag holds because 23 < 25. A total of 0 is shown as
                        // NO_SCORE_VALUE rather than "0/30".
                        if (baselineTotalScore > 0) "$baselineTotalScore/$maxValues" else NO_SCORE_VALUE
                    }
                        ?: NO_SCORE_VALUE
                    ),
            flagScore = sumValues < (
                    (baselineOrientationScore ?: 0)
                            + (baselineMemoryScore ?: 0)
                            + (baselineConcentrationScore ?: 0)
                            + (baselineDelayedRecallScore ?: 0)
                    )
        )
        resultScores.add(data)

        // Each part's baseline is shown over the current maximum for that part, because the
        // baseline helpers supply only the achieved value.
        val orientationData = FormResultScore(
            sectionTitle = orientation,
            score = "${orientationScore.first}/${orientationScore.second}",
            baselineScore = baselineOrientationScore?.let {
                "$baselineOrientationScore/${orientationScore.second}"
            }
                ?: NO_SCORE_VALUE,
            flagScore = baselineOrientationScore != null && orientationScore.first < baselineOrientationScore
        )
        resultScores.add(orientationData)

        val memoryData = FormResultScore(
            sectionTitle = memory,
            score = "${memoryScore.first}/${memoryScore.second}",
            baselineScore = baselineMemoryScore?.let {
                "$baselineMemoryScore/${memoryScore.second}"
            }
                ?: NO_SCORE_VALUE,
            flagScore = baselineMemoryScore != null && memoryScore.first < baselineMemoryScore
        )
        resultScores.add(memoryData)

        val concentrationData = FormResultScore(
            sectionTitle = concentration,
            score = "${concentrationScore.first}/${concentrationScore.second}",
            baselineScore = baselineConcentrationScore?.let {
                "$baselineConcentrationScore/${concentrationScore.second}"
            }
                ?: NO_SCORE_VALUE,
            flagScore = baselineConcentrationScore != null && concentrationScore.first < baselineConcentrationScore
        )
        resultScores.add(concentrationData)

        val delayedRecallData = FormResultScore(
            sectionTitle = delayedRecall,
            score = "${delayedRecallScore.first}/${delayedRecallScore.second}",
            baselineScore = baselineDelayedRecallScore?.let {
                "$baselineDelayedRecallScore/${delayedRecallScore.second}"
            }
                ?: NO_SCORE_VALUE,
            flagScore = baselineDelayedRecallScore != null && delayedRecallScore.first < baselineDelayedRecallScore
        )
        resultScores.add(delayedRecallData)

        return FormResultsData(
            formResultsScore = resultScores
        )
    }

    /**
     * Scores only the first orientation section. Every field counts toward the total, and those
     * whose data equals "true" count as correct, so five fields with four "true" give 4 to 5. No
     * section gives 0 to 0.
     */
    private fun getOrientationScore(
        formSectionDataList: List<FormSectionData>
    ): Pair<Int, Int> {
        return formSectionDataList.firstOrNull()?.let { formData ->
            val totalSize = formData.formState.fields.size
            val successfulAnswers = formData.formState.fields.count { it.data == TRUE }
            successfulAnswers to totalSize
        } ?: (0 to 0)
    }

    /**
     * Each section's first field must be a MemoryListState. The correct count is the size of the
     * first entry of correctSelection, and the possible count is listSize, both summed over all
     * sections. Three trials of a five-item list with 3, 4 and 5 correct give 12 to 15. No
     * sections give 0 to 0.
     */
    private fun getMemoryScore(
        formSectionDataList: List<FormSectionData>
    ): Pair<Int, Int> {
        return formSectionDataList.takeIf { it.isNotEmpty() }?.let {
            Pair(
                it.sumOf { memoryFormData ->
                    val memoryListState = (memoryFormData.formState.fields.first() as MemoryListState)
                    memoryListState.value.correctSelection.first().size
                },
                it.sumOf { memoryFormState ->
                    val memoryListState = (memoryFormState.formState.fields.first() as MemoryListState)
                    memoryListState.value.listSize
                }
            )
        } ?: (0 to 0)
    }

    /**
     * Returns (correct, answered). For months in reverse, fields with non-null data form the
     * denominator, so unanswered fields lower the maximum, and "true" answers are correct. Any
     * other section is treated as digits backwards: its first field must be a
     * DigitsBackwardsState, each result counts once, and CORRECT results score. One "true" month
     * field plus four digit results with two correct gives 3 to 5.
     */
    private fun getConcentrationScore(
        formSectionDataList: List<FormSectionData>
    ): Pair<Int, Int> {
        var responses = 0
        var totalCorrectAnswers = 0

        formSectionDataList.forEach {
            if (it.formState.tag == FormSection.MONTHS_IN_REVERSE.id) {
                responses += it.formState.fields.count { it.data != null }
                totalCorrectAnswers += it.formState.fields.count { it.data == TRUE }
            } else {
                val formState = it.formState.fields.first() as DigitsBackwardsState
                responses += formState.value.results.size
                totalCorrectAnswers += formState.value.results.count { it.first == DigitsBackwardsState.Data.Answer.CORRECT }
            }
        }

        return totalCorrectAnswers to responses
    }

    /**
     * The status depends only on the current answers. The baseline is shown alongside but plays no
     * part in the flag, which is raised whenever the status is abnormal.
     */
    private fun buildNeurologicalResult(
        formSectionDataList: List<FormSectionData>,
        baselineNeurological: BaselineNeurological?
    ): FormResultsData {
        val resultScores = mutableListOf<FormResultScore>()
        // Any null or empty answer in either the tandem gait or the screening section makes the
        // whole exam unscored.
        val hasMissingValues = formSectionDataList.any { section ->
            section.formState.fields.any {
                it.data.isNullOrEmpty()
            }
        }
        // The missing-value check wins over the "false" check. One blank field shows
        // NO_SCORE_VALUE even if another field is "false", and that result is not flagged.
        val status = if (hasMissingValues) NO_SCORE_VALUE
        else if (formSectionDataList.any { section -> section.formState.fields.any { it.data == FALSE } }) abnormal else normal

        // A true result from the baseline helper maps to abnormal and false maps to normal; null
        // shows NO_SCORE_VALUE.
        val baselineStatus = BaselineResultsHelper.getBaselineNeurologicalScore(baselineNeurological)?.let {
            if (it) abnormal else normal
        }
            ?: NO_SCORE_VALUE

        val data = FormResultScore(
            sectionTitle = neurological,
            score = status,
            baselineScore = baselineStatus,
            flagScore = status == abnormal
        )

        resultScores.add(data)

        return FormResultsData(
            formResultsScore = resultScores
        )
    }

    /**
     * Adds up the recorded error counts of the stance sections, out of the sum of each stance's
     * configured error maximum. The baseline is shown over that maximum and flagged when the
     * current total exceeds it.
     */
    private fun buildBalanceTestResult(
        formSectionDataList: List<FormSectionData>,
        baselineBalance: BaselineBalance?
    ): FormResultsData {
        // Data that does not parse adds 0, and an empty section list gives 0. Errors of 2, 3 and 2
        // total 7.
        val total = formSectionDataList.map { formData ->
            val formState = getBalanceTestState(formData)
            formState.data?.toIntOrNull()
        }
            .reduceOrNull { acc, i -> (acc ?: 0) + (i ?: 0) } ?: 0

        // When every stance's maximum parses, this is their sum: three stances with max "10" give
        // 30. An empty list gives 0.
        val totalNumberOfPossibleErrors = formSectionDataList.map { formData ->
            val formState = getBalanceTestState(formData)
            (formState.value.numOfErrors.element as FormElement)
                .config
                .max
                ?.toIntOrNull()
        }
            .reduceOrNull { acc, i -> if (i == null) null else acc?.plus(i) ?: 0 } ?: 0

        // With a total of 7 and a baseline of 5, the row shows "7/30" against "5/30" and is
        // flagged. A baseline that is not an Int is shown as text and never flagged.
        val baselineBalance = BaselineResultsHelper.getBaselineBalanceScore(baselineBalance) ?: NO_SCORE_VALUE
        return FormResultsData(
            formResultsScore = mutableListOf<FormResultScore>().also {
                it.add(
                    FormResultScore(
                        sectionTitle = balanceTest,
                        score = "$total/$totalNumberOfPossibleErrors",
                        baselineScore = if (baselineBalance is Int) "$baselineBalance/$totalNumberOfPossibleErrors"
                        else baselineBalance.toString(),
                        flagScore = baselineBalance is Int && total > baselineBalance
                    )
                )
            }
        )
    }

    /**
     * Only the symptom ratings count towards the symptom scores, not the yes/no, percentage and
     * note questions of the same section.
     */
    private fun FormSectionData.symptomRatings() =
        formState.fields.filter { (it.element as FormElement).elementType == ElementType.Range.id }

    /**
     * Picks the first BalanceTestState among the section's fields. It throws
     * NoSuchElementException if the section has none.
     */
    private fun getBalanceTestState(formSectionData: FormSectionData) =
        formSectionData.formState.fields.filterIsInstance<BalanceTestState>().first()

    /**
     * TRUE and FALSE are compared against field data as plain strings. NO_SCORE_VALUE is public
     * and marks any missing score or baseline in the rendered results.
     */
    companion object {
        private const val TRUE = "true"
        private const val FALSE = "false"
        const val NO_SCORE_VALUE = "--"
    }
}
