package com.talsatec.views.templateui.model

/**
 * When a dynamic form checks its answers: as each section is left, or once for the whole form on
 * submit.
 */
enum class FormValidationType {
    /**
     * Checked per section, each time one is left.
     */
    SECTION,
    FORM,
}
