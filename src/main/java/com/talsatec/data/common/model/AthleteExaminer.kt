package com.talsatec.data.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Names the athlete and shows the examiner's avatar in a form's header.
 */
@Parcelize
data class AthleteExaminer(
    val athleteName: String,
    val medicalExaminerAvatarUrl: String,
) : Parcelable
