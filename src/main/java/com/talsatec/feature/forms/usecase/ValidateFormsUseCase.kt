/*
 * Under FORM validation, every StateMenu among the form's root nodes is recounted from the stored
 * answers and must report complete. Root nodes that are not menus are skipped.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.isEveryQuestionValid
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.views.templateui.model.FormValidationType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Whether the shown section may be left forward: with SECTION validation when its own questions
 * are valid, with FORM validation when, besides, every menu of the form is fully answered.
 */
class ValidateFormsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val overviewMappingManager: OverviewMappingManager,
    private val getUpdatedStateMenuCountUseCase: GetUpdatedStateMenuCountUseCase,
) {
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(
        formKey: FormKey,
        elements: List<BaseElement>,
        formValidationType: FormValidationType,
    ): Boolean = withContext(dispatcher) {
        when (formValidationType) {
            FormValidationType.SECTION -> elements.isEveryQuestionValid()
            // The shown elements are checked first, so stored answers are recounted only when
            // those pass. Missing form data gives an empty list, for which all() is true, so the
            // result then rests on the elements alone.
            FormValidationType.FORM -> elements.isEveryQuestionValid() &&
                overviewMappingManager.getFormData(formKey)?.formRootNodes.orEmpty()
                    .mapNotNull { it.wrapped as? StateMenu }
                    .all { getUpdatedStateMenuCountUseCase(formKey, it).isComplete() }
        }
    }
}
