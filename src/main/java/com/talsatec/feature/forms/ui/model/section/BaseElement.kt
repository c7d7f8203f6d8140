package com.talsatec.feature.forms.ui.model.section

/**
 * Anything shown in a form, identified by its element tag.
 */
interface BaseElement {
    val tag: String
}

/**
 * An element holding other elements, with the conditions that show or hide them.
 */
interface BaseElementContainer : BaseElement {
    val elements: List<BaseElement>
    val conditions: List<StateCondition<*>>

    /**
     * mapDeep rebuilds trees through this, so it must keep everything but the elements.
     */
    fun abstractCopy(elements: List<BaseElement>): BaseElementContainer
}

/**
 * An element that a condition can hide, and that counts towards the menu's progress when
 * [counted].
 */
interface ConditionalElement : BaseElement {
    /**
     * When false, flattenElements with VISIBLE skips the element and everything inside it.
     */
    val visible: Boolean
    val counted: Boolean

    fun copyVisible(visible: Boolean): ConditionalElement
}

/**
 * Which elements a lookup returns: all of them, or only those their conditions show.
 */
enum class BaseElementState {
    ANY,
    VISIBLE,
}
