/*
 * Lists the assessment sections, each paired with a string id. The ids can't be derived from
 * constant names: DIGITS_BACKWARDS carries a section_ prefix.
 */
package com.talsatec.kiosk_android.concussion.data

enum class FormSection(val id: String) {
    SYMPTOM_EVALUATION("symptom_evaluation"),
    ORIENTATION("orientation"),
    IMMEDIATE_MEMORY_ONE("immediate_memory_1"),
    IMMEDIATE_MEMORY_TWO("immediate_memory_2"),
    IMMEDIATE_MEMORY_THREE("immediate_memory_3"),
    DIGITS_BACKWARDS("section_digits_backwards"),
    MONTHS_IN_REVERSE("months_in_reverse"),
    NEUROLOGICAL_SCREENING("neurological_screening"),
    TANDEM_GAIT("tandem_gait"),
    BALANCE_TEST_SETUP("balance_test_setup"),
    DOUBLE_LEG_STANCE("double_leg_stance"),
    SINGLE_LEG_STANCE("single_leg_stance"),
    TANDEM_STANCE("tandem_stance"),
    /**
     * Delayed recall's id continues the immediate memory numbering rather than matching its own
     * name.
     */
    DELAYED_RECALL("immediate_memory_4"),
    RESULT("result"),
    SIGN_OFF("sign_off")
}
