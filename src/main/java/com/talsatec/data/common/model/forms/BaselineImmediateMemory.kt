/*
 * Scores of screening tests 1 to 3; test 4 is held in BaselineDelayedRecall.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class BaselineImmediateMemory(
    @SerializedName("screening_test_1")
    val screeningTest1: Int?,
    @SerializedName("screening_test_2")
    val screeningTest2: Int?,
    @SerializedName("screening_test_3")
    val screeningTest3: Int?,
)
