/*
 * Shows a Compose list of medical examiners and, when one is picked, opens AssessmentTypesActivity
 * for a result, passing along the assessment metadata list and the concussion flag read from the
 * host activity's intent. A successful submission reported by that activity is copied into the
 * host activity's own result, and the host is then finished. The list state comes from
 * MedicalExaminerViewModel, and an unauthorized-request signal from it logs the user out.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.common.ui.composable.MedicalExaminerListScreenComposable
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.ui.activity.AssessmentTypesActivity
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel
import com.talsatec.kiosk_android.util.launchActivityForResult
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class MedicalExaminerFragment : Hilt_MedicalExaminerFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MedicalExaminerFragment()
    }

    /**
     * Read lazily on first use, so the fragment must be attached to its activity by then. The host
     * intent must carry this list, because a missing extra fails the non-null ArrayList cast.
     */
    private val assessmentTypeFetchMetadataList: List<AssessmentTypeFetchMetadata> by lazy {
        val intent = requireActivity().intent
        // The typed overload is only available from API 33 onwards
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(
                "KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST",
                AssessmentTypeFetchMetadata::class.java
            ) as ArrayList<AssessmentTypeFetchMetadata>
        } else {
            // Older API levels only offer the untyped overload, which is deprecated.
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<AssessmentTypeFetchMetadata>(
                "KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST"
            ) as ArrayList<AssessmentTypeFetchMetadata>
        }.toList()
    }

    /**
     * Reads false when the host intent has no such extra.
     */
    private val isFlowConcussion: Boolean by lazy {
        requireActivity().intent.getBooleanExtra("KEY_EXTRA_IS_FLOW_CONCUSSION", false)
    }

    private val viewModel: MedicalExaminerViewModel by viewModels()

    /**
     * Registered as a property initializer, which satisfies the rule that launchers are registered
     * before the fragment is started.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or other non-OK results are ignored silently.
            if (it.resultCode == Activity.RESULT_OK) {
                // An OK result with no data intent shows a generic error toast. Data that has
                // neither known key does nothing.
                it.data?.also { intent ->
                    when {
                        // The first key is checked first, so if both are present only it is
                        // forwarded. Each key is passed on under the same name it arrived with.
                        intent.hasExtra("KEY_EXTRA_SUCCESSFUL_SUBMISSION") -> {
                            setFormSubmissionResultAndFinish("KEY_EXTRA_SUCCESSFUL_SUBMISSION")
                        }
                        intent.hasExtra("ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION") -> {
                            setFormSubmissionResultAndFinish("ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION")
                        }
                        else -> {
                            // No action
                        }
                    }
                } ?: run {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.kitman_views_error_generic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    /**
     * Stores an OK result with the given key set to true on the host activity, then closes that
     * activity and this fragment with it.
     */
    private fun setFormSubmissionResultAndFinish(key: String) {
        requireActivity().apply {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(key, true)
            )
            finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    // Lifecycle-aware collection, so updates are only taken while the view is at
                    // least started, and each emission recomposes the screen.
                    val state by viewModel.medicalExaminerListFlow.collectAsStateWithLifecycle()
                    // The first callback re-fetches examiners, and the second launches
                    // AssessmentTypesActivity through the launcher above.
                    MedicalExaminerListScreenComposable(
                        state,
                        { viewModel.fetchMedicalExaminers() },
                        { medicalExaminer ->
                            launchActivityForResult(
                                this@MedicalExaminerFragment,
                                AssessmentTypesActivity::class.java,
                                activityResultLauncher,
                                AssessmentTypesActivity.createExtras(
                                    medicalExaminer,
                                    assessmentTypeFetchMetadataList,
                                    isFlowConcussion
                                )
                            )
                        }
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set up only once the view exists, because they are bound to
        // viewLifecycleOwner.
        initViewModel()
    }

    private fun initViewModel() {
        // Every emission logs out, and the host activity must be a BaseActivity for the cast to
        // succeed.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }

}
