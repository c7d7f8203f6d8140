/*
 * Keeps the context and file name and opens the Room database only when a DAO is first requested,
 * so both DAO getters share one database instance.
 */
package com.talsatec.feature.forms.data.db

import android.content.Context
import androidx.room.Room

/**
 * Wraps the [FormDatabase], building it on first DAO access.
 */
class FormDatabaseController(
    context: Context,
    databaseName: String
) {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls build only one database.
     */
    private val formDatabase by lazy {
        Room.databaseBuilder(
            context,
            FormDatabase::class.java,
            databaseName
        ).build()
    }

    fun formFieldDao() = formDatabase.formFieldDao()

    fun formMetadataDao() = formDatabase.formMetadataDao()
}
