package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.NavigationRoot
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The roots of the form to navigate, the first one shown; a sequential menu opens on its first
 * section, an overview menu on the menu itself. Empty when the form could not be loaded.
 */
class GetFormNavigationRootsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val overviewMappingManager: OverviewMappingManager,
) {
    @Throws(FormDataVersionConflictException::class)
    suspend operator fun invoke(formKey: FormKey): List<NavigationRoot> = withContext(dispatcher) {
        // A form that cannot be loaded gives an empty list instead of throwing. Only the first
        // root is marked current.
        overviewMappingManager.getFormData(formKey)?.formRootNodes.orEmpty().mapIndexed { index, rootNode ->
            NavigationRoot(
                formRootNode = rootNode,
                isCurrent = index == 0,
                selectedSectionTag = if (rootNode.type == FormRootNode.Type.MENU_SEQUENTIAL) {
                    // A sequential menu with no end nodes gets no selected section.
                    rootNode.orderedEndNodes().firstOrNull()
                } else {
                    null
                },
            )
        }
    }
}
