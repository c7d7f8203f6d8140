/*
 * Lists video sort orders that can be selected by ordinal index.
 */
package com.talsatec.network.model

enum class VideoSort {
    MOST_RECENT,
    ALPHABETICAL;

    companion object {
        /**
         * A null or out-of-range index, such as 5, yields MOST_RECENT.
         */
        fun fromIndex(index: Int?) = entries.associateBy { it.ordinal }[index] ?: MOST_RECENT
    }
}
