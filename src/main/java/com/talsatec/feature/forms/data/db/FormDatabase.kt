package com.talsatec.feature.forms.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talsatec.feature.forms.data.db.model.FormField
import com.talsatec.feature.forms.data.db.model.FormMetadata

/**
 * Answers and metadata of the forms being filled on this device.
 */
@Database(
    entities = [FormField::class, FormMetadata::class],
    version = 1
)
/**
 * Raising the schema version needs a Migration added to the builder in FormDatabaseController.
 * Without one, Room refuses to open a file at an older version.
 */
abstract class FormDatabase : RoomDatabase() {
    abstract fun formFieldDao(): FormFieldDao
    abstract fun formMetadataDao(): FormMetadataDao
}
