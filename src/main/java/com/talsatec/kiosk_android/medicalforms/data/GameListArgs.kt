/*
 * Parcelable arguments for a game list: the form's id and name, its medical examiner, a data
 * source string, a pre-populate element tag and an athlete-filter flag.
 */
package com.talsatec.kiosk_android.medicalforms.data

import android.os.Parcelable
import com.talsatec.data.common.model.concussion.MedicalExaminer
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameListArgs(
    val formId: Int,
    val formName: String,
    val medicalExaminer: MedicalExaminer,
    val dataSource: String,
    val prePopulateElementTag: String,
    val isAthletesFiltered: Boolean,
) : Parcelable
