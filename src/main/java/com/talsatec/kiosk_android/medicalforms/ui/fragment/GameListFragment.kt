/*
 * Shows a Compose screen listing game choices for a form and opens the player list for the game
 * the user taps. newInstance stores GameListArgs in the fragment arguments, and the lazy
 * gameListArgs reads them back. The view model is created from their data source. The screen
 * renders the view model's state flow and forwards reload, search text and search mode events to
 * it. A tap on a game builds PlayerListArgs from the same arguments plus the chosen game, then
 * starts PlayerListActivity.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.kiosk_android.common.ui.composable.GameListScreenComposable
import com.talsatec.kiosk_android.medicalforms.data.GameListArgs
import com.talsatec.kiosk_android.medicalforms.data.PlayerListArgs
import com.talsatec.kiosk_android.medicalforms.state.GameListFilterAction
import com.talsatec.kiosk_android.medicalforms.ui.activity.PlayerListActivity
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModelFactory
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.model.Choice
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

@AndroidEntryPoint
internal class GameListFragment : Hilt_GameListFragment() {

    /**
     * This is read lazily on first use, which is also when the view model factory needs the data
     * source. requireArguments throws if no arguments bundle is attached, and a missing entry
     * under the key becomes an IllegalArgumentException, so the fragment has to be created through
     * newInstance.
     */
    private val gameListArgs by lazy {
        requireArguments().run {
            BundleCompat.getParcelable(this, KEY_EXTRA_GAME_LIST_ARGS, GameListArgs::class.java)
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    // The view model is built by the assisted factory with the data source from the arguments.
    private val viewModel by viewModels<GameListViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<GameListViewModelFactory> { factory ->
            factory.create(gameListArgs.dataSource)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // Collection stops while the lifecycle is below STARTED, and each new state
                    // value recomposes the screen.
                    val state by viewModel.gameListFlow.collectAsStateWithLifecycle()
                    // Retry reloads the game choices through the view model, and the search text or
                    // search toggle is passed on as a filter action.
                    GameListScreenComposable(
                        gameListState = state,
                        onReloadClick = {
                            viewModel.getGameChoices()
                        },
                        onSearchTextChanged = {
                            viewModel.onUpdateFilter(GameListFilterAction.Game(it))
                        },
                        onSearchModeUpdated = {
                            viewModel.onUpdateFilter(GameListFilterAction.SearchMode(it))
                        },
                        onGameClick = {
                            navigateToPlayerList(it)
                        },
                    )
                }
            }
        }
    }

    /**
     * The form fields are copied unchanged from this screen's arguments, while the tapped choice
     * supplies the event. For example, a choice with label L and value V yields eventLabel L and
     * eventValue V.
     */
    private fun navigateToPlayerList(choice: Choice) {
        val intent = Intent(requireContext(), PlayerListActivity::class.java)
        intent.putExtras(
            PlayerListActivity.createExtras(
                playerListArgs = gameListArgs.run {
                    PlayerListArgs(
                        formId = formId,
                        formName = formName,
                        medicalExaminer = medicalExaminer,
                        eventLabel = choice.label,
                        eventValue = choice.value,
                        prePopulateElementTag = prePopulateElementTag,
                        isAthletesFiltered = isAthletesFiltered,
                    )
                },
            ),
        )
        startActivity(intent)
    }

    companion object {
        private const val KEY_EXTRA_GAME_LIST_ARGS = "KEY_EXTRA_GAME_LIST_ARGS"

        /**
         * The args are stored in the arguments bundle as a Parcelable, so they are kept when the
         * fragment is recreated and are read back by gameListArgs under the same key.
         */
        fun newInstance(gameListArgs: GameListArgs) = GameListFragment().apply {
            arguments = bundleOf(
                KEY_EXTRA_GAME_LIST_ARGS to gameListArgs,
            )
        }
    }
}
