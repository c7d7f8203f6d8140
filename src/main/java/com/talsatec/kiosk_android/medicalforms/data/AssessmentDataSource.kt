/*
 * Enumerates assessment data sources, each pairing a constant with its lowercase string.
 */
package com.talsatec.kiosk_android.medicalforms.data

enum class AssessmentDataSource(val dataSource: String) {
    GAME_EVENTS("game_events")
}
