package com.talsatec.feature.forms.ui.model

import com.talsatec.feature.forms.ui.model.menu.MenuItem
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.ui.model.section.BaseElement

/**
 * One top-level part of a form: a plain section, or a menu of sections ([wrapped] is then its
 * [StateMenu]). The sections it leads to are its end nodes.
 */
data class FormRootNode(
    val elementId: String,
    val formElementId: Long,
    val type: Type,
    val title: String?,
    val element: BaseElement? = null,
) : BaseElement {
    override val tag: String get() = elementId
    val id: Long get() = formElementId
    val wrapped: BaseElement? get() = element

    enum class Type {
        SECTION,
        MENU_OVERVIEW,
        MENU_SEQUENTIAL,
    }

    /**
     * The tags of the sections this node leads to, in order.
     */
    fun orderedEndNodes(): List<String> = when (type) {
        Type.SECTION -> listOf(tag)
        // A menu node whose wrapped element is not a StateMenu has no end nodes.
        Type.MENU_OVERVIEW, Type.MENU_SEQUENTIAL -> (wrapped as? StateMenu)?.menuItems()?.map { it.tag }.orEmpty()
    }

    /**
     * Only menu entries are searched, so a node wrapping no StateMenu gives null, even for its own
     * tag.
     */
    fun findEndNode(tag: String): MenuItem? = (wrapped as? StateMenu)?.menuItems()?.firstOrNull { it.tag == tag }

    companion object {
        fun section(elementId: String, formElementId: Long, title: String?) =
            FormRootNode(elementId, formElementId, Type.SECTION, title)
    }
}
