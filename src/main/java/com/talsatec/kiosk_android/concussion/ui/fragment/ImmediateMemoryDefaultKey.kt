/*
 * Key function that returns null for every item it is given.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

object ImmediateMemoryDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
