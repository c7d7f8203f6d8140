/*
 * Maps a lazy-list index to the content type that the given function computes for the item at that
 * index.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

class ImmediateMemoryContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = contentType.invoke(items[it])
}
