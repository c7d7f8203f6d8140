package com.talsatec.feature.forms.data.db.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.parcelize.Parcelize

/**
 * Identifies one filling of a form: the same form for another athlete or examiner is stored apart.
 */
@Parcelize
data class FormKey(
    @ColumnInfo(name = "form_id")
    val formId: Int,
    @ColumnInfo(name = "athlete_id")
    val athleteId: Int,
    @ColumnInfo(name = "medical_examiner_id")
    val medicalExaminerId: Int,
) : Parcelable
