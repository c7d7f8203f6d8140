/*
 * Maps a lazy-list index to the key that the given function computes for the item at that index.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

class ImmediateMemoryKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = key.invoke(items[it])
}
