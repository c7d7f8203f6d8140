/*
 * Loads one section's menu for a form and exposes it to the UI. fetchStateMenu looks up the form
 * data by formKey, takes the root node whose tag equals sectionTag, casts its wrapped value to
 * StateMenu, refreshes its counts through the use case and posts the result to stateMenuLiveData.
 * Loading is shown before the work and hidden after it, and each caught failure is logged and
 * turned into a one-shot MenuEffect.Error on menuEffectFlow. The work runs on a private scope
 * built from the injected dispatcher, which onCleared cancels, while effects are emitted on
 * viewModelScope.
 */
package com.talsatec.feature.forms.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.usecase.GetUpdatedStateMenuCountUseCase
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.feature.forms.viewmodel.menu.MenuEffect
import com.talsatec.resources.android.R
import com.talsatec.views.templateui.state.LoadingState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@SuppressLint("CheckResult")
internal class MenuViewModel @AssistedInject constructor(
    private val overviewMappingManager: OverviewMappingManager,
    private val getUpdatedStateMenuCountUseCase: GetUpdatedStateMenuCountUseCase,
    @Assisted private val formKey: FormKey,
    @Assisted("sectionTag") private val sectionTag: String,
    @Assisted dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the whole scope, so later
     * fetchStateMenu calls can still launch.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * This scope is separate from viewModelScope, so only the cancel in onCleared stops its work.
     */
    private val scope = CoroutineScope(dispatcher + viewModelJob)

    /**
     * Written with postValue because the write happens on the background dispatcher, not the main
     * thread.
     */
    private val _stateMenuLiveData: MutableLiveData<StateMenu> = MutableLiveData()
    val stateMenuLiveData: LiveData<StateMenu> = _stateMenuLiveData

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped rather
     * than kept for a later collector.
     */
    private val _menuEffectFlow by lazy { MutableSharedFlow<MenuEffect>() }
    val menuEffectFlow: SharedFlow<MenuEffect> = _menuEffectFlow.asSharedFlow()

    private val _loadingStateFlow by lazy { MutableStateFlow<LoadingState>(LoadingState.Hide) }
    val loadingStateFlow : StateFlow<LoadingState> = _loadingStateFlow.asStateFlow()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    @SuppressLint("CheckResult")
    fun fetchStateMenu() {
        // Set on the caller's thread before launching, so Show is visible before any background
        // work starts.
        _loadingStateFlow.value = LoadingState.Show
        scope.launch {
            try {
                // A missing form or missing node makes requireNotNull throw
                // IllegalArgumentException, and a wrapped value that is not a StateMenu throws
                // ClassCastException. Both are RuntimeExceptions and land in the RuntimeException
                // branch below.
                val stateMenu =
                    requireNotNull(
                        overviewMappingManager.getFormData(formKey)?.formRootNodes?.firstOrNull { node ->
                            node.tag == sectionTag
                        }
                    ).wrapped as StateMenu
                // If several posts happen before the main thread runs, observers only receive the
                // last one.
                _stateMenuLiveData.postValue(
                    getUpdatedStateMenuCountUseCase(
                        formKey,
                        stateMenu
                    )
                )
            } catch (exception: IOException) {
                Timber.e(exception, "Connectivity error when getting menu")
                dispatchMenuEffect(
                    MenuEffect.Error(
                        "emit_message_action_in_previous_screen_key",
                        R.string.label_the_form_could_not_be_accessed
                    )
                )
            } catch (exception: RuntimeException) {
                Timber.e(exception, "Error when getting menu")
                dispatchMenuEffect(
                    MenuEffect.Error(
                        "emit_message_action_in_previous_screen_key",
                        R.string.label_the_form_could_not_be_accessed
                    )
                )
            } catch (throwable: AssertionError) {
                Timber.e(throwable, "Menu is not expected type of overview, developer error, fatal error")
                dispatchMenuEffect(
                    MenuEffect.Error(
                        "emit_message_action_in_previous_screen_key",
                        R.string.label_the_form_could_not_be_accessed
                    )
                )
            }
            catch (exception: FormDataVersionConflictException) {
                // This branch uses a different message from the other branches.
                Timber.e(exception, "Old data was invalidated, fatal for this flow")
                dispatchMenuEffect(
                    MenuEffect.Error(
                        "emit_message_action_in_previous_screen_key",
                        R.string.label_you_have_been_redirected_to_the_menu
                    )
                )
            }

            // Reached after success or after any caught failure, so loading is hidden in both
            // cases.
            _loadingStateFlow.value = LoadingState.Hide
        }
    }

    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider.Factory. The dispatcher is always
         * Dispatchers.Default here.
         */
        fun provideFactory(
            assistedFactory: MenuViewModelFactory,
            formKey: FormKey,
            sectionTag: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored. The factory always builds a MenuViewModel and casts it to
                 * T, so it should only be asked for that class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        formKey,
                        sectionTag,
                        Dispatchers.Default,
                    ) as T
                }
            }
        }
    }


    /**
     * Launches on viewModelScope rather than on the private scope, and returns the launched Job.
     */
    private fun dispatchMenuEffect(menuEffect: MenuEffect) = viewModelScope.launch {
        _menuEffectFlow.emit(menuEffect)
    }
}
