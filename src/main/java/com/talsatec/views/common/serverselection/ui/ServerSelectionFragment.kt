/*
 * Shows the server choices and, when the arguments mark the build as debuggable, the environments,
 * as a Compose screen backed by ServerSelectionViewModel. The view model is created from the
 * fragment arguments through the injected assisted factory. The UI collects its state flow and
 * forwards row clicks to it. Confirming reads the view model's selected server, sets it as the
 * activity's RESULT_OK result and finishes the activity.
 */
package com.talsatec.views.common.serverselection.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModel
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The server list (and, in debuggable builds, the environments) of [ServerSelectionActivity].
 */
@AndroidEntryPoint
class ServerSelectionFragment : Hilt_ServerSelectionFragment() {

    /**
     * Set by Hilt during onAttach, so it is ready before viewModel is first read in onCreateView.
     */
    @Inject
    lateinit var serverSelectionViewModelFactory: ServerSelectionViewModelFactory

    /**
     * The factory is built on the first access of viewModel; if the store already holds a view
     * model, as after recreation, that one is returned and these arguments are not applied again.
     */
    private val viewModel: ServerSelectionViewModel by viewModels {
        // requireArguments throws when no arguments are set, and newInstance always sets them.
        // Missing entries fall back to false, an empty name and an empty list.
        val args = requireArguments()
        ServerSelectionViewModel.provideFactory(
            factory = serverSelectionViewModelFactory,
            isDebuggable = args.getBoolean(ServerSelectionActivity.ARG_IS_DEBUGGABLE, false),
            currentServer = args.getString(ServerSelectionActivity.ARG_SERVER_NAME).orEmpty(),
            serverNameList = args.getStringArrayList(ServerSelectionActivity.ARG_SERVER_LIST).orEmpty(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // collectAsStateWithLifecycle collects only while the lifecycle is at least
                    // STARTED, so the screen follows the view model only while it is visible.
                    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                    ServerSelectionContent(
                        state = state,
                        onServerSelected = viewModel::onServerSelected,
                        onEnvironmentSelected = viewModel::onEnvironmentSelected,
                        onConfirm = ::returnSelectedServer,
                    )
                }
            }
        }

    /**
     * Returns whatever server is selected at the moment of the click; with an empty server list
     * that is an empty string.
     */
    private fun returnSelectedServer() {
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ServerSelectionActivity.KEY_EXTRA_KITMAN_SELECTED_SERVER, viewModel.selectedServer()),
        )
        // Finishing hands the result set above to whoever started ServerSelectionActivity.
        activity.finish()
    }

    companion object {
        fun newInstance(args: Bundle): ServerSelectionFragment = ServerSelectionFragment().apply {
            // Copies the bundle, so later changes to the caller's extras do not reach the
            // fragment's arguments.
            arguments = Bundle(args)
        }
    }
}

/**
 * Stateless screen body. It draws one radio row per server, then a heading and one row per
 * environment only when environments is non-empty, then the confirm button. Every choice is
 * reported through the callbacks and none is kept here.
 */
@Composable
internal fun ServerSelectionContent(
    state: ServerSelectionViewModel.State,
    onServerSelected: (String) -> Unit,
    onEnvironmentSelected: (com.talsatec.network.model.Environment) -> Unit,
    onConfirm: () -> Unit,
) {
    // The column scrolls, so a long server list stays reachable and the button stays below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        // Rows compare by value: with servers [a, b] and selectedServer b, only the second row is
        // checked; if a name appears twice, both equal rows show as checked.
        state.servers.forEach { server ->
            SelectableRow(
                text = server,
                selected = server == state.selectedServer,
                testTag = "$TEST_TAG_SERVER_PREFIX$server",
            ) { onServerSelected(server) }
        }
        // Empty in builds that are not debuggable, so the heading and all environment rows are
        // left out.
        if (state.environments.isNotEmpty()) {
            Text(
                text = stringResource(R.string.server_selection_environment),
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            )
            // Each tag is the environment prefix followed by the entry's name, so tests can find a
            // row by enum name.
            state.environments.forEach { environment ->
                SelectableRow(
                    text = environment.name,
                    selected = environment == state.selectedEnvironment,
                    testTag = "$TEST_TAG_ENVIRONMENT_PREFIX${environment.name}",
                ) { onEnvironmentSelected(environment) }
            }
        }
        // Confirm is always enabled, even with no servers listed.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag(TEST_TAG_CONFIRM),
        ) {
            Text(stringResource(R.string.kitman_views_dialog_message_done))
        }
    }
}

/**
 * Both the whole row and its radio button call onClick, so tapping either one selects the item.
 */
@Composable
private fun SelectableRow(text: String, selected: Boolean, testTag: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = text, fontSize = 16.sp)
    }
}

/**
 * Tags for UI tests: a server row's tag is this prefix followed by the server string, for example
 * test_tag_server_ plus the name.
 */
internal const val TEST_TAG_SERVER_PREFIX = "test_tag_server_"
internal const val TEST_TAG_ENVIRONMENT_PREFIX = "test_tag_environment_"
internal const val TEST_TAG_CONFIRM = "test_tag_server_selection_confirm"
