package com.talsatec.views.common.compose.model

/**
 * Tile sizes of the athlete grid, in the order the top bar's toggle cycles through them.
 */
enum class AthleteGridViewSize(val columns: Int) {
    SMALL(6),
    MEDIUM(4),
    LARGE(3);

    /**
     * Wraps from LARGE back to SMALL: (2 + 1) % 3 = 0.
     */
    fun next(): AthleteGridViewSize = entries[(ordinal + 1) % entries.size]
}
