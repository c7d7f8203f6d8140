/*
 * Defines the Room database at schema version 1, whose only entity is FormField; Room generates
 * its implementation.
 */
package com.talsatec.kiosk_android.concussion.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talsatec.kiosk_android.concussion.data.db.model.FormField

/**
 * @property formFieldDao DAO queries for FormField.
 */
@Database(
    entities = [FormField::class],
    version = 1
)
abstract class FormDatabase : RoomDatabase() {
    abstract fun formFieldDao(): FormFieldDao
}
