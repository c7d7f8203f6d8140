package com.talsatec.feature.forms.ui.model.menu

import com.talsatec.feature.forms.ui.model.section.BaseElement

/**
 * A menu of sections: an OVERVIEW menu lets the sections be opened in any order, a SEQUENTIAL
 * one walks through them in order.
 */
data class StateMenu(
    val elementId: String,
    val formElementId: Long,
    val type: Type,
    val title: String,
    val menuGroups: List<MenuGroup>,
) : BaseElement {
    override val tag: String get() = elementId
    val id: Long get() = formElementId
    val groups: List<MenuGroup> get() = menuGroups

    /**
     * Entries come in group order. isComplete is true for a menu with no entries, since all on an
     * empty list is true.
     */
    fun menuItems(): List<MenuItem> = menuGroups.flatMap { it.menuItems }

    /**
     * Whether every entry of the menu is fully answered.
     */
    fun isComplete(): Boolean = menuItems().all { it.state() == MenuItem.State.COMPLETE }

    enum class Type(val id: String) {
        SEQUENTIAL("sequential"),
        OVERVIEW("overview"),
    }
}
