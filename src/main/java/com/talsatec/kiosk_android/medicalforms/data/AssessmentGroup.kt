/*
 * Enumerates assessment groups, each pairing a constant with its lowercase string value.
 */
package com.talsatec.kiosk_android.medicalforms.data

enum class AssessmentGroup(val group: String) {
    NBA("nba")
}
