package com.talsatec.kiosk_android.concussion.data.db

import android.content.Context

import androidx.room.Room

/**
 * [LegacyFormDatabaseController] wraps the [FormDatabase], building it lazily on first use,
 * and exposes its [formFieldDao].
 */
@Deprecated("LegacyFormDatabaseController should be replaced with FormDatabaseController in formsmodule" +
        " in KitmanFeatureLib-Android when concussion forms are integrated")
class LegacyFormDatabaseController (
    context: Context,
    databaseName: String
) {
    /**
     * Built on first DAO access, so constructing the controller opens no database.
     */
    private val formDatabase by lazy {
        Room.databaseBuilder(
            context,
            FormDatabase::class.java,
            databaseName
        ).build()
    }

    /**
     * Every call returns a DAO from the same database instance.
     */
    fun formFieldDao() = formDatabase.formFieldDao()
}
