/*
 * Draws a form's section menu in Compose and connects it to two view models. MenuViewModel is
 * keyed by the form key and section tag from the arguments and supplies the menu state, the
 * loading state and one-off effects. The activity-scoped FormHostViewModel receives clicks, back
 * presses, top bar updates and the state of form-posting work. An error effect broadcasts a
 * message and then forces the host to exit. A message that arrives as a fragment result is held in
 * Compose state and drives a snackbar.
 */
package com.talsatec.feature.forms.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.ui.compose.menu.MenuComposable
import com.talsatec.feature.forms.ui.util.requireFormKeyFromArgs
import com.talsatec.feature.forms.viewmodel.FormHostViewModel
import com.talsatec.feature.forms.viewmodel.MenuViewModel
import com.talsatec.feature.forms.viewmodel.MenuViewModelFactory
import com.talsatec.feature.forms.viewmodel.menu.MenuEffect
import com.talsatec.feature.forms.viewmodel.section.SectionEffect
import com.talsatec.feature.forms.worker.FormPostWorker
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.model.Message
import com.talsatec.views.common.utility.emitMessageBroadcastReceiver
import com.talsatec.views.templateui.compose.CircularProgressComposable
import com.talsatec.views.templateui.state.LoadingState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The overview menu of a form: its sections with their progress. A section opens through the
 * host, and messages a section sends back on leaving are shown here.
 */
@AndroidEntryPoint
@ExcludeFromJacocoGeneratedReport
internal class MenuFragment : Hilt_MenuFragment() {

    /**
     * Only set once the Hilt base class has injected during attach, so menuViewModel must not be
     * touched before attach.
     */
    @Inject
    lateinit var menuViewModelFactory: MenuViewModelFactory

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Read on first use, after newInstance has put the arguments in place.
     */
    private val formKey by lazy { requireFormKeyFromArgs() }
    /**
     * A missing tag becomes an empty string.
     */
    private val sectionTag by lazy { requireArguments().getString(ARG_SECTION_TAG) ?: "" }

    /**
     * Scoped to the activity, so the same instance is shared with anything else in that activity
     * that asks for it.
     */
    private val formHostViewModel: FormHostViewModel by activityViewModels()

    /**
     * Created on first access from the injected factory, the form key and the section tag; it is
     * then kept for this fragment across configuration changes.
     */
    private val menuViewModel: MenuViewModel by viewModels {
        MenuViewModel.provideFactory(menuViewModelFactory, formKey, sectionTag)
    }

    /**
     * Compose state, so setting it recomposes the view; null means there is nothing to show. It is
     * an ordinary field and is lost if the fragment is recreated.
     */
    private var message by mutableStateOf<Message?>(null)

    /**
     * Enabled from the start, so every back press is consumed here; when the host disables back,
     * the press does nothing at all.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (formHostViewModel.isBackBtnEnabled()) {
                formHostViewModel.onBack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    val stateMenu by menuViewModel.stateMenuLiveData.observeAsState()
                    val loadingState by menuViewModel.loadingStateFlow.collectAsStateWithLifecycle()
                    val scaffoldState = rememberScaffoldState()
                    message?.let {
                        // Keyed on the message, so the snackbar launches again only when a
                        // different message arrives.
                        LaunchedEffect(it) { scaffoldState.snackbarHostState.showSnackBarEffect(it, message) }
                    }
                    // Nothing is drawn from the menu until its first state arrives, but the
                    // progress indicator below can still show.
                    stateMenu?.let {
                        MenuComposable(
                            stateMenu = it,
                            scaffoldState = scaffoldState,
                            message = message,
                            onMenuItemClick = { item -> formHostViewModel.onSectionSelected(item.tag) },
                            onBackClick = formHostViewModel::onBack,
                            onNextClick = formHostViewModel::onNextClick,
                        )
                    }
                    if (loadingState == LoadingState.Show) {
                        CircularProgressComposable()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added against the view lifecycle, so the callback is active only while this view is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // A result without a Message under KEY_MESSAGE_CONTENT yields null, and no snackbar is
        // launched.
        parentFragmentManager.setFragmentResultListener(SectionEffect.ACTION_MENU, viewLifecycleOwner) { _, bundle ->
            message = BundleCompat.getParcelable(bundle, KEY_MESSAGE_CONTENT, Message::class.java)
        }
        // flowWithLifecycle collects effects only while the view is at least started and stops
        // when it falls below that.
        viewLifecycleOwner.lifecycleScope.launch {
            menuViewModel.menuEffectFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleMenuEffect(it) }
        }
        // Each new menu state also sets the host's top bar title, with the subtitle shown.
        menuViewModel.stateMenuLiveData.observe(viewLifecycleOwner) {
            formHostViewModel.updateTopBar(title = it.title, isShowSubTitle = true)
        }
        // The list of work infos for the form-posting tag is passed on to the host on each change.
        workManager.getWorkInfosByTagLiveData(FormPostWorker.WORK_TAG_FORMS_POST).observe(viewLifecycleOwner) {
            formHostViewModel.handleWorkState(it)
        }
    }

    /**
     * The counts are fetched again each time the menu shows, so answers given in a section are
     * counted on return.
     */
    override fun onResume() {
        super.onResume()
        menuViewModel.fetchStateMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same callback object is added again for each new view, so it is detached here along
        // with the old view.
        backPressedCallback.remove()
    }

    /**
     * A when expression body, so it must cover every MenuEffect; Error broadcasts the resolved
     * error text under the effect's action and then makes the host leave the form.
     */
    private fun handleMenuEffect(effect: MenuEffect) = when (effect) {
        is MenuEffect.Error -> {
            requireContext().emitMessageBroadcastReceiver(effect.action, getString(effect.errorResId))
            formHostViewModel.onForceExit()
        }
    }

    companion object {
        private const val ARG_SECTION_TAG = "arg_section_tag"
        /**
         * The section's result bundle has to carry its Message under this key for it to be shown.
         */
        private const val KEY_MESSAGE_CONTENT = "emit_message_content_key"

        fun newInstance(formKey: FormKey, sectionTag: String) = MenuFragment().apply {
            // The form key goes under the literal key arg_form_key, and the tag under
            // ARG_SECTION_TAG, which sectionTag reads back.
            arguments = bundleOf(
                "arg_form_key" to formKey,
                ARG_SECTION_TAG to sectionTag,
            )
        }
    }
}
