package com.talsatec.feature.forms.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * One stored answer of a form being filled; value is the answer as JSON text, "null" for
 * a cleared repetition that keeps its place.
 */
@Entity(
    tableName = "form_field",
    primaryKeys = ["form_id", "athlete_id", "medical_examiner_id", "element_tag", "order_in_parent"]
)
/**
 * The key includes order_in_parent, so each repetition of an element is its own row; parent_tag is
 * not part of the key.
 */
data class FormField(
    @Embedded
    val formKey: FormKey,
    @Embedded
    val fieldSerializationKey: FieldSerializationKey,
    @ColumnInfo(name = "value")
    val value: String,
) {
    companion object {
        /**
         * A null element is stored as the text "null", so withKeys(key, fieldKey, null).value is
         * "null".
         */
        fun withKeys(
            formKey: FormKey,
            fieldSerializationKey: FieldSerializationKey,
            jsonElement: JsonElement?,
        ) = FormField(formKey, fieldSerializationKey, (jsonElement ?: JsonNull).toString())
    }
}
