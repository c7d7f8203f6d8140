/*
 * Reads a whole asset file into one string; use closes the reader even if reading fails.
 */
package com.talsatec.data.common.utils

import android.app.Application
import android.content.Context

/**
 * The text of an asset file.
 */
fun Context.readAssetFile(fileName: String): String =
    assets.open(fileName).bufferedReader().use { it.readText() }

/**
 * Gives the same result as the extension, for callers holding an Application.
 */
fun readAssetFile(application: Application, fileName: String): String = application.readAssetFile(fileName)
