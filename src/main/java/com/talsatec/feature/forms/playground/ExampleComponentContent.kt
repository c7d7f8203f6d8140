/*
 * Shows the question components on one scrolling screen, built from test section data. Its close
 * action presses back on the host activity. The country list is taken from the fragment's helper
 * through copy, overriding whatever list the test data held.
 */
package com.talsatec.feature.forms.playground

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talsatec.feature.forms.ui.compose.section.BuildDialogFormView
import com.talsatec.feature.forms.ui.model.section.SectionData
import com.talsatec.feature.forms.ui.model.section.test.StateGroupTestData

/**
 * The question components with example data, closing back to the previous screen.
 */
@Composable
fun ExampleComponentContent(fragment: ExampleComponentFragment) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled area and moves
    // with the content.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        BuildDialogFormView(
            SectionData.test(StateGroupTestData.LIST_JUST_COMPONENTS) {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }.copy(countryList = fragment.countryHelper.countryList)
        )
    }
}
