/*
 * Collects the tags of the questions that have stored rows, then restores the whole form through
 * GetCachedStatesUseCase. From that it keeps only the visible field questions that have a stored
 * row and at least one non-null answer.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.section.BaseElementState
import com.talsatec.feature.forms.ui.model.section.flattenElements
import com.talsatec.feature.forms.ui.model.section.states.FieldState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The answered questions of the form that its conditions show, as stored.
 */
class GetCachedAnswersUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val formDatabaseController: FormDatabaseController,
    private val getCachedStatesUseCase: GetCachedStatesUseCase,
) {
    /**
     * FormDataVersionConflictException comes through from GetCachedStatesUseCase.
     */
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(formKey: FormKey): List<FieldState<*>> = withContext(dispatcher) {
        // A set of tags, so several rows with the same tag, such as one per repetition, count
        // once.
        val storedTags = formDatabaseController.formFieldDao().getFields(formKey)
            .map { it.fieldSerializationKey.elementTag }
            .toSet()
        // Conditions were already applied, so flattening only VISIBLE elements leaves out hidden
        // questions even when their answers are still stored.
        getCachedStatesUseCase(formKey)
            .flattenElements(BaseElementState.VISIBLE)
            .filterIsInstance<FieldState<*>>()
            .filter { it.tag in storedTags && it.isAnswered() }
    }
}
