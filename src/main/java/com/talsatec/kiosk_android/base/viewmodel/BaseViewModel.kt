/*
 * Runs network work in viewModelScope and routes the outcome to two overridable hooks.
 * onRequestSuccess runs when the block finishes, and onRequestError runs when it throws. The base
 * error hook posts either an unauthorized flag or the error message to LiveData that screens
 * observe. Subclasses start requests through networkRequestScope.
 */
package com.talsatec.kiosk_android.base.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.networking.HttpUnauthorizedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * contains common shared logic for ViewModels in the app
 */
abstract class BaseViewModel : ViewModel() {
    companion object {
        private const val TAG = "BaseViewModel"
    }

    private val unauthorizedRequestLD = MutableLiveData<Boolean>()
    fun unauthorizedRequestLD(): LiveData<Boolean> = unauthorizedRequestLD

    private val requestErrorLD = MutableLiveData<String?>()
    fun requestErrorLD(): LiveData<String?> = requestErrorLD

    protected fun networkRequestScope(f: suspend CoroutineScope.() -> Unit) : Job {
        return viewModelScope.launch {
            try {
                // Any Throwable from the block, including a cancellation, is passed to
                // onRequestError, and onRequestSuccess is then skipped.
                f.invoke(this)
                onRequestSuccess()
            } catch (throwable: Throwable) {
                onRequestError(throwable)
            }
        }
    }

    protected open fun onRequestSuccess() {
        // no-op for base VM, subclasses can override to handle common request success logic
    }

    protected open fun onRequestError(throwable: Throwable) {
        if (throwable is HttpUnauthorizedException) {
            unauthorizedRequestLD.postValue(true)
        } else {
            // localizedMessage can be null, which is why this LiveData holds String?.
            requestErrorLD.postValue(throwable.localizedMessage)
            Log.d(TAG, "handleRequestError: $throwable")
        }
    }

}
