/*
 * Turns recorded baseline concussion form sections into numeric or yes/no scores for display.
 * Every public function returns null when its section is null, and otherwise counts true answers,
 * sums values or reads one field. The three symptom functions share one private list of 22 named
 * ratings, so a key added or renamed there changes the count, the total and the per-section lookup
 * together.
 */
package com.talsatec.kiosk_android.concussion

import com.talsatec.data.common.model.forms.BaselineBalance
import com.talsatec.data.common.model.forms.BaselineConcentration
import com.talsatec.data.common.model.forms.BaselineDelayedRecall
import com.talsatec.data.common.model.forms.BaselineImmediateMemory
import com.talsatec.data.common.model.forms.BaselineNeurological
import com.talsatec.data.common.model.forms.BaselineOrientation
import com.talsatec.data.common.model.forms.BaselineSymptomSeverityScore

object BaselineResultsHelper {

    /**
     * True when any of the recorded neurological checks is false.
     */
    fun getBaselineNeurologicalScore(
        baselineNeurological: BaselineNeurological?
    ): Boolean? {
        // Null checks are dropped before the test, so a section with every check unrecorded yields
        // false rather than null.
        return baselineNeurological?.let { item ->
            val dataList = listOf(
                item.readAloud,
                item.fullRangeOfPain,
                item.lookSideAndUp,
                item.passedTandemGait,
                item.fingerNoseCoordination
            ).filterNotNull()

            dataList.any { it == false }
        }
    }

    fun getBaselineBalanceScore(
        baselineBalance: BaselineBalance?
    ): Int? {
        // Adds the three stance error counts; for example 2, 3 and 1 errors give 6.
        return baselineBalance?.let { item ->
            listOf(
                item.errorsDoubleLegStance,
                item.errorsSingleLegStance,
                item.errorsTandemStance
            ).sum()
        }
    }

    fun getBaselineConcentrationScore(
        baselineConcentration: BaselineConcentration?
    ): Int? {
        // Counts only true answers out of five; for example true, false, null, true, true gives 3.
        return baselineConcentration?.let { item ->
            listOf(
                item.digitsBackwards1,
                item.digitsBackwards2,
                item.digitsBackwards3,
                item.digitsBackwards4,
                item.passedMonthsInReverse
            ).filterNotNull().filter { it == true }.size
        }
    }

    fun getBaselineDelayedRecallScore(
        baselineDelayedRecall: BaselineDelayedRecall?
    ): Int? {
        // Reads screeningTest4 directly, with no further scoring.
        return baselineDelayedRecall?.screeningTest4
    }

    fun getBaselineOrientationScore(
        baselineOrientation: BaselineOrientation?
    ): Int? {
        // The filter keeps only true, so false and unanswered items both add nothing; the result
        // ranges from 0 to 5.
        return baselineOrientation?.let { item ->
            listOf(
                item.month,
                item.dateToday,
                item.dayOfTheWeek,
                item.year,
                item.time
            ).filter { it == true }.size
        }
    }

    fun getBaselineMemoryScoreScore(
        baselineImmediateMemory: BaselineImmediateMemory?
    ): Int? {
        return baselineImmediateMemory?.let {
            // Missing screening results are skipped before summing; for example 5, null and 4 give
            // 9, and three nulls give 0.
            listOf(
                it.screeningTest1,
                it.screeningTest2,
                it.screeningTest3,
            ).filterNotNull().sum()
        }
    }

    fun getBaselineSeverityScore(symptomSeverityScore: BaselineSymptomSeverityScore?): Int? {
        return symptomSeverityScore?.let {
            // Counts symptoms rated above zero; ratings 0, 2 and 3 with the rest zero give 2.
            getBaselineSeverityScoreDataList(it).filterNot { it.second <= 0 }.size
        }
    }

    fun getBaselineSymptomSeverityHeaderScore(symptomSeverityScore: BaselineSymptomSeverityScore?): Int? {
        return symptomSeverityScore?.let {
            // Sums the ratings of all 22 symptoms; ratings 0, 2 and 3 with the rest zero give 5.
            var total = 0
            getBaselineSeverityScoreDataList(it).forEach {
                total += it.second
            }
            total
        }
    }

    fun getBaselineSymptomSeveritySubScore(
        currentSection: String,
        symptomSeverityScore: BaselineSymptomSeverityScore?
    ): Int? {
        if (symptomSeverityScore == null) return null

        // Titles lose spaces and double quotes, then match keys ignoring case; for example Don't
        // feel right becomes Don'tfeelright and matches don'tFeelRight. An unmatched title returns
        // null.
        val sectionName = currentSection.replace(" ", "").replace("\"", "")
        return getBaselineSeverityScoreDataList(symptomSeverityScore).find {
            it.first.equals(sectionName, ignoreCase = true)
        }?.second
    }

    /**
     * Keys are spelled to match section titles after that normalisation, which is why two keep an
     * apostrophe or parentheses.
     */
    private fun getBaselineSeverityScoreDataList(
        symptomSeverityScore: BaselineSymptomSeverityScore
    ): List<Pair<String, Int>> {
        return with (symptomSeverityScore)  {
            listOf(
                Pair("headache", headache),
                Pair("pressureInHead", pressureInHead),
                Pair("neckPain", neckPain),
                Pair("nauseaOrVomiting", nauseaOrVomiting),
                Pair("dizziness", dizziness),
                Pair("blurredVision", blurredVision),
                Pair("balanceProblems", balanceProblems),
                Pair("sensitivityToLight", sensitivityToLight),
                Pair("sensitivityToNoise", sensitivityToNoise),
                Pair("feelingSlowedDown", feelingSlowedDown),
                Pair("feelingLikeInAFog", feelingLikeInAFog),
                Pair("don'tFeelRight", dontFeelRight),
                Pair("difficultyConcentrating", difficultyConcentrating),
                Pair("difficultyRemembering", difficultyRemembering),
                Pair("fatigueOrLowEnergy", fatigueOrLowEnergy),
                Pair("confusion", confusion),
                Pair("drowsiness", drowsiness),
                Pair("moreEmotional", moreEmotional),
                Pair("irritability", irritability),
                Pair("sadness", sadness),
                Pair("nervousOrAnxious", nervousOrAnxious),
                Pair("troubleFallingAsleep(ifApplicable)", troubleFallingAsleep)
            )
        }
    }

}
