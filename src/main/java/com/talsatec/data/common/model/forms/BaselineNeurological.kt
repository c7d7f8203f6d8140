/*
 * One Boolean per neurological check, read from its snake_case key; each is nullable, so an
 * unrecorded check stays null rather than false.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName

data class BaselineNeurological(
    @SerializedName("read_aloud")
    val readAloud: Boolean?,
    @SerializedName("full_range_of_pain")
    val fullRangeOfPain: Boolean?,
    @SerializedName("look_side_and_up")
    val lookSideAndUp: Boolean?,
    @SerializedName("passed_tandem_gait")
    val passedTandemGait: Boolean?,
    @SerializedName("finger_nose_coordination")
    val fingerNoseCoordination: Boolean?,
)
