/*
 * Shows one form section as Compose UI inside a fragment, linking a per-section SectionViewModel
 * to the FormHostViewModel shared across the activity. The section view model is built from
 * arguments that newInstance stores and the lazy properties read back, plus validation and
 * menu-overview values taken from the host at creation time. The ComposeView draws the form once
 * section state exists and a progress indicator before that while loading is shown. Observers
 * registered in onViewCreated keep the host's top bar and work state current. They also turn
 * section effects into a message sent to the previous screen or app, followed by a back or forced
 * exit.
 */
package com.talsatec.feature.forms.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.common.utils.getScreenWidthInDp
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData
import com.talsatec.feature.forms.ui.compose.section.BuildFormView
import com.talsatec.feature.forms.ui.model.section.SectionData
import com.talsatec.feature.forms.ui.util.requireFormKeyFromArgs
import com.talsatec.feature.forms.ui.util.requirePrepopulateDataFromArgs
import com.talsatec.feature.forms.viewmodel.FormHostViewModel
import com.talsatec.feature.forms.viewmodel.SectionViewModel
import com.talsatec.feature.forms.viewmodel.SectionViewModelFactory
import com.talsatec.feature.forms.viewmodel.section.SectionEffect
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.model.Message
import com.talsatec.views.common.utility.emitMessageBroadcastReceiver
import com.talsatec.views.common.utility.isTablet
import com.talsatec.views.templateui.CountryHelper
import com.talsatec.views.templateui.compose.CircularProgressComposable
import com.talsatec.views.templateui.compose.MessageBroadcastReceiverComposable
import com.talsatec.views.templateui.extension.showMaterialDatePicker
import com.talsatec.views.templateui.state.LoadingState
import com.talsatec.resources.android.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Fragment responsible for rendering UI of Section Screen
 */
@AndroidEntryPoint
@ExcludeFromJacocoGeneratedReport
class SectionFragment : Hilt_SectionFragment() {

    /**
     * Supplies the country list handed to the form view on every recomposition.
     */
    @Inject
    lateinit var countryHelper: CountryHelper

    /**
     * Used only to watch the status of work tagged for form posting.
     */
    @Inject
    lateinit var workManager: WorkManager

    /**
     * Lazy, so the arguments bundle is read on first use, after newInstance has attached it.
     */
    private val formKey by lazy { requireFormKeyFromArgs() }
    /**
     * A missing tag becomes an empty string instead of throwing, but requireArguments still throws
     * if no bundle was set.
     */
    private val sectionTag by lazy { requireArguments().getString("arg_section_tag") ?: "" }
    private val prePopulateData by lazy { requirePrepopulateDataFromArgs() }

    /**
     * Scoped to the activity, so every section fragment in that activity shares this navigation
     * and validation state.
     */
    private val formHostViewModel: FormHostViewModel by activityViewModels()

    /**
     * The factory runs only when the view model is first created, so the host values passed here
     * are captured once and later host changes do not reach this instance. Building it also reads
     * formHostViewModel, so the fragment must be attached.
     */
    private val sectionViewModel: SectionViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<SectionViewModelFactory> { factory ->
            factory.create(
                formKey = formKey,
                sectionTag = sectionTag,
                hasMenuOverview = formHostViewModel.hasMenuOverview(),
                formValidationType = formHostViewModel.getFormValidationType(sectionTag),
                prePopulateData = prePopulateData
            )
        }
    })

    /**
     * Created enabled and never disabled, so while registered it consumes every back press; when
     * the host reports back disabled, the press is swallowed and nothing happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (formHostViewModel.isBackBtnEnabled()) {
                formHostViewModel.onBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // Holds null until the LiveData emits, which picks between the form and the
                    // loading branch below.
                    val state = sectionViewModel.stateSectionLiveData.observeAsState()
                    val loadingState = sectionViewModel.loadingStateFlow.collectAsStateWithLifecycle()

                    val scaffoldState = rememberScaffoldState()
                    // Kept in saved state so a pending message survives recreation; it is filled
                    // by messages broadcast for the current screen.
                    var message by rememberSaveable { mutableStateOf<Message?>(null) }
                    MessageBroadcastReceiverComposable(
                        action = "emit_message_action_in_current_screen_key",
                        updatedMessage = { message = it }
                    )
                    message?.let {
                        // Keyed on the message, so each new message restarts the effect; the
                        // message is cleared once shown so a later one can appear.
                        LaunchedEffect(it) {
                            // The captured message and the current state value are both passed in.
                            scaffoldState.snackbarHostState.showSnackBarEffect(it, message)
                            message = null
                        }
                    }

                    // The form is drawn only after the section state has emitted.
                    state.value?.let {
                        // minScreenWidth is the shorter side of the system display in pixels
                        // regardless of orientation, so 1080 by 2400 gives 1080, while
                        // screenWidthInDp is in dp. requireNotNull throws if the host has no root
                        // node type for this section tag. Date fields open a picker in the child
                        // fragment manager and pass the chosen value back through the supplied
                        // callback.
                        BuildFormView(
                            sectionData = SectionData(
                                section = it,
                                screenWidthInDp = getScreenWidthInDp(),
                                isTablet = requireContext().isTablet(),
                                minScreenWidth = min(
                                    Resources.getSystem().displayMetrics.widthPixels,
                                    Resources.getSystem().displayMetrics.heightPixels
                                ),
                                countryList = countryHelper.countryList,
                                rootNodeTypeForEndGroup = requireNotNull(
                                    formHostViewModel.getParentRootNodeTypeForEndNode(sectionTag)
                                ),
                                isNextButtonEnabled = formHostViewModel.isSectionSubmittable(sectionTag),
                                isBackBtnEnabled = formHostViewModel.isBackBtnEnabled(),
                                onBackClick = formHostViewModel::onBack,
                                onNextClick = formHostViewModel::onNextClick,
                                onSectionTagChange = sectionViewModel::onSectionTagChange,
                                onSectionIntChange = sectionViewModel::onSectionIntChange,
                                onSectionAnyChange = sectionViewModel::updateNodeValue,
                                onDateFieldClicked = { tag, initialValue, updatedDateCallback ->
                                    childFragmentManager.showMaterialDatePicker(
                                        initialSelectionMillis = initialValue,
                                        fieldName = tag,
                                        onResultSet = { updatedDateCallback(it) }
                                    )
                                },
                                onSelectChangedOnNextClick = { sectionTag, value, shouldExitWithValidation ->
                                    sectionViewModel.onValueChange(
                                        sectionTag,
                                        value
                                    )
                                },
                                onAddRepeatable = sectionViewModel::onAddRepeatable,
                                onDeleteRepeatable = sectionViewModel::onDeleteRepeatable
                            ),
                            scaffoldState = scaffoldState,
                            message = message
                        )
                    } ?: run {
                        // With no state and loading not shown, nothing is drawn.
                        if (loadingState.value == LoadingState.Show) {
                            CircularProgressComposable()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is re-added for each new view of this
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        setUpObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback explicitly when the view goes, so the fragment stops intercepting
        // back presses.
        backPressedCallback.remove()
    }

    private fun setUpObservers() {
        with(viewLifecycleOwner) {
            // flowWithLifecycle uses STARTED by default, so effects are collected only while the
            // view is started and collection restarts when it starts again.
            lifecycleScope.launch {
                sectionViewModel
                    .sectionEffectFlow
                    .flowWithLifecycle(lifecycle)
                    .collect { handleMenuEffect(it) }
            }
        }

        // A null or blank title, such as "  ", falls back to the generic form label. The host's
        // top bar follows every state emission.
        sectionViewModel.stateSectionLiveData.observe(viewLifecycleOwner) { state ->
            formHostViewModel.updateTopBar(
                title = state.title?.takeIf { it.isNotBlank() } ?: getString(R.string.label_form),
                isShowSubTitle = state.showSubtitle
            )
        }
        // Each change to the tagged work list goes to the host, which decides how to react.
        workManager.getWorkInfosByTagLiveData("work_tag_forms_post").observe(viewLifecycleOwner) {
            formHostViewModel.handleWorkState(it)
        }
    }

    /**
     * Both branches report a message and then leave the section, but they use different channels
     * and exits.
     */
    private fun handleMenuEffect(effect: SectionEffect) = when (effect) {
        is SectionEffect.ShowSnackBar.Menu -> {
            // The result is keyed by the effect's action, so only a listener registered for that
            // key receives the Message under the content key.
            setFragmentResult(
                requestKey = effect.action,
                result = bundleOf(
                    "emit_message_content_key" to Message(
                        text = getString(effect.errorResId),
                        type = effect.snackBarType
                    )
                )
            )
            // Called after the result is set, so the previous screen can read it when this section
            // is left.
            formHostViewModel.onBack()
        }
        is SectionEffect.ShowSnackBar.FormList -> {
            // The message goes out as a broadcast, not as a fragment result, so a receiver outside
            // this fragment stack can show it.
            requireContext().emitMessageBroadcastReceiver(
                text = getString(effect.errorResId),
                action = effect.action,
                type = effect.snackBarType
            )
            // Leaves the form entirely rather than stepping back one section.
            formHostViewModel.onForceExit()
        }
    }

    companion object {
        /**
         * The keys must match those read by the lazy properties above. A null prepopulateData is
         * stored as a null value, and bundleOf throws for any value type it cannot store.
         */
        fun newInstance(
            formKey: FormKey,
            sectionTag: String,
            prepopulateData: PrePopulateData?
        ) = SectionFragment().apply {
            arguments = bundleOf(
                "arg_form_key" to formKey,
                "arg_section_tag" to sectionTag,
                "arg_prepopulate_data" to prepopulateData,
            )
        }
    }
}
