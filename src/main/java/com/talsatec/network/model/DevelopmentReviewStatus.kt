package com.talsatec.network.model

/**
 * Represent the current status of a review.
 */
sealed interface DevelopmentReviewStatus {
    /**
     * A sealed interface lets a `when` over review statuses be exhaustive, with no else branch.
     */
    data object Active : DevelopmentReviewStatus

    data object Completed : DevelopmentReviewStatus
}
