/*
 * Error counts for the double-leg, single-leg and tandem stances; unlike most other sections,
 * these are not nullable.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class BaselineBalance(
    @SerializedName("errors_double_leg_stance")
    val errorsDoubleLegStance: Int,
    @SerializedName("errors_single_leg_stance")
    val errorsSingleLegStance: Int,
    @SerializedName("errors_tandem_stance")
    val errorsTandemStance: Int,
)
