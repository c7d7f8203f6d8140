/*
 * Holds plain string constants naming two assessment types, usable where strings are expected.
 */
package com.talsatec.kiosk_android.medicalforms.data

object AssessmentTypeConst {
    const val BASELINE = "baseline"
    const val DAILY_SYMPTOM_CHECKLIST = "daily_symptom_checklist"
}
