package com.talsatec.views.common.resources

import android.app.Application
import androidx.annotation.StringRes

/**
 * Reads strings from the application's resources, for classes that hold no context.
 */
class StringResourcesUtil(private val application: Application) {
    /**
     * Keeps only the Application, so holding this object keeps no activity alive.
     */
    fun getString(@StringRes resId: Int): String = application.getString(resId)
}
