/*
 * Hosts AssessmentTypesFragment under a Compose top bar that shows the medical examiner's avatar
 * and a close button. The examiner comes lazily from the launching intent, whose extras
 * createExtras builds together with a metadata list and a concussion flag. Of those extras, this
 * class itself reads only the examiner. Tapping close raises an exit confirmation dialog, and
 * confirming it finishes the activity.
 */
package com.talsatec.kiosk_android.medicalforms.ui.activity

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.feature.common.utils.setStatusBarColor
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.databinding.ActivityAssessmentTypesBinding
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.ui.fragment.AssessmentTypesFragment
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.ExitDialogComposable
import com.talsatec.views.templateui.compose.TopBar
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class AssessmentTypesActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityAssessmentTypesBinding

    /**
     * Resolved on first access, which happens when the top bar composes. The cast to a non-null
     * type throws if the extra is missing or holds another type.
     */
    private val medicalExaminer: MedicalExaminer by lazy {
        intent.getSerializableExtra(KEY_EXTRA_MEDICAL_EXAMINER) as MedicalExaminer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and setUpCompose, since both read views
        // from it.
        viewBinding = ActivityAssessmentTypesBinding.inflate(layoutInflater)
        setStatusBarColor(this, com.talsatec.views.templateui.R.color.grey_200_50)
        setContentView(viewBinding.root)
        setUpCompose()
        // On recreation the FragmentManager restores the existing fragment, so replacing it again
        // would discard that restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(com.talsatec.kiosk_android.R.id.fragment_container, AssessmentTypesFragment.newInstance())
            }
        }
    }

    private fun setUpCompose() {
        viewBinding.composeViewTopBar.setContent {
            KitmanTheme {
                // rememberSaveable keeps the dialog open across configuration changes, unlike
                // plain remember, which would reset it to hidden.
                var showExitDialog by rememberSaveable { mutableStateOf(false) }
                TopBar(
                    title = stringResource(id = R.string.concussion_assessment_type_frag_header),
                    avatarURL = medicalExaminer.avatarURL,
                    onCloseClick = { showExitDialog = true }
                )
                // The dialog is composed only while the flag is true. Dismissing it clears the
                // flag, and confirming it calls finish without clearing the flag.
                if (showExitDialog) {
                    ExitDialogComposable(
                        title = stringResource(id = R.string.label_exit_assessment),
                        description = stringResource(id = R.string.label_are_you_sure_you_want_to_cancel_this_assessment),
                        confirmationText = stringResource(id = R.string.label_exit),
                        onDismissRequest = { showExitDialog = false },
                        onConfirmation = {
                            finish()
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle parameters to be passed to the [AssessmentTypesActivity]
         * @param medicalExaminer the user taking the assessment
         * @param assessmentTypeFetchMetadataList the assessment types metadata
         * @param isFlowConcussion whether the assessment flow is the concussion one
         */
        fun createExtras(
            medicalExaminer: MedicalExaminer,
            assessmentTypeFetchMetadataList: List<AssessmentTypeFetchMetadata>,
            isFlowConcussion: Boolean
        ) = bundleOf(KEY_EXTRA_IS_FLOW_CONCUSSION to isFlowConcussion).apply {
            // The examiner is stored as Serializable, matching the getSerializableExtra read in
            // medicalExaminer under the same key.
            putSerializable(KEY_EXTRA_MEDICAL_EXAMINER, medicalExaminer)
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type, not any List.
            putParcelableArrayList(
                KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST,
                ArrayList(assessmentTypeFetchMetadataList)
            )
        }
    }
}
