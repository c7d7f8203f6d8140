package com.talsatec.feature.forms.viewmodel.mapping

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.model.forms.FormElementType
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.FormData
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.menu.MenuGroup
import com.talsatec.feature.forms.ui.model.menu.MenuItem
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.usecase.GetOrgBrandingUseCase
import com.talsatec.feature.forms.util.getFormElements
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.jvm.Throws

class OverviewMappingManager(
    private val formsStore: IFormsStore,
    private val dispatcher: CoroutineDispatcher,
    private val getOrgBrandingUseCase: GetOrgBrandingUseCase,
    private val appResourceProvider: IAppResourceProvider
) {
    /**
     * Caches results per form key, including null after a failed load, so a failed key is never
     * reloaded until clearFormCache runs.
     */
    private val formRootNodeListMap: MutableMap<FormKey, FormData?> = mutableMapOf()

    /**
     * Gets the objects that create the form overview from the given formKey.
     * These [FormData] state objects contain what we need to display a section or menu.
     */
    @Throws(FormDataVersionConflictException::class)
    suspend fun getFormData(formKey: FormKey): FormData? = withContext(dispatcher) {
        // A cached null falls through the let, so only non-null results short-circuit here.
        formRootNodeListMap[formKey]?.let {
            return@withContext it
        }

        var formData: FormData? = null

        // Only IOException is caught; a version conflict or any other exception escapes before the
        // cache is written.
        try {
            val form = formsStore.getForm(formKey, false)
            val formName = form.name
            val formRootNodeList = parseFormRootNodes(form.getFormElements())
            val formBranding = getOrgBrandingUseCase(form)

            formData = FormData(
                formName,
                formRootNodeList,
                formBranding
            )
        } catch (e: IOException) {
            Timber.e(e, "Error when getting form root nodes")
        }

        // Stored even when null, recording the failed load for this key.
        formRootNodeListMap[formKey] = formData
        return@withContext formData
    }

    /**
     * Parses a list of each set of sections or menu.
     */
    private fun parseFormRootNodes(formElements: List<FormElement>): List<FormRootNode> {
        // Each root must be a section; a section whose first child is a menu becomes a menu node,
        // otherwise the whole section is a plain section reference.
        return formElements.map { rootNode ->
            assert(rootNode.elementType == FormElementType.LayoutsSection.id)
            assert(rootNode.formElements.isNotEmpty())
            return@map when {
                // Only the first child is inspected, so any siblings after a leading menu are
                // ignored.
                rootNode.formElements.first().elementType == FormElementType.LayoutsMenu.id ->
                    parseMenu(rootNode.formElements.first())
                else -> parseForm(rootNode)
            }
        }
    }

    /**
     * Sections are just added as a reference to the csStart section item.
     * The real section parse happen only when we navigate into them.
     */
    private fun parseForm(formElement: FormElement): FormRootNode {
        // Sub sections and sub menus are not supported under main sections
        formElement.formElements.forEach {
            assert(
                it.elementType != FormElementType.LayoutsSection.id &&
                    it.elementType != FormElementType.LayoutsMenu.id
            )
        }

        // Only identifiers and title are kept; children are parsed later when the section is
        // opened.
        return FormRootNode.section(
            formElement.config.elementID,
            formElement.id,
            formElement.config.title
        )
    }

    /**
     * Based on a section of type menu and the title of the section, we create a list of MenuItems.
     * These serve as a reference only for when we create the real section when we navigate into it.
     */
    private fun parseMenu(formElement: FormElement): FormRootNode {
        assert(formElement.elementType == FormElementType.LayoutsMenu.id)
        formElement.formElements.forEach {
            assert(it.elementType == FormElementType.LayoutsMenuGroup.id)
        }

        return FormRootNode(
            elementId = formElement.config.elementID,
            formElementId = formElement.id,
            type = if (formElement.config.type == StateMenu.Type.SEQUENTIAL.id) {
                FormRootNode.Type.MENU_SEQUENTIAL
            } else {
                FormRootNode.Type.MENU_OVERVIEW
            },
            title = formElement.config.title,
            element = StateMenu(
                elementId = formElement.config.elementID,
                formElementId = formElement.id,
                type = if (formElement.config.type == StateMenu.Type.SEQUENTIAL.id) {
                    StateMenu.Type.SEQUENTIAL
                } else {
                    StateMenu.Type.OVERVIEW
                },
                title = formElement.config.title
                    ?: appResourceProvider.getString(com.talsatec.resources.android.R.string.label_no_title_specified),
                menuGroups = formElement.formElements.map { MenuGroup ->
                    parseMenuGroup(MenuGroup)
                }
            )
        )
    }

    /**
     * Only LayoutMenuItem elements are children of our LayoutsMenuGroup
     * The MenuItems will be fed with the number of counted questions they contain.
     */
    private fun parseMenuGroup(formElement: FormElement): MenuGroup {
        assert(formElement.elementType == FormElementType.LayoutsMenuGroup.id)
        formElement.formElements.forEach {
            assert(it.elementType == FormElementType.LayoutsMenuItem.id)
        }

        return MenuGroup(
            elementId = formElement.config.elementID,
            formElementId = formElement.id,
            groupTitle = formElement.config.title
                ?: appResourceProvider.getString(com.talsatec.resources.android.R.string.label_no_title_specified),
            menuItems = formElement.formElements.map {
                parseMenuItem(it)
            },
        )
    }

    /**
     * Builds a MenuItem from its title and the number of counted questions it contains.
     */
    private fun parseMenuItem(formElement: FormElement): MenuItem {
        assert(formElement.elementType == FormElementType.LayoutsMenuItem.id)

        return MenuItem(
            tag = formElement.config.elementID,
            id = formElement.id,
            title = formElement.config.title
                ?: appResourceProvider.getString(com.talsatec.resources.android.R.string.label_no_title_specified),
            totalQuestions = formElement.totalCountedQuestions()
        )
    }

    /**
     * Drops all cached results, including recorded failures, so the next request reloads from the
     * store.
     */
    fun clearFormCache() {
        formRootNodeListMap.clear()
    }
}
