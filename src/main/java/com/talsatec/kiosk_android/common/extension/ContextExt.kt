/*
 * Reads a boolean resource to tell whether this device is a tablet.
 */
package com.talsatec.kiosk_android.common.extension

import android.content.Context
import com.talsatec.kiosk_android.common.R

fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)
