/*
 * Models the states of a paged list: loading, loaded with next-page flags, empty with filter info,
 * or failed.
 */
package com.talsatec.feature.common.state

sealed class PagingState {
    object Loading : PagingState()
    data class Complete(
        val nextPageError: Boolean = false,
        val shouldAutoRetry: Boolean = false,
        val isLastItem: Boolean = false
    ) : PagingState()

    data class Empty(
        val isFilterSelected: Boolean = false
    ) : PagingState()

    object Error : PagingState()
}
