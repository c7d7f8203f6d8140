package com.talsatec.feature.forms.util

import com.talsatec.data.common.model.forms.Form
import com.talsatec.data.common.model.forms.FormElement

/**
 * The top-level elements (the sections) of the form's current template version.
 */
fun Form.getFormElements(): List<FormElement> =
    formTemplate.lastTemplateVersion.formElements.orEmpty()
