package com.talsatec.kiosk_android.concussion.formbuilder.states

/**
 * Gives the block's message when the check failed, null when it passed.
 */
fun Boolean.onFalse(block: () -> String): String? = if (this) null else block()
