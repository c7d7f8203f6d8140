package com.talsatec.network.api.forms.model

import com.google.gson.annotations.SerializedName

/**
 * The answers of one filled-in form. date is UTC text, "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
data class PostFormRequest(
    @SerializedName("form_id")
    val formId: Int,
    @SerializedName("athlete_id")
    val athleteId: Int,
    @SerializedName("editor_id")
    val editorId: Int,
    val answers: List<Answer>,
    val extra: Extra,
    val date: String,
) {

    /**
     * value is sent as it is: text, a number, a list or an attachment id.
     */
    data class Answer(
        @SerializedName("form_element_id")
        val formElementId: Long,
        val value: Any,
    )

    /**
     * Every field may be null; with default settings Gson omits null fields, so only the extras
     * that apply are sent.
     */
    data class Extra(
        val association: Association?,
        @SerializedName("list_size")
        val listSize: Int?,
        @SerializedName("list_name")
        val listName: String?,
        @SerializedName("diagnosis_code")
        val diagnosisCode: String?,
    ) {

        /**
         * Links the answers to another record, such as an injury.
         */
        data class Association(
            val type: String,
            val id: String,
        )
    }
}
