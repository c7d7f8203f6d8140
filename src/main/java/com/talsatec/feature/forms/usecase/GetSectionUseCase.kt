package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.section.StateSection
import com.talsatec.feature.forms.ui.model.section.toMutatedDeserializedAllElements
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A section with the answers stored for the form put back, its conditions applied and its
 * dependent single choices given their options. Answers that no longer fit their options are
 * cleared in the store too.
 */
class GetSectionUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val formDatabaseController: FormDatabaseController,
    private val sectionStateMappingManager: SectionStateMappingManager,
    private val saveFormAnswersUseCase: SaveFormAnswersUseCase,
    private val getNextSingleChoiceListUseCase: GetNextSingleChoiceListUseCase,
) {
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(formKey: FormKey, tag: String): StateSection = withContext(dispatcher) {
        val section = sectionStateMappingManager.getSection(formKey, tag)
        val storedAnswers = formDatabaseController.formFieldDao().getFields(formKey)
            .associate { it.fieldSerializationKey to it.value }
        val restored = section.elements.toMutatedDeserializedAllElements(storedAnswers)
        val updated = getNextSingleChoiceListUseCase(restored)
        // Answers are written back only when options or conditions changed something, so answers
        // cleared by new options leave the store as well. An unchanged section causes no write.
        if (updated != restored) {
            saveFormAnswersUseCase(formKey, updated)
        }
        // The stored answers are saved before the section is returned, so what is shown matches
        // what is stored.
        section.copy(elements = updated)
    }
}
