/*
 * Holds the server selection screen's state in one MutableStateFlow, exposed read-only as
 * stateFlow. The initial state comes from the assisted arguments and, for debuggable builds, from
 * the stored environment. onServerSelected and onEnvironmentSelected replace parts of the state
 * through update, and the environment one also stores the choice at once. selectedServer reads the
 * current value for the confirm step. provideFactory adapts the assisted factory to
 * ViewModelProvider.Factory.
 */
package com.talsatec.views.common.serverselection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talsatec.network.model.Environment
import com.talsatec.views.common.serverselection.usecase.GetSelectedEnvironmentTypeUseCase
import com.talsatec.views.common.serverselection.usecase.SaveSelectedEnvironmentTypeUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The server list of the server selection screen. Debuggable builds also offer the environment,
 * which is stored as soon as it is picked. Confirming gives the picked server back.
 */
class ServerSelectionViewModel @AssistedInject constructor(
    private val saveSelectedEnvironmentTypeUseCase: SaveSelectedEnvironmentTypeUseCase,
    getSelectedEnvironmentTypeUseCase: GetSelectedEnvironmentTypeUseCase,
    @Assisted private val isDebuggable: Boolean,
    @Assisted currentServer: String,
    @Assisted private val serverNameList: List<String>,
) : ViewModel() {

    data class State(
        val servers: List<String>,
        val selectedServer: String,
        val environments: List<Environment>,
        val selectedEnvironment: Environment?,
    )

    /**
     * A current server missing from the list gives way to the first server, or an empty string for
     * an empty list: current b with list [a, b] selects b, and current c selects a. Builds that
     * are not debuggable get no environments and a null selection.
     */
    private val state = MutableStateFlow(
        State(
            servers = serverNameList,
            selectedServer = currentServer.takeIf { it in serverNameList } ?: serverNameList.firstOrNull().orEmpty(),
            environments = if (isDebuggable) Environment.entries.toList() else emptyList(),
            selectedEnvironment = if (isDebuggable) getSelectedEnvironmentTypeUseCase() else null,
        )
    )
    val stateFlow: StateFlow<State> = state.asStateFlow()

    fun onServerSelected(serverName: String) {
        // Names outside the list are ignored, so selectedServer stays one of the servers or empty.
        if (serverName in serverNameList) {
            state.update { it.copy(selectedServer = serverName) }
        }
    }

    fun onEnvironmentSelected(environment: Environment) {
        // Builds that are not debuggable neither store nor show an environment, even if this is
        // called.
        if (!isDebuggable) return
        // Stored at once rather than on confirm, so leaving with up still keeps the newly picked
        // environment.
        saveSelectedEnvironmentTypeUseCase(environment)
        state.update { it.copy(selectedEnvironment = environment) }
    }

    /** The server to hand back on confirm. */
    fun selectedServer(): String = state.value.selectedServer

    companion object {
        /**
         * The returned factory ignores modelClass and builds this view model through the assisted
         * factory, cast to T, so it fits only requests for ServerSelectionViewModel.
         */
        fun provideFactory(
            factory: ServerSelectionViewModelFactory,
            isDebuggable: Boolean,
            currentServer: String,
            serverNameList: List<String>,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(isDebuggable, currentServer, serverNameList) as T
        }
    }
}
