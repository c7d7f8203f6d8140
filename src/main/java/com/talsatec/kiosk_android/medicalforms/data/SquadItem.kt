/*
 * Pairs a squad name with the list of athlete items under it.
 */
package com.talsatec.kiosk_android.medicalforms.data

import com.talsatec.views.templateui.model.AthleteItem

data class SquadItem(
    val name: String,
    val athleteItems: List<AthleteItem>
)
