/*
 * Looks up color and string resources by id, with optional format arguments for strings.
 */
package com.talsatec.data.common.provider

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface IAppResourceProvider {
    fun getColor(@ColorRes colorResId: Int): Int
    fun getString(@StringRes stringResId: Int): String
    fun getString(@StringRes stringResId: Int, vararg args: Any): String
}
