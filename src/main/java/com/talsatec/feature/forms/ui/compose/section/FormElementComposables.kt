/*
 * Renders a section's elements as Compose widgets and turns each user edit into a SectionData
 * callback. FormElementsComposable filters out hidden conditional elements, and
 * FormElementComposable dispatches on element type and recurses into groups. FieldComposable draws
 * a question's title, one input per stored value, the repeat controls and a validation error.
 * FieldInputComposable picks the widget for each field type, keeping local text or slider state
 * where needed, and reports the answer position when the field is repeatable. Photos are copied
 * into the cache directory off the main thread before they are reported.
 */
package com.talsatec.feature.forms.ui.compose.section

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.ConditionalElement
import com.talsatec.feature.forms.ui.model.section.SectionData
import com.talsatec.feature.forms.ui.model.section.states.AttachmentState
import com.talsatec.feature.forms.ui.model.section.states.BooleanState
import com.talsatec.feature.forms.ui.model.section.states.ContentState
import com.talsatec.feature.forms.ui.model.section.states.DateTimeState
import com.talsatec.feature.forms.ui.model.section.states.FieldState
import com.talsatec.feature.forms.ui.model.section.states.GroupState
import com.talsatec.feature.forms.ui.model.section.states.MultipleChoiceState
import com.talsatec.feature.forms.ui.model.section.states.NumberState
import com.talsatec.feature.forms.ui.model.section.states.RangeState
import com.talsatec.feature.forms.ui.model.section.states.SignatureState
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.feature.forms.ui.model.section.states.TextState
import com.talsatec.resources.android.R
import com.talsatec.views.templateui.SignatureHelper
import com.talsatec.views.templateui.compose.SignatureBoxComposable
import com.talsatec.views.templateui.model.CanvasData
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Draws the shown elements, one after another.
 */
@Composable
internal fun FormElementsComposable(elements: List<BaseElement>, sectionData: SectionData) {
    // An element is hidden only when it is a ConditionalElement whose visible is false. Every
    // other element, including a conditional one with any other value, is drawn.
    elements.filter { (it as? ConditionalElement)?.visible != false }.forEach { element ->
        FormElementComposable(element, sectionData)
    }
}

@Composable
internal fun FormElementComposable(element: BaseElement, sectionData: SectionData) {
    when (element) {
        is ContentState -> Text(text = element.text, modifier = Modifier.padding(vertical = 8.dp).testTag(element.tag))
        is GroupState -> Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag(element.tag)) {
            element.title?.let { Text(text = it, fontWeight = FontWeight.Bold) }
            // Group children go through the same filter, so hidden elements are skipped at any
            // depth.
            FormElementsComposable(element.elements, sectionData)
        }
        is FieldState<*> -> FieldComposable(element, sectionData)
    }
}

/**
 * A question: its title, one input per answer position and, when repeatable, the buttons to add
 * and remove positions.
 */
@Composable
private fun FieldComposable(field: FieldState<*>, sectionData: SectionData) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag(field.tag)) {
        // Required questions get " *" after the title, and optional ones show the title unchanged.
        field.title?.let { Text(text = if (field.optional) it else "$it *", fontWeight = FontWeight.Medium) }
        // Each stored value gets its own input, with a divider before every one after the first.
        field.values.forEachIndexed { index, value ->
            if (index > 0) Divider(modifier = Modifier.padding(vertical = 4.dp).testTag(REPEATABLE_DIVIDER_TEST_TAG))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    // The position is passed only for repeatable fields. A null position makes
                    // text, number and range inputs use their callbacks without a position.
                    FieldInputComposable(field, value, if (field.repeatable) index else null, sectionData)
                }
                // A remove button shows only while more than one value exists, so a repeatable
                // field keeps at least one position. Attachments label it with text, and other
                // types with "-".
                if (field.repeatable && field.values.size > 1) {
                    TextButton(onClick = { sectionData.onDeleteRepeatable(field.tag, index) }) {
                        Text(stringResource(R.string.label_remove_attachment).takeIf { field is AttachmentState } ?: "-")
                    }
                }
            }
        }
        if (field.repeatable) {
            TextButton(onClick = { sectionData.onAddRepeatable(field.tag) }) {
                Text(stringResource(R.string.button_action_add))
            }
        }
        // The error appears only once the field has been validated and still fails isValid, so
        // untouched fields show none.
        if (field.validated && !field.isValid()) {
            Text(
                text = stringResource(R.string.alert_please_complete_all_fields),
                color = MaterialTheme.colors.error,
                modifier = Modifier.testTag("${field.tag}$ERROR_TEST_TAG_SUFFIX"),
            )
        }
    }
}

@Composable
private fun FieldInputComposable(field: FieldState<*>, value: Any?, index: Int?, sectionData: SectionData) {
    // Text and number inputs call onSectionTagChange when there is no position and
    // onSectionAnyChange with the position otherwise. The other types always call
    // onSectionAnyChange, passing the position even when it is null.
    when (field) {
        is TextState -> TextInput(field.tag, value as String?, KeyboardType.Text) { text ->
            if (index == null) sectionData.onSectionTagChange(field.tag, text) else sectionData.onSectionAnyChange(field.tag, text, index)
        }
        is NumberState -> TextInput(field.tag, value as String?, KeyboardType.Decimal) { text ->
            if (index == null) sectionData.onSectionTagChange(field.tag, text) else sectionData.onSectionAnyChange(field.tag, text, index)
        }
        is BooleanState -> Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Yes and no are drawn as radio rows holding true and false. A row is selected when
            // the stored value equals its option, so null selects neither, and its tag ends in
            // "_true" or "_false".
            listOf(true to R.string.boolean_state_yes, false to R.string.boolean_state_no).forEach { (option, label) ->
                SelectableRow(stringResource(label), value == option, "${field.tag}_$option") {
                    sectionData.onSectionAnyChange(field.tag, option, index)
                }
            }
        }
        is RangeState -> RangeInput(field, value as Int?, index, sectionData)
        is DateTimeState -> {
            // The stored value is read as epoch milliseconds and formatted with the default
            // locale's date format. With no value, a prompt is shown instead.
            val text = (value as Long?)?.let { DateFormat.getDateInstance().format(Date(it)) }
                ?: stringResource(R.string.label_select_date)
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().clickable {
                    // The current value goes to onDateFieldClicked, and the callback passed with
                    // it stores the picked value at this position.
                    sectionData.onDateFieldClicked(field.tag, value) { sectionData.onSectionAnyChange(field.tag, it, index) }
                }.padding(vertical = 12.dp).testTag("${field.tag}_date"),
            )
        }
        is SingleChoiceState -> Column(modifier = Modifier.testTag(SINGLE_CHOICE_DISPLAY_TEST_TAG)) {
            field.choices.forEach { choice ->
                SelectableRow(choice.label, value == choice.value, "${field.tag}_${choice.value}") {
                    sectionData.onSectionAnyChange(field.tag, choice.value, index)
                }
            }
        }
        is MultipleChoiceState -> Column {
            // A missing value counts as no choices selected.
            val selected = (value as List<*>?).orEmpty()
            field.choices.forEach { choice ->
                val isChecked = selected.contains(choice.value)
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // A click toggles one choice: with ["a"] selected, clicking "b" reports
                        // ["a", "b"] and clicking "a" reports an empty list.
                        val newValue = if (isChecked) selected - choice.value else selected + choice.value
                        sectionData.onSectionAnyChange(field.tag, newValue, index)
                    }.testTag("${field.tag}_${choice.value}"),
                ) {
                    // The checkbox takes no clicks of its own, because the row's click handler
                    // does the toggling.
                    Checkbox(checked = isChecked, onCheckedChange = null)
                    Text(choice.label)
                }
            }
        }
        is AttachmentState -> {
            // The picked photo is copied into the app's cache, where the post uploads it from.
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // Cancelling the picker returns a null uri and changes nothing. Otherwise the file is
            // copied on the IO dispatcher and the result is reported back in the composition's
            // scope.
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let {
                    scope.launch {
                        val data = withContext(Dispatchers.IO) { copyAttachment(context, it) }
                        sectionData.onSectionAnyChange(field.tag, data, index)
                    }
                }
            }
            // Before a photo is chosen the line shows a tap prompt. Tapping it opens the picker
            // for any image type.
            Text(
                text = (value as AttachmentState.Data?)?.fileName ?: stringResource(R.string.label_tap_to_add_photo),
                color = Color.Gray,
                modifier = Modifier.clickable { picker.launch("image/*") },
            )
        }
        is SignatureState -> SignatureBoxComposable(
            label = stringResource(R.string.add_signature),
            canvasData = remember { CanvasData() },
        ) { canvasData ->
            sectionData.onSectionAnyChange(field.tag, SignatureHelper.createBase64EncodedBitmap(canvasData), index)
        }
    }
}

/**
 * The extension comes from the content's MIME type, falling back to "jpeg". The name is the last
 * path segment cut after its last '/' and before its last '.', so "IMG_01.png" gives "IMG_01", and
 * an empty result becomes "photo". createTempFile picks a unique name in the cache directory, the
 * content is streamed into it, and the returned data holds that file's path.
 */
private fun copyAttachment(context: Context, uri: Uri): AttachmentState.Data {
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpeg"
    val fileName = uri.lastPathSegment.orEmpty().substringAfterLast('/').substringBeforeLast('.').ifEmpty { "photo" }
    val file = File.createTempFile("attachment", ".$extension", context.cacheDir)
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return AttachmentState.Data(fileName, extension, file.path)
}

@Composable
private fun TextInput(tag: String, value: String?, keyboardType: KeyboardType, onChange: (String) -> Unit) {
    // The local text is keyed on tag and value, so it resets whenever a different value arrives
    // from outside. Each keystroke updates it first and then reports it.
    var text by remember(tag, value) { mutableStateOf(value.orEmpty()) }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onChange(it)
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth().testTag("${tag}_input"),
    )
}

@Composable
private fun RangeInput(field: RangeState, value: Int?, index: Int?, sectionData: SectionData) {
    // The slider starts at the stored value, or at min when there is none.
    var position by remember(field.tag, value) { mutableFloatStateOf((value ?: field.min).toFloat()) }
    Column {
        // The label shows only the stored value, so an untouched slider resting at min still reads
        // "-".
        Text(text = value?.toString() ?: "-", modifier = Modifier.testTag("${field.tag}_value"))
        // Dragging only moves the local position, and the rounded value is reported once the drag
        // ends. steps puts a stop on each whole number: min 0 and max 10 give 9 steps, 11 stops in
        // all.
        Slider(
            value = position,
            onValueChange = { position = it },
            onValueChangeFinished = {
                val chosen = position.roundToInt()
                if (index == null) sectionData.onSectionIntChange(field.tag, chosen) else sectionData.onSectionAnyChange(field.tag, chosen, index)
            },
            valueRange = field.min.toFloat()..field.max.toFloat(),
            steps = (field.max - field.min - 1).coerceAtLeast(0),
            modifier = Modifier.testTag("${field.tag}_slider"),
        )
    }
}

/**
 * The radio button takes no clicks itself, because the whole row is selectable and runs onClick.
 */
@Composable
private fun SelectableRow(label: String, selected: Boolean, testTag: String, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.selectable(selected = selected, onClick = onClick).padding(vertical = 4.dp).testTag(testTag),
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}

/**
 * These tags let UI tests find a field's error text (the field tag plus this suffix), the repeat
 * dividers and the single-choice lists.
 */
internal const val ERROR_TEST_TAG_SUFFIX = "_error"
internal const val REPEATABLE_DIVIDER_TEST_TAG = "repeatable_divider"
internal const val SINGLE_CHOICE_DISPLAY_TEST_TAG = "single_choice_display"
