package com.talsatec.views.templateui

import android.app.Application
import com.google.gson.Gson
import java.util.Locale

/**
 * The country names offered by address fields, in English and sorted, from the ISO country codes.
 */
class CountryHelper(
    private val application: Application,
    private val gson: Gson,
) {
    /**
     * Built on first use. Locale.ENGLISH keeps the names in English whatever the device language.
     */
    val countryList: List<String> by lazy {
        Locale.getISOCountries()
            .map { code -> Locale("", code).getDisplayCountry(Locale.ENGLISH) }
            .sorted()
    }
}
