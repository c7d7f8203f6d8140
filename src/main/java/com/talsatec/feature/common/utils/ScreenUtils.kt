package com.talsatec.feature.common.utils

import android.app.Activity
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * The width of the device's screen in dp.
 */
fun getScreenWidthInDp(): Int = Resources.getSystem().configuration.screenWidthDp

fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
}

/**
 * Shows or hides the up button of the activity's app bar, when it has one.
 */
fun Activity.setAppBarBackButtonState(isEnabled: Boolean) {
    (this as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(isEnabled)
}
