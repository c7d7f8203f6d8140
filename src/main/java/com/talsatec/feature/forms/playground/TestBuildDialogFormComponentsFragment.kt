/*
 * Shows a dialog-form section built from fixed test data, so form components can be tried outside
 * a real form. The fragment builds a themed ComposeView that holds one padded column containing
 * BuildDialogFormView. It uses no injection. Leaving the screen goes through the callback passed
 * to the test section.
 */
package com.talsatec.feature.forms.playground

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import com.talsatec.feature.forms.ui.compose.section.BuildDialogFormView
import com.talsatec.feature.forms.ui.model.section.SectionData
import com.talsatec.feature.forms.ui.model.section.test.StateGroupTestData
import com.talsatec.views.common.compose.ui.theme.KitmanTheme

class TestBuildDialogFormComponentsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {

                    // The outer margin and the gap between children come from shared template
                    // dimension resources.
                    Column(
                        modifier = Modifier.padding(dimensionResource(com.talsatec.views.templateui.R.dimen.list_margin)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(com.talsatec.views.templateui.R.dimen.list_spacing_default))
                    ) {
                        BuildDialogFormView(SectionData.test(StateGroupTestData.LIST_JUST_COMPONENTS, {
                            // The callback hands off to the activity's back handling, so invoking
                            // it leaves this screen.
                            requireActivity().onBackPressed()
                        }))
                    }

                }
            }
        }


    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = TestBuildDialogFormComponentsFragment()
    }
}
