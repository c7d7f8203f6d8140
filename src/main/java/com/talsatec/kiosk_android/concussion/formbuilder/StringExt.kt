package com.talsatec.kiosk_android.concussion.formbuilder

/**
 * True when the text parses as a number, so toDouble() on it cannot throw.
 */
fun String.isNumeric(): Boolean = toDoubleOrNull() != null
