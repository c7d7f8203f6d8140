/*
 * Exposes two outputs for the UI: a Boolean state for whether to show Intercom, and a stream of
 * one-shot MainEffect events. At construction it subscribes to the feature-flag client's
 * availability, and the first true value or an error sets the Intercom state once and ends that
 * subscription. refreshUserSession runs the session use case on the view-model scope and maps its
 * result to a SessionRefresh or Logout effect.
 */
package com.talsatec.kiosk_android.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.network.featureflag.FeatureFlagManager
import com.talsatec.network.usecase.GetSessionUseCase
import com.talsatec.network.usecase.SessionState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    internal val featureFlagManager: FeatureFlagManager,
    private val getSessionUseCase: GetSessionUseCase
) : ViewModel() {

    private var featureFlagDisposable: Disposable? = null

    /**
     * Starts false, so Intercom stays hidden until a flag value is read.
     */
    internal val _showIntercomStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showIntercomStateFlow: StateFlow<Boolean> = _showIntercomStateFlow.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is dropped.
     */
    private val _mainEffectFlow: MutableSharedFlow<MainEffect> = MutableSharedFlow()
    val mainEffectFlow: SharedFlow<MainEffect> = _mainEffectFlow.asSharedFlow()

    init {
        initIntercom()
    }

    fun refreshUserSession() {
        viewModelScope.launch {
            when (val state = getSessionUseCase()) {
                // A failed refresh only logs, so collectors receive no effect for it.
                SessionState.Error -> Timber.e("An error occurred when trying to refresh token")
                is SessionState.Refreshed -> _mainEffectFlow.emit(MainEffect.SessionRefresh(state.newSession))
                is SessionState.Unauthorized -> _mainEffectFlow.emit(MainEffect.Logout)
            }
        }
    }

    private fun initIntercom() {
        // A false availability value is ignored and keeps the subscription open; only a true value
        // or an error ends it.
        featureFlagDisposable =
            featureFlagManager.isClientAvailableSubject().subscribe({ isClientAvailable ->
                if (isClientAvailable) {
                    viewModelScope.launch {
                        _showIntercomStateFlow.emit(
                            featureFlagManager.isFlagActive(
                                KioskFeatureFlag.KIOSK_INTERCOM
                            )
                        )
                    }
                    // Dispose subscription after receiving event
                    featureFlagDisposable?.dispose()
                    featureFlagDisposable = null
                }
            }, { throwable ->
                Timber.e(throwable, "Could not get feature flag client")
                viewModelScope.launch {
                    _showIntercomStateFlow.emit(false)
                }
                // Dispose subscription after receiving event
                featureFlagDisposable?.dispose()
                featureFlagDisposable = null
            })
    }
}
