package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

/**
 * One rating per symptom at baseline.
 */
data class BaselineSymptomSeverityScore(
    val headache: Int,
    @SerializedName("pressure_in_head")
    val pressureInHead: Int,
    @SerializedName("neck_pain")
    val neckPain: Int,
    @SerializedName("nausea_or_vomiting")
    val nauseaOrVomiting: Int,
    val dizziness: Int,
    @SerializedName("blurred_vision")
    val blurredVision: Int,
    @SerializedName("balance_problems")
    val balanceProblems: Int,
    @SerializedName("sensitivity_to_light")
    val sensitivityToLight: Int,
    @SerializedName("sensitivity_to_noise")
    val sensitivityToNoise: Int,
    @SerializedName("feeling_slowed_down")
    val feelingSlowedDown: Int,
    @SerializedName("feeling_like_in_a_fog")
    val feelingLikeInAFog: Int,
    @SerializedName("dont_feel_right")
    val dontFeelRight: Int,
    @SerializedName("difficulty_concentrating")
    val difficultyConcentrating: Int,
    @SerializedName("difficulty_remembering")
    val difficultyRemembering: Int,
    @SerializedName("fatigue_or_low_energy")
    val fatigueOrLowEnergy: Int,
    val confusion: Int,
    val drowsiness: Int,
    @SerializedName("more_emotional")
    val moreEmotional: Int,
    val irritability: Int,
    val sadness: Int,
    @SerializedName("nervous_or_anxious")
    val nervousOrAnxious: Int,
    @SerializedName("trouble_falling_asleep")
    val troubleFallingAsleep: Int,
)
