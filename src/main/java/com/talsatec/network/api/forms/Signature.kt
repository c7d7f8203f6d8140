package com.talsatec.network.api.forms

/**
 * Whose signature an uploaded image holds.
 */
enum class Signature {
    /**
     * Player and examiner each sign with their own image.
     */
    PLAYER, EXAMINER,
}
