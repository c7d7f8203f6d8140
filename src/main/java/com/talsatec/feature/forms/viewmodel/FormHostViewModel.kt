/*
 * Holds the navigation roots in one state flow, where each move rewrites the list so only the
 * target root is current, optionally with a selected section tag. Next and back step within a root
 * or to its neighbour, and going past the last root queues the post as work. Loading, the exit
 * dialog and the top bar each have their own state flow, while one-off effects such as snackbars
 * and dismissal go through a buffered channel. The activity must call observeUiState to receive
 * navigation and effects, and pass work updates to handleWorkState so the queued post can end the
 * loading state.
 */
package com.talsatec.feature.forms.viewmodel

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.activity.FormHostActivity
import com.talsatec.feature.forms.ui.model.FormHostArgs
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.NavigationRoot
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.usecase.FormPostWorkerUseCase
import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase
import com.talsatec.feature.forms.usecase.GetUpdatedStateMenuCountUseCase
import com.talsatec.feature.forms.viewmodel.formhost.FormHostEffect
import com.talsatec.feature.forms.worker.WorkerHelper
import com.talsatec.resources.android.R
import com.talsatec.views.common.model.SnackbarType
import com.talsatec.views.templateui.compose.TopBar
import com.talsatec.views.templateui.model.FormValidationType
import com.talsatec.views.templateui.state.LoadingState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Navigates a form: which root and which of its sections is shown, going forward and back through
 * them, and queueing the post once the last one is done.
 */
@HiltViewModel(assistedFactory = FormHostViewModelFactory::class)
internal class FormHostViewModel @AssistedInject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val currentTimeProvider: CurrentTimeProvider,
    private val workerHelper: WorkerHelper,
    private val formPostWorkerUseCase: FormPostWorkerUseCase,
    private val getFormNavigationRootsUseCase: GetFormNavigationRootsUseCase,
    private val getUpdatedStateMenuCountUseCase: GetUpdatedStateMenuCountUseCase,
    @Assisted(FormHostViewModelFactory.ARG_FORM_HOST) private val formHostArgs: FormHostArgs,
) : ViewModel() {

    /**
     * Starts empty and is filled by init. While it has no current root, every navigation call
     * returns early.
     */
    private val _navigationRootsFlow = MutableStateFlow<List<NavigationRoot>>(emptyList())
    val navigationRootsFlow: StateFlow<List<NavigationRoot>> = _navigationRootsFlow.asStateFlow()

    /**
     * Effects wait in the channel until the activity collects them, so one sent while it is
     * stopped is not lost.
     */
    private val formHostEffectChannel = Channel<FormHostEffect>(Channel.BUFFERED)
    /**
     * With receiveAsFlow each effect reaches only one collector, so collecting this flow twice
     * splits the effects between the collectors.
     */
    val formHostEffectFlow: Flow<FormHostEffect> = formHostEffectChannel.receiveAsFlow()

    /**
     * Show during the initial load and from submit until the post finishes; only Hide lets the
     * user go back or submit a section.
     */
    private val _loadingStateFlow = MutableStateFlow<LoadingState>(LoadingState.Hide)
    val loadingStateFlow: StateFlow<LoadingState> = _loadingStateFlow.asStateFlow()

    /**
     * True shows the exit confirmation. It is set by the close button and by going back before the
     * first root.
     */
    private val _exitDialogStateFlow = MutableStateFlow(false)
    val exitDialogStateFlow: StateFlow<Boolean> = _exitDialogStateFlow.asStateFlow()

    /**
     * Starts with the form name and no subtitle until updateTopBar replaces it.
     */
    private val _topBarStateFlow = MutableStateFlow(TopBarState(formHostArgs.formName, false))

    /**
     * The queued post of this form, once the last section is done.
     */
    private var postWorkId: UUID? = null

    /**
     * Loading is shown before the coroutine starts and hidden after any of the handled outcomes,
     * since each catch falls through to the last line.
     */
    init {
        _loadingStateFlow.value = LoadingState.Show
        viewModelScope.launch(dispatcher) {
            try {
                val navigationRoots = getFormNavigationRootsUseCase(formHostArgs.formKey)
                // An empty result leaves the flow empty and sends the user back to the form list
                // with an error.
                if (navigationRoots.isEmpty()) {
                    dispatchEffect(FormHostEffect.ShowSnackbar.FormList(R.string.label_the_form_could_not_be_accessed, SnackbarType.ERROR))
                } else {
                    _navigationRootsFlow.value = navigationRoots
                }
            } catch (e: IOException) {
                Timber.e(e, "Connectivity error when getting the form")
                dispatchEffect(FormHostEffect.ShowSnackbar.FormList(R.string.label_the_form_could_not_be_accessed, SnackbarType.ERROR))
            } catch (e: RuntimeException) {
                Timber.e(e, "Error when getting the form")
                dispatchEffect(FormHostEffect.ShowSnackbar.FormList(R.string.label_the_form_could_not_be_accessed, SnackbarType.ERROR))
            } catch (e: FormDataVersionConflictException) {
                Timber.e(e, "Old data was invalidated, fatal for this flow")
                dispatchEffect(FormHostEffect.ShowSnackbar.FormList(R.string.label_you_have_been_redirected_to_the_menu, SnackbarType.ERROR))
            }
            _loadingStateFlow.value = LoadingState.Hide
        }
    }

    /**
     * Hands the navigation and the effects to the activity for as long as the calling coroutine
     * runs.
     */
    suspend fun observeUiState(activity: FormHostActivity) = coroutineScope {
        // Both collectors run until the caller's coroutine is cancelled, because coroutineScope
        // waits for its children.
        launch { navigationRootsFlow.collect { activity.handleNavigation(it) } }
        launch { formHostEffectFlow.collect { activity.handleFormEffect(it) } }
    }

    @Composable
    fun topBarContent(activity: Activity) {
        // Collected with the lifecycle, so updates pause while the lifecycle is below started.
        val topBarState by _topBarStateFlow.collectAsStateWithLifecycle()
        Column {
            // Close opens the confirmation only when back is enabled, so it does nothing while
            // loading is shown.
            TopBar(
                title = topBarState.title,
                avatarURL = formHostArgs.athleteExaminer.medicalExaminerAvatarUrl,
                onCloseClick = { if (isBackBtnEnabled()) _exitDialogStateFlow.value = true },
            )
            // The subtitle line shows the athlete's name under the title.
            if (topBarState.isShowSubTitle) {
                Text(
                    text = formHostArgs.athleteExaminer.athleteName,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).testTag(TOP_BAR_SUBTITLE_TAG),
                )
            }
        }
    }

    fun updateTopBar(title: String, isShowSubTitle: Boolean) {
        _topBarStateFlow.value = TopBarState(title, isShowSubTitle)
    }

    fun onExitDialogCancel() {
        _exitDialogStateFlow.value = false
    }

    fun onExitDialogExit() {
        _exitDialogStateFlow.value = false
        dispatchEffect(FormHostEffect.Dismiss)
    }

    /**
     * Dismisses without the confirmation dialog, whatever the loading state.
     */
    fun onForceExit() {
        dispatchEffect(FormHostEffect.Dismiss)
    }

    fun hasMenuOverview(): Boolean =
        _navigationRootsFlow.value.any { it.formRootNode.type == FormRootNode.Type.MENU_OVERVIEW }

    /**
     * The sections of an overview menu may be left one by one unfinished, so they are checked with
     * the whole form; any other section (one before the menu included) by itself.
     */
    fun getFormValidationType(tag: String): FormValidationType =
        if (getParentRootNodeTypeForEndNode(tag) == FormRootNode.Type.MENU_OVERVIEW) FormValidationType.FORM else FormValidationType.SECTION

    /**
     * Going back is held while the form is being posted.
     */
    fun isBackBtnEnabled(): Boolean = _loadingStateFlow.value == LoadingState.Hide

    /**
     * Finds the first root whose ordered end nodes include the tag. It gives null when no root
     * lists it, which getFormValidationType treats as SECTION.
     */
    fun getParentRootNodeTypeForEndNode(tag: String): FormRootNode.Type? =
        _navigationRootsFlow.value.firstOrNull { it.formRootNode.orderedEndNodes().contains(tag) }?.formRootNode?.type

    /**
     * Whether the section with [tag] is the one shown and may move on, which it may not while the
     * form is being posted.
     */
    fun isSectionSubmittable(tag: String): Boolean =
        currentRoot()?.let { (it.selectedSectionTag ?: it.formRootNode.tag) == tag } == true &&
            _loadingStateFlow.value == LoadingState.Hide

    /**
     * Opens a section from the shown overview menu.
     */
    fun onSectionSelected(tag: String) {
        // The tag becomes the current root's selection as given; nothing happens without a current
        // root.
        val index = currentIndex() ?: return
        navigateTo(index, tag)
    }

    /**
     * In a sequential menu with end nodes [a, b, c], next from a or b selects the following node.
     * From c (position 2, the last index), or from a selection not in the list (position -1), it
     * moves to the next root.
     */
    fun onNextClick() {
        val index = currentIndex() ?: return
        val root = _navigationRootsFlow.value[index]
        val endNodes = root.formRootNode.orderedEndNodes()
        when (root.formRootNode.type) {
            FormRootNode.Type.SECTION -> goForward(index)
            FormRootNode.Type.MENU_SEQUENTIAL -> {
                val position = endNodes.indexOf(root.selectedSectionTag)
                if (position in 0 until endNodes.lastIndex) navigateTo(index, endNodes[position + 1]) else goForward(index)
            }
            // In an overview menu, next from an open section returns to the menu itself with no
            // selection; from the menu it first checks completeness.
            FormRootNode.Type.MENU_OVERVIEW ->
                if (root.selectedSectionTag != null) navigateTo(index, null) else leaveOverviewMenu(index, root)
        }
    }

    /**
     * In a sequential menu with end nodes [a, b, c], back from b selects a. From a, or from a
     * selection not in the list (-1), it moves to the previous root.
     */
    fun onBack() {
        val index = currentIndex() ?: return
        val root = _navigationRootsFlow.value[index]
        val endNodes = root.formRootNode.orderedEndNodes()
        when (root.formRootNode.type) {
            FormRootNode.Type.SECTION -> goBackward(index)
            FormRootNode.Type.MENU_SEQUENTIAL -> {
                val position = endNodes.indexOf(root.selectedSectionTag)
                if (position > 0) navigateTo(index, endNodes[position - 1]) else goBackward(index)
            }
            FormRootNode.Type.MENU_OVERVIEW ->
                if (root.selectedSectionTag != null) navigateTo(index, null) else goBackward(index)
        }
    }

    /**
     * Follows the queued post of this form: done leaves the form with a success message, retried
     * for lack of connection leaves it saying it will be sent later, failed stays on the section
     * with an error.
     */
    fun handleWorkState(workInfoList: List<WorkInfo>) {
        // Only the work whose id submit stored is followed. Before that id is set, or after
        // finishPost clears it, every list is ignored.
        val workInfo = workInfoList.firstOrNull { it.id == postWorkId } ?: return
        when {
            workInfo.state == WorkInfo.State.SUCCEEDED -> finishPost(
                FormHostEffect.ShowSnackbar.FormList(R.string.label_form_submitted, SnackbarType.SUCCESS)
            )
            // ENQUEUED with attempts above zero means a run already happened and was rescheduled.
            // The first enqueue has zero attempts and is ignored, as are RUNNING and BLOCKED.
            workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 0 -> finishPost(
                FormHostEffect.ShowSnackbar.FormList(R.string.label_the_form_was_not_submitted, SnackbarType.INFORMATION)
            )
            workInfo.state == WorkInfo.State.FAILED || workInfo.state == WorkInfo.State.CANCELLED -> finishPost(
                FormHostEffect.ShowSnackbar.Section(R.string.error_submitting_form, SnackbarType.ERROR)
            )
        }
    }

    /**
     * The id is cleared first, so later updates for this post are ignored. Hiding loading enables
     * back and section submission again.
     */
    private fun finishPost(effect: FormHostEffect) {
        postWorkId = null
        _loadingStateFlow.value = LoadingState.Hide
        workerHelper.pruneFinishedWork()
        dispatchEffect(effect)
    }

    /**
     * Recounts the menu from stored answers before leaving. The overview root must wrap a
     * StateMenu for the cast to succeed.
     */
    private fun leaveOverviewMenu(index: Int, root: NavigationRoot) {
        viewModelScope.launch(dispatcher) {
            try {
                val stateMenu = getUpdatedStateMenuCountUseCase(formHostArgs.formKey, root.formRootNode.wrapped as StateMenu)
                // An incomplete menu keeps the user on it with a warning; only a complete one
                // moves forward.
                if (stateMenu.isComplete()) {
                    goForward(index)
                } else {
                    dispatchEffect(FormHostEffect.ShowSnackbar.Section(R.string.alert_title_incomplete_form, SnackbarType.WARNING))
                }
            } catch (e: IOException) {
                Timber.e(e, "Connectivity error when counting the menu")
                dispatchEffect(FormHostEffect.ShowSnackbar.Section(R.string.label_the_form_could_not_be_accessed, SnackbarType.ERROR))
            } catch (e: FormDataVersionConflictException) {
                Timber.e(e, "Old data was invalidated, fatal for this flow")
                dispatchEffect(FormHostEffect.ShowSnackbar.FormList(R.string.label_you_have_been_redirected_to_the_menu, SnackbarType.ERROR))
            }
        }
    }

    /**
     * Entering a sequential menu selects its first end node, while other roots open with no
     * selection. With three roots, forward from index 2 submits the form instead.
     */
    private fun goForward(index: Int) {
        if (index < _navigationRootsFlow.value.lastIndex) {
            val next = _navigationRootsFlow.value[index + 1].formRootNode
            navigateTo(index + 1, if (next.type == FormRootNode.Type.MENU_SEQUENTIAL) next.orderedEndNodes().firstOrNull() else null)
        } else {
            submit()
        }
    }

    /**
     * Entering a sequential menu from behind selects its last end node, so back walks its sections
     * in reverse. Before the first root, the exit dialog opens.
     */
    private fun goBackward(index: Int) {
        if (index > 0) {
            val previous = _navigationRootsFlow.value[index - 1].formRootNode
            navigateTo(index - 1, if (previous.type == FormRootNode.Type.MENU_SEQUENTIAL) previous.orderedEndNodes().lastOrNull() else null)
        } else {
            _exitDialogStateFlow.value = true
        }
    }

    /**
     * Loading is shown at once, which blocks back and section submission. The work id is stored
     * only when the use case returns, and handleWorkState ignores updates until then.
     */
    private fun submit() {
        _loadingStateFlow.value = LoadingState.Show
        viewModelScope.launch(dispatcher) {
            postWorkId = formPostWorkerUseCase(formHostArgs.formKey, currentTimeProvider.currentTimeMillis())
        }
    }

    /**
     * Other roots keep their selected section tag; only their current flag is cleared.
     */
    private fun navigateTo(index: Int, selectedSectionTag: String?) {
        _navigationRootsFlow.value = _navigationRootsFlow.value.mapIndexed { i, root ->
            if (i == index) root.copy(isCurrent = true, selectedSectionTag = selectedSectionTag) else root.copy(isCurrent = false)
        }
    }

    /**
     * Null when no root is current, which makes every navigation entry point return early.
     */
    private fun currentIndex(): Int? = _navigationRootsFlow.value.indexOfFirst { it.isCurrent }.takeIf { it >= 0 }

    private fun currentRoot(): NavigationRoot? = _navigationRootsFlow.value.firstOrNull { it.isCurrent }

    private fun dispatchEffect(effect: FormHostEffect) {
        // trySend does not suspend, so effects can be sent from plain callbacks. Its result is not
        // checked.
        formHostEffectChannel.trySend(effect)
    }

    private data class TopBarState(val title: String, val isShowSubTitle: Boolean)

    companion object {
        /**
         * Test tag for the athlete-name subtitle in the top bar.
         */
        const val TOP_BAR_SUBTITLE_TAG = "form_host_top_bar_subtitle"
    }
}
