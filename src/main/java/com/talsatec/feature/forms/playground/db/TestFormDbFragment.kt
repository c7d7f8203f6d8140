/*
 * A Compose screen that parses the typed key text into a FormKey and hands it to the view model,
 * either to load or to delete that form's stored answers. It then lists whatever the view model's
 * field LiveData holds. The text lives only in composition state, and each button parses it again
 * on click.
 */
package com.talsatec.feature.forms.playground.db

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the answers stored for a form key typed as "form,athlete,examiner", and drops them.
 */
@AndroidEntryPoint
class TestFormDbFragment : Hilt_TestFormDbFragment() {

    /**
     * Scoped to this fragment. viewModels() takes the Hilt factory that the base class returns as
     * the default.
     */
    private val viewModel: TestFormDbViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    var keyText by remember { mutableStateOf("") }
                    // Starts as an empty list until the LiveData emits, so nothing is listed
                    // before the first load.
                    val fields by viewModel.formFieldsLiveData.observeAsState(emptyList())
                    Column(modifier = Modifier.padding(16.dp)) {
                        OutlinedTextField(value = keyText, onValueChange = { keyText = it })
                        Row {
                            // Malformed key text gives null, and the click then does nothing.
                            TextButton(onClick = { keyText.toFormKey()?.let(viewModel::loadFormFields) }) { Text("Load") }
                            TextButton(onClick = { keyText.toFormKey()?.let(viewModel::deleteForm) }) { Text("Delete") }
                        }
                        fields.forEach {
                            // Each row reads tag[order] = JSON text. For example, a tag "pain" at
                            // position 2 holding 5 shows pain[2] = 5.
                            Text("${it.fieldSerializationKey.elementTag}[${it.fieldSerializationKey.orderInParent}] = ${it.value}")
                        }
                    }
                }
            }
        }

    /**
     * Non-numeric parts are dropped before counting. So "1,x,2,3" still gives FormKey(1, 2, 3),
     * while "1,2" or "1,2,3,4" gives null.
     */
    private fun String.toFormKey(): FormKey? = split(",").mapNotNull { it.trim().toIntOrNull() }
        .takeIf { it.size == FORM_KEY_PARTS }
        ?.let { FormKey(it[0], it[1], it[2]) }

    companion object {
        private const val FORM_KEY_PARTS = 3

        fun newInstance() = TestFormDbFragment()
    }
}
