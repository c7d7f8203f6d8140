package com.talsatec.network.api.forms

/**
 * Form categories, by the tag the forms endpoint filters on.
 */
enum class AssessmentTypeCategory(val tag: String) {
    /**
     * Tag text must match the server's; the constant names can change.
     */
    Medical("medical"),
    Concussion("concussion"),
}
