/*
 * Score of screening test 4; null when the JSON omits it.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class BaselineDelayedRecall(
    @SerializedName("screening_test_4")
    val screeningTest4: Int?,
)
