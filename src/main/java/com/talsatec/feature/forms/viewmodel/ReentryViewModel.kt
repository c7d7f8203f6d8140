/*
 * Backs the dialog shown when a form with stored answers is opened again. On creation it reads the
 * form's metadata on the given dispatcher and publishes how long ago the answers last changed.
 * Resume only signals that the form host should open, while start again first deletes the stored
 * fields and signals only after that succeeds, or sends an error event instead. The screen
 * observes timeTextLiveData and collects the two event flows.
 */
package com.talsatec.feature.forms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormKey
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Asks whether to resume a form with stored answers or to start it again, which drops them.
 */
internal class ReentryViewModel @AssistedInject constructor(
    private val formDatabaseController: FormDatabaseController,
    private val reentryDialogTimeTextHelper: ReentryDialogTimeTextHelper,
    private val currentTimeProvider: CurrentTimeProvider,
    @Assisted private val formKey: FormKey,
    @Assisted private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _timeTextLiveData = MutableLiveData<String>()
    val timeTextLiveData: LiveData<String> = _timeTextLiveData

    /**
     * One extra buffer slot lets tryEmit hand an event to a collector that is still busy; with no
     * collector at all, SharedFlow drops the event.
     */
    private val _launchFormHostFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val launchFormHostFlow: SharedFlow<Unit> = _launchFormHostFlow.asSharedFlow()

    private val _errorFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorFlow: SharedFlow<Unit> = _errorFlow.asSharedFlow()

    init {
        // Runs off the main thread, hence postValue; when there is no metadata or no last write
        // time, no text is ever posted.
        viewModelScope.launch(dispatcher) {
            try {
                formDatabaseController.formMetadataDao().getFormMetadata(formKey)?.lastFieldWriteTime?.let {
                    _timeTextLiveData.postValue(
                        reentryDialogTimeTextHelper.getTimeText(it, currentTimeProvider.currentTimeMillis())
                    )
                }
            } catch (e: RuntimeException) {
                Timber.e(e, "Could not read when the form was last changed")
            }
        }
    }

    fun onResumeClicked() {
        _launchFormHostFlow.tryEmit(Unit)
    }

    fun onStartAgainClicked() {
        // The delete comes before the emit, so the form host never opens while the old answers are
        // still stored; on failure only the error event is sent.
        viewModelScope.launch(dispatcher) {
            try {
                formDatabaseController.formFieldDao().deleteForm(formKey)
                _launchFormHostFlow.emit(Unit)
            } catch (e: RuntimeException) {
                Timber.e(e, "Could not drop the stored answers")
                _errorFlow.emit(Unit)
            }
        }
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds a ReentryViewModel on
         * Dispatchers.IO, so it may only be used to obtain that class.
         */
        fun provideFactory(
            factory: ReentryViewModelFactory,
            formKey: FormKey,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(formKey, Dispatchers.IO) as T
        }
    }
}
