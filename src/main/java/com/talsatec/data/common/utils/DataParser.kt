package com.talsatec.data.common.utils

import com.google.gson.Gson

/**
 * Parses JSON text into model classes.
 */
object DataParser {
    /**
     * Throws JsonSyntaxException when [data] is not valid JSON for [clazz].
     */
    fun <T> parseData(clazz: Class<T>, data: String, gson: Gson = Gson()): T = gson.fromJson(data, clazz)
}
