/*
 * Snapshot of a list's scroll state: first visible index and whether scrolling.
 */
package com.talsatec.views.templateui.model

data class ListScrollInfo(
    val firstVisibleItemIndex: Int,
    val isScrolling: Boolean
)
