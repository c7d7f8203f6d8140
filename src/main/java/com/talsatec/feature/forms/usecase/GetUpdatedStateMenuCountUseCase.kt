/*
 * Loads the stored field values once, then rebuilds each menu item's section from them. For each
 * section it restores the stored answers, refreshes the options of dependent single choices until
 * nothing changes, applies the conditions and counts the valid questions. Nothing is written back
 * to the store here, so answers cleared by new options only affect the count.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.ui.model.section.applyConditions
import com.talsatec.feature.forms.ui.model.section.countQuestionsValid
import com.talsatec.feature.forms.ui.model.section.toMutatedDeserializedAllElements
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The menu with each entry's count of answered questions taken from the answers stored for the
 * form.
 */
class GetUpdatedStateMenuCountUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val sectionStateMappingManager: SectionStateMappingManager,
    private val formDatabaseController: FormDatabaseController,
) {
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(formKey: FormKey, stateMenu: StateMenu): StateMenu = withContext(dispatcher) {
        // Read once and shared by every menu item, so all sections are restored from the same
        // snapshot keyed by serialization key.
        val storedAnswers = formDatabaseController.formFieldDao().getFields(formKey)
            .associate { it.fieldSerializationKey to it.value }
        // Groups and items keep their order; on each item, only completedQuestions is replaced.
        stateMenu.copy(
            menuGroups = stateMenu.menuGroups.map { group ->
                group.copy(
                    menuItems = group.menuItems.map { item ->
                        val elements = sectionStateMappingManager.getSection(formKey, item.tag).elements
                            .toMutatedDeserializedAllElements(storedAnswers)
                            .let { it.updateSingleChoiceListRecursively(it.nextSingleChoiceMapping()) }
                            .applyConditions(sectionStateMappingManager.getConditionsList())
                        // The count is taken from the conditioned elements, not from the raw
                        // restored ones.
                        item.copy(completedQuestions = elements.countQuestionsValid())
                    }
                )
            }
        )
    }
}
