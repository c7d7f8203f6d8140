/*
 * Reads and writes answers in the form_field table, keyed by a FormKey plus an element tag and a
 * position. The public methods take a FormKey and unpack it into the form, athlete and examiner
 * ids that the protected queries bind. upsert overwrites a row with the same five-part key, and
 * delete and deleteAll match rows on that key alone.
 */
package com.talsatec.feature.forms.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.feature.forms.data.db.model.FormField
import com.talsatec.feature.forms.data.db.model.FormKey

/**
 * Stored answers of forms being filled, one row per answer.
 */
@Dao
abstract class FormFieldDao {

    /**
     * Writes the answer, replacing the one stored at the same element and position.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsert(formField: FormField)

    /**
     * Deletes the row whose five key columns match; value and parent tag play no part, and a
     * missing row leaves the table unchanged.
     */
    @Delete
    abstract fun delete(formField: FormField)

    /**
     * Deletes each listed row by its key, all in one transaction; an empty list deletes nothing.
     */
    @Delete
    abstract fun deleteAll(formFieldList: List<FormField>)

    /**
     * Null when nothing is stored at that element and position.
     */
    fun getFormField(formKey: FormKey, elementTag: String, orderInParent: Int): FormField? =
        getFormField(formKey.formId, formKey.athleteId, formKey.medicalExaminerId, elementTag, orderInParent)

    /**
     * The answers of the repeatable with the given tag, in every position.
     */
    fun getFieldsInParent(formKey: FormKey, parentTag: String): List<FormField> =
        getFieldsInParent(formKey.formId, formKey.athleteId, formKey.medicalExaminerId, parentTag)

    /**
     * Every answer of the form, in no guaranteed order since the query has no ORDER BY.
     */
    fun getFields(formKey: FormKey): List<FormField> =
        getFields(formKey.formId, formKey.athleteId, formKey.medicalExaminerId)

    /**
     * Drops every stored answer of the form; its metadata stays.
     */
    fun deleteForm(formKey: FormKey) =
        deleteForm(formKey.formId, formKey.athleteId, formKey.medicalExaminerId)

    @Query(
        "SELECT * FROM form_field WHERE form_id = :formId AND athlete_id = :athleteId AND " +
            "medical_examiner_id = :medicalExaminerId AND element_tag = :elementTag AND " +
            "order_in_parent = :orderInParent LIMIT 1"
    )
    /**
     * The three ids, the tag and the position make up the whole primary key, so at most one row
     * can match.
     */
    protected abstract fun getFormField(
        formId: Int,
        athleteId: Int,
        medicalExaminerId: Int,
        elementTag: String,
        orderInParent: Int
    ): FormField?

    @Query(
        "SELECT * FROM form_field WHERE form_id = :formId AND athlete_id = :athleteId AND " +
            "medical_examiner_id = :medicalExaminerId AND parent_tag = :parentTag ORDER BY order_in_parent"
    )
    /**
     * Rows whose parent_tag is NULL never match, because SQL equality with NULL is not true, so
     * answers without a parent cannot be fetched here.
     */
    protected abstract fun getFieldsInParent(
        formId: Int,
        athleteId: Int,
        medicalExaminerId: Int,
        parentTag: String
    ): List<FormField>

    @Query(
        "SELECT * FROM form_field WHERE form_id = :formId AND athlete_id = :athleteId AND " +
            "medical_examiner_id = :medicalExaminerId"
    )
    protected abstract fun getFields(formId: Int, athleteId: Int, medicalExaminerId: Int): List<FormField>

    @Query(
        "DELETE FROM form_field WHERE form_id = :formId AND athlete_id = :athleteId AND " +
            "medical_examiner_id = :medicalExaminerId"
    )
    /**
     * Returns nothing, so callers cannot tell how many rows were removed.
     */
    protected abstract fun deleteForm(formId: Int, athleteId: Int, medicalExaminerId: Int)
}
