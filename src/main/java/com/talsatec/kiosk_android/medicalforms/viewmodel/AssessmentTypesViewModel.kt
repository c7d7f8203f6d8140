/*
 * Loads assessment types for a fixed metadata list and exposes the result as a StateFlow of
 * Loading, Complete, Empty or Error. A fetch starts in init, and calling fetchAssessmentTypes
 * again retries it. provideFactory wraps the assisted factory so the view model can be created
 * through ViewModelProvider with its metadata list.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.common.state.AssessmentTypesState
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.usecase.GetAssessmentTypesUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class AssessmentTypesViewModel @AssistedInject constructor(
    private val getAssessmentTypesUseCase: GetAssessmentTypesUseCase,
    @Assisted("KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST")
    private val assessmentTypesMetadata: List<AssessmentTypeFetchMetadata>,
) : BaseViewModel() {
    /**
     * Only this class writes to the flow; it starts in Loading so collectors see that state before
     * the first result arrives.
     */
    private val _assessmentTypesFlow =
        MutableStateFlow<AssessmentTypesState>(AssessmentTypesState.Loading)
    val assessmentTypesFlow: StateFlow<AssessmentTypesState> = _assessmentTypesFlow.asStateFlow()

    init {
        fetchAssessmentTypes()
    }

    fun fetchAssessmentTypes() {
        // Resetting first makes a retry after Error or Empty show Loading while the new request
        // runs.
        _assessmentTypesFlow.update { AssessmentTypesState.Loading }
        viewModelScope.launch {
            try {
                _assessmentTypesFlow.update {
                    // update is inline, so the suspending call can run inside its lambda; an empty
                    // list becomes Empty rather than Complete with nothing in it.
                    getAssessmentTypesUseCase(
                        assessmentTypesMetadata,
                    ).takeIf { it.isNotEmpty() }
                        ?.let { AssessmentTypesState.Complete(it) }
                        ?: AssessmentTypesState.Empty
                }
            } catch (ioException: IOException) {
                Timber.e(ioException, "Error getting assessment types")
                // Only IOException is mapped to Error; other exceptions are not caught here and go
                // to viewModelScope.
                _assessmentTypesFlow.update { AssessmentTypesState.Error }
            }
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssessmentTypesModelFactory,
            assessmentTypesMetadata: List<AssessmentTypeFetchMetadata>,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked; this always returns the view model built with the
                    // captured metadata list.
                    return assistedFactory.create(assessmentTypesMetadata) as T
                }
            }
    }
}
