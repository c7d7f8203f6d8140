/*
 * Extends the shared request handling so that a successful submission stops the loading indicator,
 * starts the animation, and after a three-second wait emits true through submissionSuccessfulLD()
 * for observers.
 */
package com.talsatec.kiosk_android.base.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseRpeSubmissionViewModel : BaseViewModel() {
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val animate: MutableState<Boolean> = mutableStateOf(false)

    protected val submissionSuccessfulLD = MutableLiveData<Boolean>()
    fun submissionSuccessfulLD(): LiveData<Boolean> = submissionSuccessfulLD

    companion object {
        val DELAY_IN_MILLIS = 3000L
    }

    override fun onRequestSuccess() {
        loading.value = false
        animate.value = true

        // The wait runs on Dispatchers.Default, off the main thread, so the result is sent with
        // postValue rather than by setting value.
        viewModelScope.launch(Dispatchers.Default) {
            delay(DELAY_IN_MILLIS)
            submissionSuccessfulLD.postValue(true)
        }
    }
}
