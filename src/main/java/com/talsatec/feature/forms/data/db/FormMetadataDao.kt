/*
 * Stores one metadata row per form key and reads it back by that key.
 */
package com.talsatec.feature.forms.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.FormMetadata

/**
 * One metadata row per form being filled.
 */
@Dao
abstract class FormMetadataDao {

    /**
     * REPLACE makes a second write for the same form, athlete and examiner overwrite the earlier
     * row instead of failing. The same call therefore serves both the first save and later
     * updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsert(formMetadata: FormMetadata)

    /**
     * Splits the key into its three columns for the protected query below.
     */
    fun getFormMetadata(formKey: FormKey): FormMetadata? =
        getFormMetadata(formKey.formId, formKey.athleteId, formKey.medicalExaminerId)

    @Query(
        "SELECT * FROM form_metadata WHERE form_id = :formId AND athlete_id = :athleteId AND " +
            "medical_examiner_id = :medicalExaminerId LIMIT 1"
    )
    /**
     * LIMIT 1 only caps the read. No matching row gives null.
     */
    protected abstract fun getFormMetadata(formId: Int, athleteId: Int, medicalExaminerId: Int): FormMetadata?
}
