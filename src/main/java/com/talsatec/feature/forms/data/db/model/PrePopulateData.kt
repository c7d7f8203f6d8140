package com.talsatec.feature.forms.data.db.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An answer known before the form opens, such as the game a form was started from.
 */
@Parcelize
data class PrePopulateData(
    val elementTag: String,
    val value: String,
) : Parcelable
