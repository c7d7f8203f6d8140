package com.talsatec.kiosk_android.util

import androidx.fragment.app.Fragment

/**
 * The width of the fragment's screen in dp.
 */
fun Fragment.getScreenWidthInDp(): Float {
    val displayMetrics = resources.displayMetrics
    // Pixels divided by density gives dp: 1080 px at density 2.625 is about 411 dp.
    return displayMetrics.widthPixels / displayMetrics.density
}

/**
 * Same as [Fragment.getScreenWidthInDp], with the fragment passed as a parameter.
 */
@JvmName("getScreenWidthInDpOf")
fun getScreenWidthInDp(fragment: Fragment): Float = fragment.getScreenWidthInDp()
