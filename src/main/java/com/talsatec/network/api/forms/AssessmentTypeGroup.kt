package com.talsatec.network.api.forms

/**
 * Form groups, by the tag the forms endpoint filters on.
 */
enum class AssessmentTypeGroup(val tag: String) {
    /**
     * Tag text must match the server's; the constant names can change.
     */
    Scat5("scat5"),
}
