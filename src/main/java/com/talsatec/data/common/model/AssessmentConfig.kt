/*
 * Holds assessment settings that Gson reads from snake_case JSON keys, and is marked Serializable.
 */
package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssessmentConfig(
    @SerializedName("generally_available") val generallyAvailable: Boolean?,
    @SerializedName("dynamic_flow") val dynamicFlow: AssessmentDynamicFlow,
) : Serializable
