package com.talsatec.feature.common.utils

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The width of the screen the fragment is shown on, in dp.
 */
fun Fragment.getScreenWidthInDp(): Int = resources.configuration.screenWidthDp

/**
 * Shows or hides the up button of the activity's action bar; nothing without one.
 */
fun Activity.setAppBarBackButtonState(isVisible: Boolean) {
    (this as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(isVisible)
}

/**
 * Takes a colour resource id, not a colour value. An unknown id throws
 * Resources.NotFoundException. Window.statusBarColor exists from API 21.
 */
fun setStatusBarColor(activity: Activity, @ColorRes colorResId: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorResId)
}
