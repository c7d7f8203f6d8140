package com.talsatec.views.templateui.extension

import androidx.compose.foundation.lazy.LazyListState
import com.talsatec.views.templateui.model.ListScrollInfo

/**
 * Converts this [LazyListState] to a [ListScrollInfo] data class containing key scroll state
 * information.
 *
 * This extension function extracts the first visible item index and scroll state from the receiver,
 * packaging them into a convenient data structure.
 * @receiver The [LazyListState] to convert to scroll information.
 * @return A [ListScrollInfo] instance containing:
 * - The index of the first visible item in the list
 * - A boolean indicating whether scrolling is currently in progress
 */
fun LazyListState.toListScrollInfo(): ListScrollInfo {
  return ListScrollInfo(
    firstVisibleItemIndex = firstVisibleItemIndex,
    isScrolling = isScrollInProgress
  )
}

/**
 * Determines whether the item at [targetIndex] is currently not visible.
 *
 * The item at the given index is considered not visible if it falls outside the range spanned by
 * the first and last currently visible items.
 * @receiver The [LazyListState] to check.
 * @param targetIndex The zero-based index of the item to check.
 * @return `true` if the item at the given index is not currently visible. `false` if the index is
 *   within the visible item range or if no items are currently visible.
 */
fun LazyListState.isIndexNotVisible(targetIndex: Int): Boolean {
  // Visible items are ordered by index, so the first and last entries bound the visible range.
  val visibleItems = layoutInfo.visibleItemsInfo

  // Before the first layout pass, or with an empty list, nothing counts as off screen, so callers
  // do not scroll on stale state.
  if (visibleItems.isEmpty()) {
    return false
  }

  val first = visibleItems.first().index
  val last = visibleItems.last().index

  // An item that is only partly visible still falls inside the range and counts as visible.
  return targetIndex !in first..last
}
