/*
 * Looks up colors and strings through the application context, so code that depends on
 * IAppResourceProvider needs no Context of its own.
 */
package com.talsatec.data.common.provider

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class AppResourceProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : IAppResourceProvider {
    override fun getColor(@ColorRes colorResId: Int): Int {
        return context.getColor(colorResId)
    }

    override fun getString(@StringRes stringResId: Int): String {
        return context.getString(stringResId)
    }

    /**
     * The args are spread into getString, which fills the resource's format placeholders in order.
     */
    override fun getString(@StringRes stringResId: Int, vararg args: Any): String {
        return context.getString(stringResId, *args)
    }
}
