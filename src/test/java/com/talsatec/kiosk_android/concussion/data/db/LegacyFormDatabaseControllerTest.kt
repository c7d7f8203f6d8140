/*
 * Exercises the form-field DAO of LegacyFormDatabaseController on a database named test-forms.
 * Rows are keyed by form id and element id, and a write with an existing key replaces the stored
 * value.
 */
package com.talsatec.kiosk_android.concussion.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talsatec.kiosk_android.concussion.data.db.model.FormField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyFormDatabaseControllerTest {

    private val dao = LegacyFormDatabaseController(ApplicationProvider.getApplicationContext(), "test-forms").formFieldDao()

    @Test
    fun answersAreKeptPerFormAndReplacedPerElement() = runBlocking(Dispatchers.IO) {
        // FormField takes form id, element id and value. Form 2 shares element 10 with form 1, but
        // their rows are kept apart.
        dao.insert(FormField(1, 10L, "3"), FormField(1, 11L, "yes"), FormField(2, 10L, "other form"))
        dao.insert(FormField(1, 10L, "5"))
        // insertAll replaces form 2's existing row and adds a new one in one call.
        dao.insertAll(listOf(FormField(2, 10L, "replaced"), FormField(2, 12L, "new")))

        assertEquals(listOf("5", "yes"), dao.getFields(1).sortedBy { it.elementId }.map { it.value })
        // Ids with no row, such as 99, are left out instead of failing the query.
        assertEquals(listOf(FormField(1, 11L, "yes")), dao.getFieldsGivenIds(1, listOf(11L, 99L)))

        assertEquals(listOf("replaced", "new"), dao.getFields(2).sortedBy { it.elementId }.map { it.value })
        dao.delete(FormField(1, 11L, "yes"))
        assertNull(dao.getFormField(1, 11L))
        // drop empties the table for every form, not only form 1.
        dao.drop()
        assertEquals(emptyList<FormField>(), dao.getFields(2))
    }
}
