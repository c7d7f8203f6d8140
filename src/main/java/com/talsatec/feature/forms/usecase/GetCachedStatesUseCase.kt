/*
 * Restores the form from its stored answers. It first requires the form data to load, then reads
 * the stored answers keyed by serialization key. It flattens the elements of all sections into one
 * list and fills them with those answers. It updates the single-choice option lists, then applies
 * the conditions to the whole list. Conditions read answers, so they run only after the answers
 * are restored.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.toMutatedDeserializedAllElements
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The elements of every section of the form, in order, with the stored answers put back and the
 * conditions of the whole form applied.
 */
class GetCachedStatesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val formDatabaseController: FormDatabaseController,
    private val overviewMappingManager: OverviewMappingManager,
    private val sectionStateMappingManager: SectionStateMappingManager,
    private val applyConditionalsUseCase: ApplyConditionalsUseCase,
) {
    /**
     * FormDataVersionConflictException can come from loading the form data or the sections.
     */
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(formKey: FormKey): List<BaseElement> = withContext(dispatcher) {
        // Throws IllegalArgumentException when the form data cannot be loaded, before any answers
        // are read.
        requireNotNull(overviewMappingManager.getFormData(formKey)) { "Form ${formKey.formId} could not be loaded" }
        // associate keeps the last row when two rows share a key.
        val storedAnswers = formDatabaseController.formFieldDao().getFields(formKey)
            .associate { it.fieldSerializationKey to it.value }
        // Joins every section into one list, so a condition that refers to a question in another
        // section can still be judged. ApplyConditionalsUseCase skips any condition whose tags are
        // missing from the list.
        val elements = sectionStateMappingManager.getAllSections(formKey)
            .flatMap { it.elements }
            .toMutatedDeserializedAllElements(storedAnswers)
        // Single-choice options are refreshed before the conditions are applied, so the conditions
        // see the updated elements.
        applyConditionalsUseCase(elements.updateSingleChoiceListRecursively(elements.nextSingleChoiceMapping()))
    }
}
