/*
 * Hosts a Compose playground screen inside a Hilt-injected fragment. The view is a ComposeView,
 * themed with KitmanTheme, that renders ExampleComponentContent with this fragment. Once the view
 * exists, the activity's app bar back button state is set.
 */
package com.talsatec.feature.forms.playground

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.talsatec.feature.common.utils.setAppBarBackButtonState
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.CountryHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExampleComponentFragment : Hilt_ExampleComponentFragment() {

    /**
     * Hilt injects this during attach, before onCreateView builds the content.
     */
    @Inject
    lateinit var countryHelper: CountryHelper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    ExampleComponentContent(fragment = this@ExampleComponentFragment)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setAppBarBackButtonState(true)
    }


    companion object {
        /**
         * Takes no arguments, so no Bundle is set.
         */
        fun newInstance() = ExampleComponentFragment()
    }
}
