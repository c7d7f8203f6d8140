/*
 * Shows a Compose list of players for one form and turns each tap into either a confirmation
 * dialog or a form launch. Its arguments come from the hosting activity's intent rather than from
 * fragment arguments, and they also build the view model. Search, squad, sort and reload events
 * from the screen go straight to the view model as filter updates. A concussion-form tap ends with
 * the dialog's result copied into the activity result before the activity finishes. Any other form
 * opens through FormLauncher, and a sent form triggers a status refresh.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsatec.data.common.model.AthleteExaminer
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData
import com.talsatec.feature.forms.ui.FormLauncher
import com.talsatec.feature.forms.ui.model.FormHostArgs
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.common.ui.composable.PlayerListScreenComposable
import com.talsatec.kiosk_android.medicalforms.data.AthleteConcussionArgs
import com.talsatec.kiosk_android.medicalforms.data.FormType
import com.talsatec.kiosk_android.medicalforms.data.PlayerConfirmationDialogArgs
import com.talsatec.kiosk_android.medicalforms.data.PlayerListArgs
import com.talsatec.kiosk_android.medicalforms.state.PlayerListFilterState
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModel
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModelFactory
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.model.AthleteItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class PlayerListFragment : Hilt_PlayerListFragment() {

    companion object {
        /**
         * Takes no arguments because the fragment reads PlayerListArgs from the activity intent,
         * so the host activity must carry that extra.
         */
        fun newInstance() = PlayerListFragment()
    }

    @Inject
    lateinit var formLauncher: FormLauncher

    @Inject
    lateinit var viewModelFactory: PlayerListViewModelFactory

    /**
     * Resolved on first use, which is the view model creation or a player tap. requireNotNull
     * throws IllegalStateException if the activity was started without the extra.
     */
    private val playerListArgs by lazy {
        requireNotNull(
            IntentCompat.getParcelableExtra(
                requireActivity().intent,
                "KEY_EXTRA_PLAYER_LIST_ARGS",
                PlayerListArgs::class.java
            )
        )
    }

    /**
     * Registered during property initialization because the Activity Result API requires
     * registration before the fragment is created. Passing this launcher to FormLauncher routes
     * the form's result back into this callback.
     */
    private val formResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or a missing extra both count as not sent, so cancelled
                // or empty results leave the list untouched.
                val isFormSent =
                    result?.data?.getBooleanExtra(
                        "ACTIVITY_RESULT_FORM_SENT",
                        false,
                    ) ?: false
                if (isFormSent) {
                    viewModel.onRefreshFormStatus()
                }
            }
        }

    /**
     * The factory reads playerListArgs, so the view model can only be created once the fragment is
     * attached to its activity.
     */
    internal val viewModel by viewModels<PlayerListViewModel> {
        PlayerListViewModel.provideFactory(
            viewModelFactory,
            playerListArgs.formId,
            playerListArgs.eventLabel,
            playerListArgs.eventValue,
            playerListArgs.isAthletesFiltered
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            KitmanTheme {
                // Collection pauses below STARTED, so state emitted while the screen is hidden
                // appears only when it is visible again.
                val state by viewModel.playerListFlow.collectAsStateWithLifecycle()
                PlayerListScreenComposable(
                    playerListState = state,
                    onReloadClick = { viewModel.fetchAthletesAndSquads() },
                    onClickSquad = { viewModel.onUpdateFilter(PlayerListFilterState.Squad(it)) },
                    onSearchTextChanged = {
                        viewModel.onUpdateFilter(PlayerListFilterState.FullName(it))
                    },
                    onSearchModeUpdated = {
                        viewModel.onUpdateFilter(PlayerListFilterState.SearchMode(it))
                    },
                    onSortTypeUpdated = { viewModel.onUpdateFilter(PlayerListFilterState.SortType(it)) },
                    onPlayerClick = { handlePlayerClick(it) }
                )
            }
        }
    }

    // Concussion forms ask for confirmation first; other forms open directly.
    internal fun handlePlayerClick(athleteItem: AthleteItem) =
        when (val formType = playerListArgs.formType) {
            is FormType.Concussion -> {
                // The bundle from newInstance is assigned as the dialog's arguments. Its answer
                // comes back through the fragment result listener in setUpObservers, not through a
                // callback here.
                PlayerConfirmationDialogFragment().apply {
                    arguments = PlayerConfirmationDialogFragment
                        .newInstance(
                            PlayerConfirmationDialogArgs(
                                athleteItem.id,
                                athleteItem.avatarUrl,
                                athleteItem.fullName,
                                athleteItem.position,
                                formType.linkedInjuryRequired
                            )
                        )
                }.show(childFragmentManager, "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG")
            }

            is FormType.NotConcussion -> {
                // Scoped to the view lifecycle, so the launch is cancelled if the view is
                // destroyed first. Inside run, this refers to the activity handed to FormLauncher.
                viewLifecycleOwner.lifecycleScope.launch {
                    requireActivity().run {
                        // A null examiner avatar becomes an empty string. Pre-populate data is
                        // built only when a pre-populate element tag is present; otherwise null is
                        // passed.
                        val args = FormHostArgs(
                            formName = playerListArgs.formName,
                            FormKey(
                                playerListArgs.formId,
                                athleteItem.id,
                                playerListArgs.medicalExaminer.id
                            ),
                            AthleteExaminer(
                                athleteItem.fullName,
                                playerListArgs.medicalExaminer.avatarURL ?: ""
                            ),
                            playerListArgs.prePopulateElementTag?.let { element ->
                                PrePopulateData(
                                    element,
                                    playerListArgs.eventValue
                                )
                            }
                        )

                        formLauncher.launch(
                            this,
                            args,
                            formResultLauncher
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers need viewLifecycleOwner, which exists only after the view is created, so they
        // cannot be set up in onCreate.
        setUpObservers()
    }

    private fun setUpObservers() {
        // Bound to the view lifecycle, so the listener is dropped with the view. The key must
        // match the one the confirmation dialog uses to set its result.
        childFragmentManager.setFragmentResultListener(
            "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_RESULT",
            viewLifecycleOwner
        ) { _, bundle ->
            requireActivity().run {
                // Both the athlete concussion data and the linked injury list must be in the
                // dialog's bundle. If either is missing, requireNotNull throws instead of
                // returning a partial result.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtras(
                            bundleOf(
                                "KEY_EXTRA_ATHLETE_CONCUSSION" to requireNotNull(
                                    BundleCompat.getParcelable(
                                        bundle,
                                        "KEY_EXTRA_ATHLETE_CONCUSSION",
                                        AthleteConcussionArgs::class.java
                                    )
                                ),
                                "KEY_EXTRA_LINKED_INJURY_LIST" to requireNotNull(
                                    bundle.getSerializable(
                                        "KEY_EXTRA_LINKED_INJURY_LIST"
                                    )
                                ),
                            )
                        )
                    }
                )
                // Called after setResult so the calling activity receives the concussion data when
                // this activity closes.
                finish()
            }
        }
        // Each unauthorized event logs the user out, but only when the host is a BaseActivity;
        // under any other activity the event is ignored.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as? BaseActivity)?.logoutUser()
        }
    }
}
