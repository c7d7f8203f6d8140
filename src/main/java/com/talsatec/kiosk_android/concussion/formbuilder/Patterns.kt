package com.talsatec.kiosk_android.concussion.formbuilder

import java.util.regex.Pattern

/**
 * Patterns the text validators match against.
 */
object Patterns {
    /**
     * Reuses the platform's email pattern, so form checks match Android's own email matching.
     */
    val EMAIL_ADDRESS: Pattern = android.util.Patterns.EMAIL_ADDRESS
}
