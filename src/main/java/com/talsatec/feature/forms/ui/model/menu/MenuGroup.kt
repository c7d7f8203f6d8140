/*
 * Its menuItems are the entries StateMenu flattens, group by group, into one ordered list.
 */
package com.talsatec.feature.forms.ui.model.menu

import com.talsatec.feature.forms.ui.model.section.BaseElement

/**
 * A titled group of menu entries.
 */
data class MenuGroup(
    val elementId: String,
    val formElementId: Long,
    val groupTitle: String,
    val menuItems: List<MenuItem>,
) : BaseElement {
    override val tag: String get() = elementId
}
