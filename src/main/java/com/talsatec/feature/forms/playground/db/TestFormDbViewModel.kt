/*
 * Loads and deletes a form's stored answers on the IO dispatcher and publishes them through a
 * LiveData that a screen observes. Each call starts its own coroutine in the view model's scope,
 * so the work stops when the view model is cleared.
 */
package com.talsatec.feature.forms.playground.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormField
import com.talsatec.feature.forms.data.db.model.FormKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the answers stored for a form, to look into the forms database.
 */
@HiltViewModel
class TestFormDbViewModel @Inject constructor(
    private val formDatabaseController: FormDatabaseController,
) : ViewModel() {

    private val _formFieldsLiveData = MutableLiveData<List<FormField>>()
    val formFieldsLiveData: LiveData<List<FormField>> = _formFieldsLiveData

    fun loadFormFields(formKey: FormKey) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread, where setValue may not be
            // called.
            _formFieldsLiveData.postValue(formDatabaseController.formFieldDao().getFields(formKey))
        }
    }

    fun deleteForm(formKey: FormKey) {
        viewModelScope.launch(Dispatchers.IO) {
            formDatabaseController.formFieldDao().deleteForm(formKey)
            // Observers get an empty list right after the delete, without a second query.
            _formFieldsLiveData.postValue(emptyList())
        }
    }
}
