package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.ui.model.section.BaseElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Stores changed answers of a form that is being filled, that is one whose metadata was written
 * when it was fetched.
 */
class UpdateFormAnswersUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val saveFormAnswersUseCase: SaveFormAnswersUseCase,
    private val formDatabaseController: FormDatabaseController,
) {
    suspend operator fun invoke(formKey: FormKey, elements: List<BaseElement>) = withContext(dispatcher) {
        // Without metadata the answers are only logged and dropped, so a form not fetched for
        // filling gets no stored fields.
        if (formDatabaseController.formMetadataDao().getFormMetadata(formKey) != null) {
            saveFormAnswersUseCase(formKey, elements)
        } else {
            Timber.e("Form ${formKey.formId} is not being filled, answers not stored")
        }
    }
}
