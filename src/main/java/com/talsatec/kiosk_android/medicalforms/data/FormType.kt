/*
 * Parcelable sealed form kind: a concussion form records whether a linked injury is required, and
 * any other form carries no data.
 */
package com.talsatec.kiosk_android.medicalforms.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FormType : Parcelable {

    @Parcelize
    data class Concussion(val linkedInjuryRequired: Boolean) : FormType()

    @Parcelize
    object NotConcussion : FormType()
}
