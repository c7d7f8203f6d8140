package com.talsatec.views.templateui.model

/**
 * Availability shown as a pill next to a choice.
 */
enum class ChoiceStatus(val label: String) {
    /**
     * label is the text shown in the pill.
     */
    Out("Out"),
    Rehab("Rehab"),
}
