/*
 * Builds a device label from the upper-cased manufacturer, a space and the model, recomputed on
 * each read.
 */
package com.talsatec.network.utils

import android.os.Build
import java.util.Locale

internal object NetworkUtils {

    val deviceManufacturerModel: String
        get() = Build.MANUFACTURER.uppercase(Locale.getDefault()) + " " + Build.MODEL
}
