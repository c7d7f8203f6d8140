/*
 * Jumps the pager one page back from its current page, without animating.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPreviousPage(
    pagerState: PagerState
) {
    pagerState.scrollToPage(pagerState.currentPage - 1)
}
