package com.talsatec.views.common.report.model

import com.google.gson.annotations.SerializedName

/**
 * How a question is answered: [fieldType] picks the layout ("numeric_range", "number",
 * "date_time", "boolean"); the bounds, [step] and [labels] shape ranges and numbers.
 */
class QuestionType {
    var minimum: Int? = null
    var maximum: Int? = null
    var step: Int = 1
    @SerializedName("is_invert")
    var isInvert: Boolean = false
    @SerializedName("field_type")
    var fieldType: String? = null
    var labels: MutableList<String>? = null
    @SerializedName("integer_only")
    var isIntegerOnly: Boolean = false
}
