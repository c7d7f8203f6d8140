/*
 * Loads form templates through the use case and publishes Loading, Complete, Empty or Error on a
 * StateFlow. The last non-empty template list is also cached so that search text can be filtered
 * against it. Call getFormTemplates first: until a non-empty list has arrived, filterFormTemplates
 * returns an empty list.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatec.data.common.model.FormTemplate
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.legacy.forms.state.LegacyFormsState
import com.talsatec.kiosk_android.legacy.forms.usecase.GetFormTemplatesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException

class LegacyFormsViewModel @Inject constructor(
    private val getFormTemplatesUseCase: GetFormTemplatesUseCase
) : BaseViewModel() {

    /**
     * Cache read by filterFormTemplates; it only changes when a load returns at least one
     * template.
     */
    private val _liveDataTemplatesLD = MutableLiveData<List<FormTemplate>>()

    private val _legacyFormsStateFlow = MutableStateFlow<LegacyFormsState>(LegacyFormsState.Loading)
    val legacyFormsStateFlow: StateFlow<LegacyFormsState> = _legacyFormsStateFlow.asStateFlow()

    fun getFormTemplates() {
        // Loading is set right away, before the coroutine starts, so a repeat call shows loading
        // again at once.
        _legacyFormsStateFlow.update { LegacyFormsState.Loading }
        viewModelScope.launch {
            try {
                _legacyFormsStateFlow.update {
                    // An empty result becomes Empty and leaves the cache alone, so filtering still
                    // works on the templates from the previous successful load.
                    getFormTemplatesUseCase().takeIf { it.isNotEmpty() }?.let {
                        _liveDataTemplatesLD.value = it
                        LegacyFormsState.Complete(it)
                    } ?: LegacyFormsState.Empty
                }
            } catch (e: IOException) {
                // Only IOException is turned into the Error state; any other exception is not
                // caught here.
                Timber.e("Error getting form templates")
                _legacyFormsStateFlow.update { LegacyFormsState.Error }
            }
        }
    }

    fun filterFormTemplates(text: String): List<FormTemplate> =
        _liveDataTemplatesLD.value?.let {
            // Blank text returns the whole cached list. Other text keeps names that contain it,
            // ignoring case: "intake" matches "Daily Intake Form".
            if (text.isEmpty() || text.isBlank()) it
            else it.filter { formTemplate ->
                formTemplate.name.contains(other = text, ignoreCase = true)
            }
        } ?: emptyList()

}
