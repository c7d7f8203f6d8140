/*
 * Chooses the kiosk's starting route and publishes it in entryViewLiveData, with one-off effects
 * on entryEffect. At creation it reads the user box: with no user the route is Login, otherwise
 * onUserLogin stores permissions and posts Home on success or Login on failure.
 */
package com.talsatec.kiosk_android.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.model.EntryEffect
import com.talsatec.kiosk_android.model.EntryState
import com.talsatec.network.FetchPermissionsQuery
import com.talsatec.network.usecase.StoreGraphQlUserPermissionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EntryViewModel @Inject constructor(
    // Using UserManager to determine login state in Kiosk.
    private val userManager: UserManager,
    private val storeGraphQlUserPermissionsUseCase: StoreGraphQlUserPermissionsUseCase
) : ViewModel() {

    private val _entryViewLiveData = MutableLiveData<EntryState>()
    val entryViewLiveData: LiveData<EntryState> = _entryViewLiveData

    private val _entryEffect = MutableSharedFlow<EntryEffect>()
    val entryEffect: SharedFlow<EntryEffect> = _entryEffect.asSharedFlow()

    init {
        viewModelScope.launch {
            // determine initial route
            val userBox = userManager.userBoxAsync()
            // When a user exists, return@launch leaves the coroutine before the assignment runs,
            // so the route comes only from onUserLogin's later postValue.
            _entryViewLiveData.value = if (userBox.value != null) {
                onUserLogin()
                return@launch
            } else EntryState.Login
        }
    }

    fun onUserLogin() {
        viewModelScope.launch {
            // The use case's Boolean result picks the route, and false sends the user back to
            // Login.
            val route = if (storeGraphQlUserPermissionsUseCase(FetchPermissionsQuery())) EntryState.Home else EntryState.Login
            _entryViewLiveData.postValue(route)
        }
    }

    fun updateServerRegion(serverRegion: String) {
        viewModelScope.launch {
            val userBox = userManager.userBoxAsync()
            // The effect is emitted only while no user is logged in. Because the flow has no
            // replay, a collector must already be subscribed to receive it.
            if (userBox.value == null) {
                _entryEffect.emit(EntryEffect.UpdateServer(serverRegion))
            }
        }
    }
}
