/*
 * Shows a dialog that cannot be cancelled, with Compose content driven by ReentryViewModel. Its
 * time text comes from the view model, and both buttons forward to view model handlers. When the
 * view model's launch flow emits, the fragment either runs the caller's callback or starts
 * FormHostActivity with the same args, then closes. An error emission only closes the dialog.
 * showInstance is the entry point that puts the args in place before the fragment reads them.
 */
package com.talsatec.feature.forms.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.forms.ui.activity.FormHostActivity
import com.talsatec.feature.forms.ui.compose.dialog.ReentryDialogComponent
import com.talsatec.feature.forms.ui.model.FormHostArgs
import com.talsatec.feature.forms.viewmodel.ReentryViewModel
import com.talsatec.feature.forms.viewmodel.ReentryViewModelFactory
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
internal class ReentryDialogFragment : Hilt_ReentryDialogFragment() {
    /**
     * Read lazily under the key showInstance writes; requireNotNull throws if the arguments lack
     * it.
     */
    private val formHostArgs: FormHostArgs by lazy {
        requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "arg_form_host", FormHostArgs::class.java)
        )
    }
    /**
     * Kept only as a field, not in the arguments, so a fragment rebuilt by the system has it null
     * and falls back to starting the activity.
     */
    var launchCallback: (() -> Unit)? = null

    @Inject
    lateinit var reentryViewModelFactory: ReentryViewModelFactory

    /**
     * The factory needs formKey, which comes from the arguments, so the view model can only be
     * created once they are set.
     */
    private val viewModel: ReentryViewModel by viewModels {
        ReentryViewModel.provideFactory(
            factory = reentryViewModelFactory,
            formKey = formHostArgs.formKey
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // Null until the LiveData first emits, so the component is given an empty
                    // string meanwhile.
                    val timeText by viewModel.timeTextLiveData.observeAsState()
                    ReentryDialogComponent(
                        timeText = timeText ?: "",
                        onStartAgainClicked = viewModel::onStartAgainClicked,
                        onResumeClicked = viewModel::onResumeClicked
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are ignored, so the dialog closes only through the dismiss
        // calls below.
        isCancelable = false
        lifecycleScope.launch {
            viewModel.launchFormHostFlow
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    // When a callback is set, invoke returns Unit, which is non-null, so the
                    // activity is skipped. The activity starts only when the callback is null.
                    launchCallback?.invoke() ?: startActivity(
                        Intent(
                            requireActivity(),
                            FormHostActivity::class.java
                        ).putExtras(
                            FormHostActivity.launchBundle(formHostArgs)
                        )
                    )
                    // Runs after either branch, so the dialog never stays open once the launch
                    // flow emits.
                    dismiss()
                }
        }
        // Collected in its own coroutine, since the launch flow above never completes.
        lifecycleScope.launch {
            viewModel.errorFlow
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    // Errors close the dialog without any message to the user.
                    dismiss()
                }
        }
    }

    companion object {
        private const val DIALOG_TAG = "reentry_dialog_fragment_tag"
        fun showInstance(
            fragmentManager: FragmentManager,
            formHostArgs: FormHostArgs,
            launchCallback: (() -> Unit)? = null
        ) {
            ReentryDialogFragment().apply {
                // This key must match the one formHostArgs reads.
                arguments = bundleOf("arg_form_host" to formHostArgs)
                this.launchCallback = launchCallback
            }.show(fragmentManager, DIALOG_TAG)
        }
    }
}
