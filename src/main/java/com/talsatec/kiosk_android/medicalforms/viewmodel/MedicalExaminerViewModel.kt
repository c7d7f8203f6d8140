/*
 * Loads the medical examiner list when the view model is created and exposes it as a read-only
 * state flow. Each fetch resets the state to Loading, calls the use case in viewModelScope, and
 * then publishes Complete, Empty or Error.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.common.state.MedicalExaminerListState
import com.talsatec.kiosk_android.medicalforms.usecase.GetMedicalExaminersUseCase
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MedicalExaminerViewModel @Inject constructor(private val getMedicalExaminersUseCase: GetMedicalExaminersUseCase) :
    BaseViewModel() {
    private val _medicalExaminerListFlow: MutableStateFlow<MedicalExaminerListState> =
        MutableStateFlow(MedicalExaminerListState.Loading)
    val medicalExaminerListFlow = _medicalExaminerListFlow.asStateFlow()


    /**
     * The first fetch starts on construction, so observers see Loading and then a result without
     * having to call anything.
     */
    init {
        fetchMedicalExaminers()
    }

    fun fetchMedicalExaminers() {
        _medicalExaminerListFlow.update { MedicalExaminerListState.Loading }
        //get medical examiners
        viewModelScope.launch {
            try {
                _medicalExaminerListFlow.update {
                    // Because update is inline, the suspending use case call can run inside its
                    // lambda; if another write changes the flow meanwhile, the lambda and the call
                    // run again.
                    val medicalExaminerList = getMedicalExaminersUseCase()
                    // A list with zero entries becomes Empty rather than a Complete holding an
                    // empty list.
                    medicalExaminerList.takeIf { it.isNotEmpty() }
                        ?.let { MedicalExaminerListState.Complete(medicalExaminerList) }
                        ?: MedicalExaminerListState.Empty
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and it turns the state into Error.
                Timber.e("Error getting medical examiners")
                _medicalExaminerListFlow.update { MedicalExaminerListState.Error }
            }
        }
    }
}
