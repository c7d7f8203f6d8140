/*
 * One Boolean result for each of the four digits_backwards items and for passed_months_in_reverse;
 * null wherever the JSON omits an item.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class BaselineConcentration(
    @SerializedName("digits_backwards_1")
    val digitsBackwards1: Boolean?,
    @SerializedName("digits_backwards_2")
    val digitsBackwards2: Boolean?,
    @SerializedName("digits_backwards_3")
    val digitsBackwards3: Boolean?,
    @SerializedName("digits_backwards_4")
    val digitsBackwards4: Boolean?,
    @SerializedName("passed_months_in_reverse")
    val passedMonthsInReverse: Boolean?,
)
