/*
 * Lists assessment types in Compose and drives the multi-step flow that follows a tap. The tapped
 * type is kept in selectedAssessmentType, and selectAthleteActivityToLaunch opens a game list or a
 * player list through activityResultLauncher, depending on the type's group and its configured
 * event data source. When that screen returns OK with athlete args, the fragment either starts
 * AssessmentQuestionsActivity (concussion flow) or hands FormHostArgs to FormLauncher. Both report
 * back to assessmentQuestionsActivityResultLauncher, which, on a submission flag, sets the host
 * activity's result and finishes it. The examiner, metadata and flow flag are read lazily from the
 * host activity's intent.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.IntentCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.model.AthleteExaminer
import com.talsatec.data.common.model.AssessmentType
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.ui.FormLauncher
import com.talsatec.feature.forms.ui.model.FormHostArgs
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.common.ui.composable.AssessmentTypeListScreenComposable
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity
import com.talsatec.kiosk_android.medicalforms.data.AssessmentDataSource
import com.talsatec.kiosk_android.medicalforms.data.AssessmentGroup
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.data.AthleteConcussionArgs
import com.talsatec.kiosk_android.medicalforms.data.FormType
import com.talsatec.kiosk_android.medicalforms.data.GameListArgs
import com.talsatec.kiosk_android.medicalforms.data.PlayerListArgs
import com.talsatec.kiosk_android.medicalforms.ui.activity.GameListActivity
import com.talsatec.kiosk_android.medicalforms.ui.activity.PlayerListActivity
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesModelFactory
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesViewModel
import com.talsatec.kiosk_android.util.launchActivityForResult
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Id of the element that gets pre-populated.
 */

private const val TEMP_STATIC_PRE_POPULATE_ELEMENT_ID = "event_id"

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class AssessmentTypesFragment : Hilt_AssessmentTypesFragment() {

    @Inject
    lateinit var viewModelFactory: AssessmentTypesModelFactory

    @Inject
    lateinit var formLauncher: FormLauncher

    /**
     * Read lazily because requireActivity only works once the fragment is attached. The cast
     * throws if the extra is missing or is not a MedicalExaminer.
     */
    private val medicalExaminer by lazy {
        requireActivity().intent.getSerializableExtra("KEY_EXTRA_MEDICAL_EXAMINER") as MedicalExaminer
    }

    private val assessmentTypeFetchMetadataList by lazy {
        val intent = requireActivity().intent
        // The typed getParcelableArrayListExtra overload exists only from API 33, so older devices
        // use the deprecated untyped one. In both branches the cast throws if the extra is absent.
        val metadataList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                "KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST",
                AssessmentTypeFetchMetadata::class.java
            ) as ArrayList<AssessmentTypeFetchMetadata>
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<AssessmentTypeFetchMetadata>(
                "KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST"
            ) as ArrayList<AssessmentTypeFetchMetadata>
        }
        // Copied into a read-only List for the view-model factory.
        metadataList.toList()
    }

    private val isFlowConcussion by lazy {
        // Defaults to false, so a missing extra selects the non-concussion branch in both launch
        // and result handling.
        requireActivity().intent.getBooleanExtra("KEY_EXTRA_IS_FLOW_CONCUSSION", false)
    }

    /**
     * The factory lambda runs on first access of viewModel (from onCreateView). That in turn
     * forces the lazy metadata read from the intent.
     */
    private val viewModel by viewModels<AssessmentTypesViewModel> {
        AssessmentTypesViewModel.provideFactory(viewModelFactory, assessmentTypeFetchMetadataList)
    }

    /**
     * Set on each tap before a list screen is launched and read when its result arrives. It is a
     * plain field, not saved state, and a null value at result time ends in the generic error
     * toast.
     */
    private var selectedAssessmentType: AssessmentType? = null

    /**
     * Registered in a property initializer, as registerForActivityResult requires registration
     * before the fragment is created. isResultHandled stays false only for an OK result lacking
     * data, a selected type, or the athlete extra; that case shows the error toast. A non-OK
     * result counts as handled and is ignored silently.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            var isResultHandled = false
            if (result.resultCode == Activity.RESULT_OK) {
                val resultIntent = result.data
                val assessmentType = selectedAssessmentType

                if (resultIntent != null && assessmentType != null &&
                    resultIntent.hasExtra("KEY_EXTRA_ATHLETE_CONCUSSION")
                ) {

                    // concussion flow
                    if (isFlowConcussion) {
                        // Both the athlete args and the linked-injury list must be present in the
                        // result. The cast throws if KEY_EXTRA_LINKED_INJURY_LIST is missing.
                        // formType falls back to an empty string when the type has none.
                        launchActivityForResult(
                            fragment = this,
                            activityClass = AssessmentQuestionsActivity::class.java,
                            activityLauncher = assessmentQuestionsActivityResultLauncher,
                            extras = AssessmentQuestionsActivity.createExtras(
                                formId = assessmentType.id,
                                formName = assessmentType.name,
                                formType = assessmentType.formType.orEmpty(),
                                medicalExaminer = medicalExaminer,
                                athleteConcussionArgs = requireNotNull(
                                    IntentCompat.getParcelableExtra(
                                        resultIntent,
                                        "KEY_EXTRA_ATHLETE_CONCUSSION",
                                        AthleteConcussionArgs::class.java
                                    )
                                ),
                                linkedInjuries = resultIntent.extras?.get("KEY_EXTRA_LINKED_INJURY_LIST")
                                    as ArrayList<LinkedInjury>
                            )
                        )
                        // Marks the result handled so the fallback error toast is skipped.
                        isResultHandled = true
                    } else {
                        // non concussion flow

                        lifecycleScope.launch {
                            // This runs inside lifecycleScope, so it is cancelled if the
                            // fragment's lifecycle is destroyed before it runs.
                            val athleteConcussionArgs = requireNotNull(
                                IntentCompat.getParcelableExtra(
                                    resultIntent,
                                    "KEY_EXTRA_ATHLETE_CONCUSSION",
                                    AthleteConcussionArgs::class.java
                                )
                            )


                            // The FormKey ties the form to one athlete and one examiner by id. A
                            // missing examiner avatar URL becomes an empty string. The form's
                            // result returns through the same launcher used by the concussion
                            // branch.
                            formLauncher.launch(
                                context = requireActivity(),
                                formHostArgs = FormHostArgs(
                                    formName = assessmentType.fullName,
                                    formKey = FormKey(
                                        formId = assessmentType.id,
                                        athleteId = athleteConcussionArgs.id,
                                        medicalExaminerId = medicalExaminer.id
                                    ),
                                    athleteExaminer = AthleteExaminer(
                                        athleteName = athleteConcussionArgs.fullName,
                                        medicalExaminerAvatarUrl = medicalExaminer.avatarURL ?: ""
                                    )
                                ),
                                formLauncherResultLauncher = assessmentQuestionsActivityResultLauncher,
                            )
                        }
                        // Set immediately, before the coroutine body runs, so anything thrown
                        // inside the coroutine does not lead to the toast below.
                        isResultHandled = true
                    }
                }
            } else {
                // result is not ok
                isResultHandled = true
            }

            // handle any errors
            if (!isResultHandled) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.kitman_views_error_generic),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Receives results from both AssessmentQuestionsActivity and the form launcher. Whichever
     * submission key is present is forwarded unchanged to the host activity's result. An OK result
     * carrying neither key, or any non-OK result, leaves the host open and does nothing.
     */
    private val assessmentQuestionsActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultIntent = result.data

                // An OK result with no data intent is the only case here that shows an error.
                if (resultIntent == null) {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.kitman_views_error_generic),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (resultIntent.hasExtra("KEY_EXTRA_SUCCESSFUL_SUBMISSION")) {
                        setFormSubmissionResultAndFinish("KEY_EXTRA_SUCCESSFUL_SUBMISSION")
                    } else if (resultIntent.hasExtra("ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION")) {
                        setFormSubmissionResultAndFinish("ACTIVITY_RESULT_SUCCESSFUL_SUBMISSION")
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            KitmanTheme {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, so the list stops updating in the background.
                val assessmentTypesFlow by viewModel.assessmentTypesFlow.collectAsStateWithLifecycle()
                AssessmentTypeListScreenComposable(
                    state = assessmentTypesFlow,
                    onReloadClick = { viewModel.fetchAssessmentTypes() },
                    onAssessmentTypeClick = { assessmentType ->
                        selectedAssessmentType = assessmentType
                        selectAthleteActivityToLaunch()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreate because observing with viewLifecycleOwner is only
        // allowed once the view exists.
        initViewModel()
    }

    private fun initViewModel() {
        // Any unauthorized response logs the user out. The cast requires the host to be a
        // BaseActivity.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }

    /**
     * A type whose group matches NBA ignoring case, for example "nba", has an event config
     * checked. A GAME_EVENTS data source opens the game list with the configured element id. Any
     * other data source opens the player list. With no event configured, the game list opens with
     * "event_id". Every other group goes to launchAthleteListActivity.
     */
    private fun selectAthleteActivityToLaunch() {
        selectedAssessmentType?.let {
            // This is true only when config exists and generallyAvailable is exactly false. A null
            // config or a null flag gives false.
            val isAthletesFiltered = it.config?.generallyAvailable == false
            if (it.group.equals(AssessmentGroup.NBA.group, ignoreCase = true)) {
                // NBA filtered assessment
                var launchWithGameEvent = true
                it.config?.dynamicFlow?.event?.let { event ->
                    if (event.dataSource.equals(
                            AssessmentDataSource.GAME_EVENTS.dataSource,
                            ignoreCase = true
                        )
                    ) {
                        // game list launches first
                        launchGameListActivity(
                            assessmentType = it,
                            prePopulateElementTag = event.prePopulate.elementId,
                            isAthletesFiltered = isAthletesFiltered
                        )
                    } else {
                        // player list launches first
                        launchPlayerListActivity(
                            assessmentType = it,
                            isAthletesFiltered = isAthletesFiltered
                        )
                    }
                    // Clearing this flag stops the default game-list launch below from also
                    // firing.
                    launchWithGameEvent = false
                }
                if (launchWithGameEvent) {
                    // default launch game list
                    launchGameListActivity(
                        assessmentType = it,
                        prePopulateElementTag = "event_id",
                        isAthletesFiltered = isAthletesFiltered
                    )
                }
            } else {
                // non NBA assessment flows
                launchAthleteListActivity(
                    assessmentType = it,
                    isAthletesFiltered = isAthletesFiltered
                )
            }
        }
    }

    /**
     * This differs from launchPlayerListActivity by setting formType from the flow flag.
     */
    private fun launchAthleteListActivity(
        assessmentType: AssessmentType,
        isAthletesFiltered: Boolean,
    ) {
        launchActivityForResult(
            fragment = this,
            activityClass = PlayerListActivity::class.java,
            activityLauncher = activityResultLauncher,
            extras = PlayerListActivity.createExtras(
                PlayerListArgs(
                    formId = assessmentType.id,
                    formName = assessmentType.name,
                    medicalExaminer = medicalExaminer,
                    formType = if (isFlowConcussion) {
                        // The argument is true unless formType equals "baseline" exactly. For
                        // example, a null or "Baseline" formType yields true.
                        FormType.Concussion(assessmentType.formType != "baseline")
                    } else {
                        FormType.NotConcussion
                    },
                    isAthletesFiltered = isAthletesFiltered
                )
            )
        )
    }

    /**
     * Used by the NBA branch. It leaves formType to PlayerListArgs' default.
     */
    private fun launchPlayerListActivity(
        assessmentType: AssessmentType,
        isAthletesFiltered: Boolean,
    ) {
        launchActivityForResult(
            fragment = this,
            activityClass = PlayerListActivity::class.java,
            activityLauncher = activityResultLauncher,
            extras = PlayerListActivity.createExtras(
                PlayerListArgs(
                    formId = assessmentType.id,
                    formName = assessmentType.name,
                    medicalExaminer = medicalExaminer,
                    isAthletesFiltered = isAthletesFiltered
                )
            )
        )
    }

    private fun launchGameListActivity(
        assessmentType: AssessmentType,
        prePopulateElementTag: String,
        isAthletesFiltered: Boolean,
    ) {
        launchActivityForResult(
            fragment = this,
            activityClass = GameListActivity::class.java,
            activityLauncher = activityResultLauncher,
            extras = GameListActivity.createExtras(
                gameListArgs = GameListArgs(
                    formId = assessmentType.id,
                    formName = assessmentType.name,
                    medicalExaminer = medicalExaminer,
                    dataSource = AssessmentDataSource.GAME_EVENTS.dataSource,
                    prePopulateElementTag = prePopulateElementTag,
                    isAthletesFiltered = isAthletesFiltered
                )
            )
        )
    }

    /**
     * Forwards the received key as a true boolean extra. Finishing closes the host activity, not
     * just this fragment.
     */
    private fun setFormSubmissionResultAndFinish(key: String) {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(key, true))
        activity.finish()
    }

    companion object {
        /**
         * Takes no arguments because every input is read from the host activity's intent.
         */
        fun newInstance() = AssessmentTypesFragment()
    }
}
