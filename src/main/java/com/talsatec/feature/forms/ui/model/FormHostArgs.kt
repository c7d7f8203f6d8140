package com.talsatec.feature.forms.ui.model

import android.os.Parcelable
import com.talsatec.data.common.model.AthleteExaminer
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData
import kotlinx.parcelize.Parcelize

/**
 * What the form host needs to open a form for an athlete.
 */
@Parcelize
data class FormHostArgs(
    val formName: String,
    val formKey: FormKey,
    val athleteExaminer: AthleteExaminer,
    val prepopulateData: PrePopulateData? = null,
) : Parcelable
