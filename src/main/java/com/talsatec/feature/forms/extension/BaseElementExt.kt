package com.talsatec.feature.forms.extension

import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.BaseElementState
import com.talsatec.feature.forms.ui.model.section.flattenElements

/**
 * The elements and everything inside them, depth first; [state] leaves out hidden ones when
 * VISIBLE.
 */
fun List<BaseElement>.getAllBaseElements(state: BaseElementState): List<BaseElement> = flattenElements(state)
