/*
 * Reads the cached element states for the form key, flattens them keeping only visible elements,
 * and picks the first single choice fed by the injuries data source that has an answer. That
 * answer becomes the association id; with no such choice, null comes back and the post carries no
 * association.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.section.BaseElementState
import com.talsatec.feature.forms.ui.model.section.flattenElements
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.network.api.forms.model.PostFormRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Links the form to the injury chosen in it, if it has a shown question whose options are the
 * athlete's injuries.
 */
class GetInjuryExtraAssociationUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val getCachedStatesUseCase: GetCachedStatesUseCase,
) {
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(formKey: FormKey): PostFormRequest.Extra.Association? = withContext(dispatcher) {
        // Only the first match in flattened order counts, so with two answered injury questions
        // the earlier one wins.
        getCachedStatesUseCase(formKey)
            .flattenElements(BaseElementState.VISIBLE)
            .filterIsInstance<SingleChoiceState>()
            .firstOrNull { it.dataSource == INJURIES_DATA_SOURCE && it.value != null }
            ?.let { PostFormRequest.Extra.Association(type = ASSOCIATION_TYPE_INJURY, id = requireNotNull(it.value)) }
    }

    private companion object {
        /**
         * Compared with each single choice's data source; a choice fed from any other source never
         * produces an association.
         */
        const val INJURIES_DATA_SOURCE = "injuries"
        const val ASSOCIATION_TYPE_INJURY = "injury"
    }
}
