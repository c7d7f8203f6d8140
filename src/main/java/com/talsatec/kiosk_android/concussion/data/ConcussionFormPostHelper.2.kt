package com.talsatec.kiosk_android.concussion.data

/**
 * Lowercase boolean literals, kept as strings so they match the text form a boolean takes when
 * written out.
 */
private const val VALUE_TRUE = "true"
private const val VALUE_FALSE = "false"
