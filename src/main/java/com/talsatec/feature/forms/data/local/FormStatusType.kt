package com.talsatec.feature.forms.data.local

import com.google.gson.annotations.SerializedName

/**
 * How far an athlete's form is, as the form status endpoint reports it.
 */
enum class FormStatusType {
    /**
     * Gson maps these wire strings; an unknown status reads as null.
     */
    @SerializedName("complete")
    COMPLETE,

    @SerializedName("not_started")
    NOT_STARTED,
}
