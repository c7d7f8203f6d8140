/*
 * Holds the selected server as LiveData and emits a one-shot request to open the server choice.
 * Dagger builds it through ServerSelectionSharedViewModelFactory with the starting server and the
 * list, and provideFactory wraps that for ViewModelProvider.
 */
package com.talsatec.views.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talsatec.views.login.state.ServerSelectionEffect
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The server the login talks to, shared by the entry activity and the login screen: the login
 * screen asks to change it, the entry activity applies each change to the network settings.
 */
class ServerSelectionSharedViewModel @AssistedInject constructor(
    @Assisted initialServer: String,
    @Assisted private val serverList: List<String>,
) : ViewModel() {

    private val currentServer = MutableLiveData<String?>(initialServer)
    val currentServerLiveData: LiveData<String?> = currentServer

    /**
     * Has no replay, so a request emitted while nothing collects is dropped.
     */
    private val serverSelectionEffect = MutableSharedFlow<ServerSelectionEffect>()
    val serverSelectionEffectFlow: SharedFlow<ServerSelectionEffect> = serverSelectionEffect.asSharedFlow()

    fun onChangeServerClick() {
        viewModelScope.launch {
            // An unset server is sent as an empty name.
            serverSelectionEffect.emit(
                ServerSelectionEffect.SelectServer(currentServer.value.orEmpty(), serverList)
            )
        }
    }

    fun onServerChanged(serverRegion: String) {
        // Must run on the main thread, because setting LiveData.value requires it.
        currentServer.value = serverRegion
    }

    companion object {
        fun provideFactory(
            factory: ServerSelectionSharedViewModelFactory,
            defaultServer: String,
            serverList: List<String>,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: this factory returns this view model whatever class is asked
            // for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(defaultServer, serverList) as T
        }
    }
}
