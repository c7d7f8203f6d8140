/*
 * Sections of a baseline assessment, each read from its snake_case JSON key and null when the JSON
 * lacks that section.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class Baseline(
    @SerializedName("symptom_severity_score")
    val symptomSeverityScore: BaselineSymptomSeverityScore?,
    val orientation: BaselineOrientation?,
    @SerializedName("immediate_memory")
    val immediateMemory: BaselineImmediateMemory?,
    val concentration: BaselineConcentration?,
    @SerializedName("delayed_recall")
    val delayedRecall: BaselineDelayedRecall?,
    val neurological: BaselineNeurological?,
    val balance: BaselineBalance?,
)
