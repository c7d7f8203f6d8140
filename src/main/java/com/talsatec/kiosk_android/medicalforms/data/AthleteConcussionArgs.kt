/*
 * Parcelable bundle of an athlete's id, avatar URL, full name and position.
 */
package com.talsatec.kiosk_android.medicalforms.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AthleteConcussionArgs(
    val id: Int,
    val avatarUrl: String,
    val fullName: String,
    val position: String,
) : Parcelable
