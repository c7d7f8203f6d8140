/*
 * One Boolean answer per orientation question; a missing key stays null, which is distinct from
 * false.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class BaselineOrientation(
    val month: Boolean?,
    @SerializedName("date_today")
    val dateToday: Boolean?,
    @SerializedName("day_of_the_week")
    val dayOfTheWeek: Boolean?,
    val year: Boolean?,
    val time: Boolean?,
)
