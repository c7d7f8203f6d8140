/*
 * Conditions are applied before serializing, and each serialized pair decides the write. A value
 * upserts the field for the form key; a null deletes the stored field for that tag and position,
 * if there is one. Afterwards the metadata's write time is refreshed, but only when a metadata row
 * already exists; none is created here.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormField
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.serializeAllElements
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stores the answers of the given elements: answers of shown questions are written, those of
 * cleared or hidden ones dropped, and the form's last write time is updated.
 */
class SaveFormAnswersUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val applyConditionalsUseCase: ApplyConditionalsUseCase,
    private val formDatabaseController: FormDatabaseController,
    private val currentTimeProvider: CurrentTimeProvider,
) {
    suspend operator fun invoke(formKey: FormKey, elements: List<BaseElement>) = withContext(dispatcher) {
        val formFieldDao = formDatabaseController.formFieldDao()
        applyConditionalsUseCase(elements).serializeAllElements().forEach { (key, jsonElement) ->
            if (jsonElement != null) {
                formFieldDao.upsert(FormField.withKeys(formKey, key, jsonElement))
            } else {
                // The lookup is by tag and order in parent, so a null for a field that was never
                // stored does nothing.
                formFieldDao.getFormField(formKey, key.elementTag, key.orderInParent)?.let { formFieldDao.delete(it) }
            }
        }
        val formMetadataDao = formDatabaseController.formMetadataDao()
        // Without metadata, fields are still written above, but no write time is recorded.
        formMetadataDao.getFormMetadata(formKey)?.let {
            formMetadataDao.upsert(it.copy(lastFieldWriteTime = currentTimeProvider.currentTimeMillis()))
        }
    }
}
