/*
 * Start and end dates kept as strings, both empty by default.
 */
package com.talsatec.network.model

data class TimeframeDates(
    val startDate: String = "",
    val endDate: String = "",
)
