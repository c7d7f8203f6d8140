package com.talsatec.data.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When event is set, an event is picked from dataSource before the players, and its value is
 * put into the form element named by prePopulate.
 */
data class AssessmentDynamicFlow(
    val event: Event?,
) : Serializable {

    /**
     * Must stay Serializable: serializing AssessmentDynamicFlow with a field that is not
     * serializable throws NotSerializableException.
     */
    data class Event(
        @SerializedName("data_source")
        val dataSource: String,
        @SerializedName("pre_populate")
        val prePopulate: PrePopulate,
    ) : Serializable

    data class PrePopulate(
        @SerializedName("element_id")
        val elementId: String,
    ) : Serializable
}
