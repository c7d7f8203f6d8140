package com.talsatec.kiosk_android.concussion.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * This class is used to store all the fields of a form via store and fetch.
 *
 * @property formId the associated ID with the form. Each section is part of one form.
 * @property elementId the associated ID with the element
 * @property value the value associated to that element of the form.
 */
@Entity(primaryKeys = ["form_id", "element_id"])
data class FormField(
    @ColumnInfo(name = "form_id")
    val formId: Int,
    @ColumnInfo(name = "element_id")
    val elementId: Long,
    @ColumnInfo(name = "value")
    val value: String
)
