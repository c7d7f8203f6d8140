/*
 * Maps an Athlete onto an AthleteItem with the given status, swapping a null avatar URL or
 * position for an empty string and trimming the name and position.
 */
package com.talsatec.kiosk_android.medicalforms.extension

import com.talsatec.data.common.model.Athlete
import com.talsatec.views.templateui.compose.AthleteItemStatus
import com.talsatec.views.templateui.model.AthleteItem

fun Athlete.toAthleteItem(status: AthleteItemStatus) = AthleteItem(
    id = id,
    userId = userId,
    avatarUrl = avatarURL.orEmpty(),
    fullName = fullName().trim(),
    position = position.orEmpty().trim(),
    status = status
)
