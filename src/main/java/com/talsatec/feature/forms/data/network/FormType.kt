package com.talsatec.feature.forms.data.network

/**
 * Forms [MockFormsStore] answers from asset files, by form id.
 */
internal enum class FormType(val formId: Int, val jsonResponseFileName: String) {
    GENERAL_MEDICAL(801, "form_general_medical.json"),
    MATCH_INJURY(802, "form_match_injury.json"),
    OTHER(0, "form.json");

    companion object {
        /**
         * An unlisted form id falls back to OTHER and its generic form file.
         */
        fun fromType(formId: Int) = entries.firstOrNull { it.formId == formId } ?: OTHER
    }
}
