/*
 * Hosts one form flow. It reads FormHostArgs from the launching intent and builds
 * FormHostViewModel from them through a Hilt creation callback. Two Compose views draw the top
 * bar, a loading spinner and an exit dialog, while the fragment container shows the current
 * section or menu. While the activity is started, the view model's observeUiState receives the
 * activity itself. handleNavigation swaps fragments for the current navigation root, and
 * handleFormEffect shows snackbars through a broadcast and finishes with a result intent.
 */
package com.talsatec.feature.forms.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.common.utils.setStatusBarColor
import com.talsatec.feature.forms.R
import com.talsatec.feature.forms.databinding.ActivityFormHostBinding
import com.talsatec.feature.forms.ui.fragment.MenuFragment
import com.talsatec.feature.forms.ui.fragment.SectionFragment
import com.talsatec.feature.forms.ui.model.FormHostArgs
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.NavigationRoot
import com.talsatec.feature.forms.viewmodel.FormHostViewModel
import com.talsatec.feature.forms.viewmodel.FormHostViewModelFactory
import com.talsatec.feature.forms.viewmodel.formhost.FormHostEffect
import com.talsatec.resources.android.R as resourcesR
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.utility.emitMessageBroadcastReceiver
import com.talsatec.views.templateui.R as templateUiR
import com.talsatec.views.templateui.compose.CircularProgressComposable
import com.talsatec.views.templateui.compose.ExitFormDialog
import com.talsatec.views.templateui.extension.isFragmentNotExist
import com.talsatec.views.templateui.state.LoadingState
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
internal class FormHostActivity : Hilt_FormHostActivity() {

    private lateinit var viewBinding: ActivityFormHostBinding

    /**
     * Lazy, so the intent is read on first use. requireNotNull throws IllegalArgumentException if
     * the activity was started without the extra that launchBundle puts under ARG_FORM_HOST.
     */
    private val formHostArgs by lazy {
        requireNotNull(
            IntentCompat.getParcelableExtra(this.intent, ARG_FORM_HOST, FormHostArgs::class.java)
        )
    }
    /**
     * The extras producer passes formHostArgs into the factory's create, so the view model cannot
     * be built without valid intent extras, and a missing extra fails at the first view model
     * access.
     */
    private val formHostViewModel: FormHostViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FormHostViewModelFactory> { factory ->
                factory.create(
                    formHostArgs = formHostArgs
                )
            }
        }
    )

    /**
     * The binding must be inflated before setContentView and before setUpCompose, because both use
     * its views; without it the lateinit field throws on first read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFormHostBinding.inflate(layoutInflater)
        setStatusBarColor(this, templateUiR.color.grey_200_50)
        setContentView(viewBinding.root)
        setUpCompose()
        setUpObservers()
    }

    /**
     * repeatOnLifecycle restarts the block each time the activity reaches STARTED and cancels it
     * when it drops below. Observation pauses while the activity is in the background and resumes
     * on return.
     */
    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                formHostViewModel.observeUiState(this@FormHostActivity)
            }
        }
    }

    /**
     * The top bar and the content live in separate ComposeViews of the same layout, each wrapped
     * in KitmanTheme.
     */
    private fun setUpCompose() {
        viewBinding.composeViewTopBar.setContent {
            KitmanTheme {
                formHostViewModel.topBarContent(this)
            }
        }

        viewBinding.composeViewContent.setContent {
            KitmanTheme {
                val loadingState by formHostViewModel.loadingStateFlow.collectAsStateWithLifecycle()
                // Only LoadingState.Show draws the spinner; any other state draws nothing here.
                if (loadingState == LoadingState.Show) {
                    CircularProgressComposable()
                }
                val showExitDialog by formHostViewModel.exitDialogStateFlow.collectAsStateWithLifecycle()
                // The dialog stays composed while the flow emits true; both buttons only notify
                // the view model, which decides when to clear the flag.
                if (showExitDialog) {
                    val title = stringResource(resourcesR.string.exit_form_title)
                    val message = stringResource(resourcesR.string.exit_form_message)
                    ExitFormDialog(
                        title,
                        message,
                        { formHostViewModel.onExitDialogCancel() },
                        { formHostViewModel.onExitDialogExit() })
                }
            }
        }
    }

    /**
     * If no fragment carries the tag, it replaces the container and pushes a back stack entry
     * named by the tag. Otherwise popBackStack with flag 0 removes only the entries above that
     * name and keeps it. For example, with entries A, B, C and tag A, B and C are popped and A
     * shows again. In that case the passed fragment is built but not used.
     */
    private fun launchFragment(tag: String, fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.isFragmentNotExist(tag)) {
            fragmentManager.commit {
                replace(R.id.fragment_container, fragment, tag)
                addToBackStack(tag)
            }
        } else {
            fragmentManager.popBackStack(tag, 0)
        }
    }

    /**
     * Dismiss finishes with form-sent false. A Section snackbar leaves the activity open. A
     * FormList snackbar is broadcast first, then the activity finishes with form-sent true.
     */
    internal fun handleFormEffect(formHostEffect: FormHostEffect) {
        when (formHostEffect) {
            is FormHostEffect.Dismiss -> finishForResult(false)
            is FormHostEffect.ShowSnackbar.Section -> emitMessageBroadcastReceiver(
                formHostEffect.action,
                getString(formHostEffect.errorResId),
                formHostEffect.snackbarType
            )
            is FormHostEffect.ShowSnackbar.FormList -> emitMessageBroadcastReceiver(
                formHostEffect.action,
                getString(formHostEffect.errorResId),
                formHostEffect.snackbarType
            ).also { finishForResult(true) }
        }
    }

    /**
     * An empty list does nothing. A non-empty list with no entry marked current logs an error and
     * finishes. If several entries are current, the first one wins.
     */
    internal fun handleNavigation(navigationRootList: List<NavigationRoot>) {
        if (navigationRootList.isNotEmpty()) {
            navigationRootList.firstOrNull { it.isCurrent }?.let { task ->
                when (task.formRootNode.type) {
                    // For a plain section, the root's own tag names both the fragment and its back
                    // stack entry.
                    FormRootNode.Type.SECTION -> {
                        launchFragment(
                            task.formRootNode.tag, SectionFragment.newInstance(
                                formHostArgs.formKey,
                                task.formRootNode.tag,
                                formHostArgs.prepopulateData
                            )
                        )
                    }

                    // A sequential menu always opens a section directly; a null selectedSectionTag
                    // throws IllegalArgumentException here.
                    FormRootNode.Type.MENU_SEQUENTIAL -> {
                        launchFragment(
                            requireNotNull(task.selectedSectionTag),
                            SectionFragment.newInstance(
                                formHostArgs.formKey,
                                requireNotNull(task.selectedSectionTag),
                                formHostArgs.prepopulateData
                            )
                        )
                    }

                    // An overview menu shows the selected section if there is one, and otherwise
                    // the menu fragment under the root's tag, so returning to that tag pops back
                    // to the menu.
                    FormRootNode.Type.MENU_OVERVIEW -> {
                        if (task.selectedSectionTag != null) {
                            launchFragment(
                                requireNotNull(task.selectedSectionTag),
                                SectionFragment.newInstance(
                                    formHostArgs.formKey,
                                    requireNotNull(task.selectedSectionTag),
                                    formHostArgs.prepopulateData
                                )
                            )
                        } else {
                            launchFragment(
                                task.formRootNode.tag,
                                MenuFragment.newInstance(formHostArgs.formKey, task.formRootNode.tag)
                            )
                        }
                    }
                }
            } ?: run {
                Timber.e("No navigation root selected to view currently, exiting form")
                finishForResult(false)
            }
        }
    }

    /**
     * Every path sets RESULT_OK and the successful-submission extra to true; callers can tell
     * whether the form was sent only from the form-sent flag.
     */
    private fun finishForResult(isFormSent: Boolean) {
        val intent = Intent().apply {
            putExtra(
                ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION,
                true
            )
            putExtra(ACTIVITY_RESULT_FORM_SENT, isFormSent)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION = "ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION"
        const val ACTIVITY_RESULT_FORM_SENT = "ACTIVITY_RESULT_FORM_SENT"
        private const val ARG_FORM_HOST = "arg_form_host"
        /**
         * Callers put this bundle into the launching intent's extras, so formHostArgs can find the
         * Parcelable under the private key.
         */
        fun launchBundle(
            formHostArgs: FormHostArgs,
        ) = bundleOf(
            ARG_FORM_HOST to formHostArgs
        )
    }
}
