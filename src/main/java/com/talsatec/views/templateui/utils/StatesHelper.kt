package com.talsatec.views.templateui.utils

import android.app.Application
import com.google.gson.Gson

/**
 * Built by the DI graph for the forms' state mapping.
 */
class StatesHelper(
    private val application: Application,
    private val gson: Gson,
)
