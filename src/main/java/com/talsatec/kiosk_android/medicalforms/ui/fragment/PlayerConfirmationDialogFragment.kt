/*
 * Shows a Compose confirmation dialog for the player passed in the fragment arguments, and hands
 * the outcome back to the caller. The arguments are read lazily from the bundle built by
 * newInstance and passed to the view-model factory. The Compose content renders the view model's
 * state flow and forwards clicks to it. One-shot effects are collected separately while the view
 * is started. A handover confirmation publishes a fragment result holding athlete args and linked
 * injuries, then dismisses the dialog.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talsatec.kiosk_android.common.state.PlayerConfirmationEffect
import com.talsatec.kiosk_android.common.ui.composable.PlayerConfirmationDialogComposable
import com.talsatec.kiosk_android.medicalforms.data.AthleteConcussionArgs
import com.talsatec.kiosk_android.medicalforms.data.PlayerConfirmationDialogArgs
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationDialogViewModel
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationViewModelFactory
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PlayerConfirmationDialogFragment : Hilt_PlayerConfirmationDialogFragment() {

    @Inject
    lateinit var viewModelFactory: PlayerConfirmationViewModelFactory

    /**
     * Lazy, so requireArguments runs only on first use, once arguments are attached;
     * requireNotNull throws IllegalArgumentException if the key is missing or holds a different
     * type.
     */
    private val playerConfirmationDialogArgs: PlayerConfirmationDialogArgs by lazy {
        requireNotNull(
            BundleCompat.getParcelable(
                requireArguments(),
                "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_ARGS",
                PlayerConfirmationDialogArgs::class.java
            )
        )
    }

    /**
     * The factory lambda runs on first access of viewModel, so the injected factory and the
     * arguments must both be available by then.
     */
    private val viewModel by viewModels<PlayerConfirmationDialogViewModel> {
        PlayerConfirmationDialogViewModel.provideFactory(
            viewModelFactory,
            playerConfirmationDialogArgs.playerId,
            playerConfirmationDialogArgs.playerAvatarUrl,
            playerConfirmationDialogArgs.playerFullName,
            playerConfirmationDialogArgs.playerPosition,
            playerConfirmationDialogArgs.linkedInjuryRequired
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            KitmanTheme {
                // collectAsStateWithLifecycle pauses collection below STARTED and recomposes
                // whenever a new state is emitted.
                val state =
                    viewModel.playerConfirmationFlow.collectAsStateWithLifecycle().value
                PlayerConfirmationDialogComposable(
                    state = state,
                    onClickLinkedInjury = { viewModel.onLinkedInjurySelected(it) },
                    onRedFlagConfirmed = { viewModel.onRedFlagConfirmed() },
                    onHandoverConfirmed = { viewModel.onHandoverConfirmed() },
                    onDismiss = { dismiss() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it ends with the view rather than with the
        // fragment.
        setUpObservers()
    }

    private fun setUpObservers() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // repeatOnLifecycle restarts collection each time the view reaches STARTED and
                // cancels it on STOPPED, so effects emitted while stopped are not handled by this
                // block.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest would cancel an unfinished handler when a newer effect
                    // arrives; the handler does not suspend, so each one runs to completion.
                    viewModel.playerConfirmationEffect.collectLatest {
                        handlePlayerConfirmationEffect(it)
                    }
                }
            }
        }
    }

    /**
     * Only HandoverConfirmed is acted on; any other effect type does nothing here.
     */
    private fun handlePlayerConfirmationEffect(playerConfirmationEffect: PlayerConfirmationEffect) {
        when (playerConfirmationEffect) {
            is PlayerConfirmationEffect.HandoverConfirmed -> {
                // The result key and bundle keys must match those the listener reads. The athlete
                // args are rebuilt from the dialog arguments, not from view-model state.
                setFragmentResult(
                    "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_RESULT",
                    bundleOf(
                        "KEY_EXTRA_ATHLETE_CONCUSSION" to AthleteConcussionArgs(
                            id = playerConfirmationDialogArgs.playerId,
                            avatarUrl = playerConfirmationDialogArgs.playerAvatarUrl,
                            fullName = playerConfirmationDialogArgs.playerFullName,
                            position = playerConfirmationDialogArgs.playerPosition
                        ),
                        "KEY_EXTRA_LINKED_INJURY_LIST" to playerConfirmationEffect.linkedInjuries
                    )
                )
                // Dismissal comes after setFragmentResult so the result is already set when the
                // dialog closes.
                dismiss()
            }
        }
    }

    companion object {

        /**
         * Returns only the arguments Bundle, not a fragment; the caller must set it as the
         * fragment's arguments so the lazy property finds this key.
         */
        fun newInstance(playerConfirmationDialogArgs: PlayerConfirmationDialogArgs) = bundleOf(
            "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_ARGS" to playerConfirmationDialogArgs
        )

    }

}
