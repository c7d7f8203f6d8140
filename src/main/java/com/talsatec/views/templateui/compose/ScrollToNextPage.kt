/*
 * Jumps the pager one page forward from its current page, without animating.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(
    pagerState: PagerState
) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
