package com.talsatec.feature.forms.data.db.model

import androidx.room.ColumnInfo

/**
 * Where an answer sits in the form: its element, its position among repeated answers and, for a
 * repeated answer, the tag of the repeatable it belongs to.
 */
data class FieldSerializationKey(
    @ColumnInfo(name = "element_tag")
    val elementTag: String,
    @ColumnInfo(name = "order_in_parent")
    val orderInParent: Int = 0,
    @ColumnInfo(name = "parent_tag")
    val parentTag: String? = null,
)
