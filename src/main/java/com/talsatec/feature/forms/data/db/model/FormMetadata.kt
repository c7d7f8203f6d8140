package com.talsatec.feature.forms.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * The template version the stored answers of a form belong to, and when an answer was last
 * written (null until the first one).
 */
@Entity(
    tableName = "form_metadata",
    primaryKeys = ["form_id", "athlete_id", "medical_examiner_id"]
)
/**
 * Keyed by FormKey alone, so a filling holds one version at a time; upserting another version
 * replaces the row.
 */
data class FormMetadata(
    @Embedded
    val formKey: FormKey,
    @ColumnInfo(name = "form_version")
    val formVersion: Int,
    @ColumnInfo(name = "last_field_write_time")
    val lastFieldWriteTime: Long? = null,
) {
    companion object {
        /**
         * Starts with no write time.
         */
        fun withKeys(formKey: FormKey, formVersion: Int) = FormMetadata(formKey, formVersion)
    }
}
