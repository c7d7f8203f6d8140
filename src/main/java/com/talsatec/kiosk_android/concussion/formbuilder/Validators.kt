/*
 * A sealed set of form rules, each a data class carrying its failure message. Where a rule has a
 * limit, the default message names it, so Min(3) reads "Must be at least 3". A state checks only
 * the subtypes it knows; BalanceTestState accepts only Required and Custom.
 */
package com.talsatec.kiosk_android.concussion.formbuilder

/**
 * Rules a form state checks its value against; each carries the message shown when it fails.
 */
sealed class Validators(open val message: String) {
    data class Required(override val message: String = "This field is required") : Validators(message)

    /**
     * The function receives the state's value and returns true when the rule passes.
     */
    data class Custom(override val message: String, val function: (Any?) -> Boolean) : Validators(message)

    data class Min(val limit: Int, override val message: String = "Must be at least $limit") : Validators(message)

    data class Max(val limit: Int, override val message: String = "Must be at most $limit") : Validators(message)

    data class Email(override val message: String = "Invalid email address") : Validators(message)

    data class MinValue(val limit: Int, override val message: String = "Value must be at least $limit") : Validators(message)

    data class MaxValue(val limit: Int, override val message: String = "Value must be at most $limit") : Validators(message)
}
