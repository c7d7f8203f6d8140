/*
 * Names two document orderings, most recent and alphabetical.
 */
package com.talsatec.network.model

enum class DocumentSort {
    MOST_RECENT,
    ALPHABETICAL,
}
