package com.talsatec.kiosk_android.concussion.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.kiosk_android.concussion.data.db.model.FormField

/**
 * Form dao for storing forms per element.
 */
@Dao
interface FormFieldDao {

    /**
     * Saves a single value for an element under a form.
     * If [FormField] already exists for that form and element then that value is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg formField: FormField)

    /**
     * Saves multiple values for elements under a form.
     * If [FormField] already exists for that form and element then that value is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(formFieldList: List<FormField>)

    /**
     * Deletes multiple values for elements under a form.
     */
    @Delete
    fun delete(vararg formField: FormField)

    /**
     * Removes rows matching the given primary keys; rows that are not present are ignored.
     */
    @Delete
    fun deleteAll(formFieldList: List<FormField>)

    /**
     * Gets all the [FormField]s for a given [formId].
     */
    @Query("SELECT * FROM formfield WHERE form_id = :formId")
    fun getFields(formId: Int): List<FormField>

    /**
     * Gets the [FormField] for a given [formId] and [elementId].
     */
    @Query("SELECT * FROM formfield WHERE form_id = :formId AND element_id = :elementId")
    fun getFormField(formId: Int, elementId: Long): FormField?

    /**
     * Gets a given list of [FormField]s for a given [formId] and [elementIdList].
     */
    @Query("SELECT * FROM formfield WHERE form_id = :formId AND element_id IN (:elementIdList)")
    fun getFieldsGivenIds(formId: Int, elementIdList: List<Long>): List<FormField>

    /**
     * Drops all the forms for all elements.
     */
    @Query("DELETE FROM formfield")
    fun drop()
}
