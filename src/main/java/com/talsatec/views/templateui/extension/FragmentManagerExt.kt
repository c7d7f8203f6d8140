package com.talsatec.views.templateui.extension

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker

fun FragmentManager.isFragmentNotExist(tag: String): Boolean = findFragmentByTag(tag) == null

/**
 * Shows a Material date picker tagged with the field's name, unless one is already showing for
 * it, and hands the picked day (UTC midnight millis) to [onResultSet].
 */
fun FragmentManager.showMaterialDatePicker(
    initialSelectionMillis: Long?,
    fieldName: String,
    onResultSet: (Long) -> Unit,
) {
    // While this field's picker is already showing, it is found by its tag and a second tap opens
    // nothing new.
    if (!isFragmentNotExist(fieldName)) return
    // With no earlier value, the picker opens on today.
    val picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(initialSelectionMillis ?: MaterialDatePicker.todayInUtcMilliseconds())
        .build()
    // Only confirming reports a day; dismissing leaves the value as it was.
    picker.addOnPositiveButtonClickListener { selection -> onResultSet(selection) }
    picker.show(this, fieldName)
}
