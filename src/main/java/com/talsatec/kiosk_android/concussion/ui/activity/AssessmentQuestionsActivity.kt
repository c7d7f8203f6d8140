/*
 * Runs a concussion assessment as a series of section fragments shown one at a time in a single
 * container. It reads the athlete, examiner, assessment type and linked injuries from intent
 * extras. The view model emits navigation events, and processNavEvent turns them into fragment
 * replacements along one of two ordered section lists, picked by the form type. The system back
 * button feeds the same path, using currentFormSection as the section it leaves. When the view
 * model reports a successful submission, the activity returns RESULT_OK with a success flag and
 * closes; createExtras builds the bundle whose keys the lazy properties read back.
 */
package com.talsatec.kiosk_android.concussion.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.cardview.widget.CardView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionBalanceTestFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionDigitsBackwardsFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionImmediateMemoryFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionMonthsInReverseFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionNeurologicalScreeningFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionOrientationFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionResultsFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSignOffFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSymptomEvaluationFragment
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionTandemGaitFragment
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory
import com.talsatec.kiosk_android.concussion.viewmodel.NavAction
import com.talsatec.kiosk_android.concussion.viewmodel.NavEvent
import com.talsatec.kiosk_android.concussion.viewmodel.StaticCachedNavEventObserver
import com.talsatec.kiosk_android.medicalforms.data.AthleteConcussionArgs
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.common.R as CommonR

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class AssessmentQuestionsActivity : Hilt_AssessmentQuestionsActivity() {

    /**
     * Stays null until replaceFragment first runs, so a back press before any section is shown
     * falls back to the first list entry, whose index 0 makes processNavEvent finish.
     */
    private var currentFormSection: FormSection? = null

    private val athlete: AthleteConcussionArgs by lazy {
        // requireNotNull throws IllegalArgumentException on first access when the extra is absent.
        requireNotNull(
            IntentCompat.getParcelableExtra(intent, "KEY_EXTRA_ATHLETE_CONCUSSION", AthleteConcussionArgs::class.java)
        )
    }
    private val linkedInjuryList: ArrayList<LinkedInjury> by lazy {
        // Only accessed when the sign-off fragment is built.
        intent.getSerializableExtra("KEY_EXTRA_LINKED_INJURY_LIST") as ArrayList<LinkedInjury>
    }
    private val examiner: MedicalExaminer by lazy {
        // First read in onCreate, where it is handed to the view model, and again when the toolbar
        // avatar is loaded.
        intent.getSerializableExtra("KEY_EXTRA_MEDICAL_EXAMINER") as MedicalExaminer
    }
    private val assessmentTypeId: Int by lazy {
        // -1 is the sentinel that onCreate checks to abort the screen.
        intent.getIntExtra("KEY_EXTRA_ASSESSMENT_TYPE_ID", -1)
    }
    private val assessmentTypeName: String by lazy {
        // Calling toString on a nullable String turns a missing extra into the text "null" rather
        // than a null value.
        intent.getStringExtra("KEY_EXTRA_ASSESSMENT_TYPE_NAME").toString()
    }
    private val assessmentTypeFormType: String by lazy {
        intent.getStringExtra("KEY_EXTRA_ASSESSMENT_TYPE_KEY").toString()
    }

    private val orderedFragmentList: List<FormSection> by lazy {
        // For example, form type "daily_symptom_checklist" selects the three-section list, while
        // any other value, including the "null" text from a missing extra, selects the
        // sixteen-section list.
        if (assessmentTypeFormType == "daily_symptom_checklist")
            ORDERED_FRAGMENT_LIST_DAILY_SYMPTOM
        else
            ORDERED_FRAGMENT_LIST_DEFAULT
    }

    @Inject
    lateinit var viewModelFactory: AssessmentFormViewModelFactory
    /**
     * Created lazily on first access in onCreate; the factory receives the athlete id and all
     * three assessment-type values.
     */
    private val viewModel: AssessmentFormViewModel by viewModels {
        AssessmentFormViewModel.provideFactory(
            viewModelFactory,
            athlete.id,
            assessmentTypeId,
            assessmentTypeName,
            assessmentTypeFormType
        )
    }

    /**
     * Enabled from construction, so every system back press goes through processNavEvent instead
     * of closing the activity directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val event = NavEvent(
                navAction = NavAction.BACK,
                fromFormSection = currentFormSection ?: orderedFragmentList[0]
            )
            processNavEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupActionBar, because it looks up the toolbar and title
        // views by id.
        setContentView(CommonR.layout.activity_base)
        setupActionBar()
        onBackPressedDispatcher.addCallback(this@AssessmentQuestionsActivity, backPressedCallback)
        // Either id still being -1 means a required extra was missing; the user sees a generic
        // error toast.
        if (athlete.id == -1 || assessmentTypeId == -1) {
            Toast.makeText(applicationContext, getString(ResourcesR.string.kitman_views_error_generic), Toast.LENGTH_SHORT).show()
            finish()
        }
        viewModel.setMedicalExaminer(examiner)

        // No fragment is added in onCreate itself; the first section only appears once the view
        // model emits an INIT event.
        viewModel.navEventLiveData.observe(this, StaticCachedNavEventObserver {
            processNavEvent(it)
        })

        lifecycleScope.launchWhenCreated {
            // Collection restarts each time the lifecycle reaches CREATED; collectLatest drops an
            // unfinished handler when a newer value arrives, and only a true value closes the
            // screen.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isSubmissionSuccessful.collectLatest {
                    if (it) {
                        setResultAndFinish()
                    }
                }
            }
        }
    }

    private fun processNavEvent(navEvent: NavEvent) {
        when (navEvent.navAction) {
            NavAction.INIT -> replaceFragment(navEvent.fromFormSection)
            NavAction.BACK -> {
                if (navEvent.isFromChild) {
                    supportFragmentManager.popBackStack()
                } else {
                    // indexOf returns -1 for a section not in the active list, so both -1 and 0
                    // end the activity. For example, BACK from ORIENTATION (index 1) shows
                    // SYMPTOM_EVALUATION.
                    val index = orderedFragmentList.indexOf(navEvent.fromFormSection)
                    if (index <= 0) {
                        finish()
                    } else if (navEvent.fromFormSection == FormSection.DOUBLE_LEG_STANCE) {
                        // Going back from the first stance skips the balance test setup screen
                        replaceFragment(FormSection.TANDEM_GAIT)
                    } else {
                        replaceFragment(orderedFragmentList[index - 1])
                    }
                }
            }
            NavAction.NEXT -> {
                val index = orderedFragmentList.indexOf(navEvent.fromFormSection)
                // For example, NEXT from SIGN_OFF (index 15 of 16, or 2 of 3) only logs. A section
                // missing from the list has index -1, so NEXT goes to entry 0.
                if (index >= orderedFragmentList.size - 1) {
                    Log.d(
                        TAG,
                        "Navigation Next from last section not yet supported"
                    )
                } else {
                    replaceFragment(orderedFragmentList[index + 1])
                }
            }
        }
    }

    private fun replaceFragment(formSection: FormSection) {
        // Set before the fragment is built so that a back press arriving before the transaction
        // commits still names the new section.
        currentFormSection = formSection
        // As an expression this when must cover every FormSection value, so a new section needs a
        // branch here as well as a place in the ordered lists.
        val fragment = when (formSection) {
            FormSection.SYMPTOM_EVALUATION -> SectionSymptomEvaluationFragment.newInstance()
            FormSection.ORIENTATION -> SectionOrientationFragment.newInstance()
            // One fragment class serves the three memory trials and delayed recall, told apart by
            // the section it receives.
            FormSection.IMMEDIATE_MEMORY_ONE -> SectionImmediateMemoryFragment.newInstance(
                FormSection.IMMEDIATE_MEMORY_ONE
            )
            FormSection.IMMEDIATE_MEMORY_TWO -> SectionImmediateMemoryFragment.newInstance(
                FormSection.IMMEDIATE_MEMORY_TWO
            )
            FormSection.IMMEDIATE_MEMORY_THREE -> SectionImmediateMemoryFragment.newInstance(
                FormSection.IMMEDIATE_MEMORY_THREE
            )
            FormSection.DIGITS_BACKWARDS -> SectionDigitsBackwardsFragment.newInstance()
            FormSection.MONTHS_IN_REVERSE -> SectionMonthsInReverseFragment.newInstance()
            FormSection.NEUROLOGICAL_SCREENING -> SectionNeurologicalScreeningFragment.newInstance()
            FormSection.TANDEM_GAIT -> SectionTandemGaitFragment.newInstance()
            // The four balance steps share one fragment class and branch on the section passed in.
            FormSection.BALANCE_TEST_SETUP -> SectionBalanceTestFragment.newInstance(formSection)
            FormSection.DOUBLE_LEG_STANCE -> SectionBalanceTestFragment.newInstance(formSection)
            FormSection.SINGLE_LEG_STANCE -> SectionBalanceTestFragment.newInstance(formSection)
            FormSection.TANDEM_STANCE -> SectionBalanceTestFragment.newInstance(formSection)
            FormSection.DELAYED_RECALL -> SectionImmediateMemoryFragment.newInstance(FormSection.DELAYED_RECALL)
            FormSection.RESULT -> SectionResultsFragment.newInstance()
            // Sign-off is the only section that needs the athlete, examiner, assessment type and
            // linked injuries passed in directly.
            FormSection.SIGN_OFF -> SectionSignOffFragment.newInstance(
                athlete = athlete,
                assessmentTypeId = assessmentTypeId,
                examiner = examiner,
                linkedInjuryList = linkedInjuryList
            )
        }
        // replace is not added to the back stack, so section fragments do not pile up; commit
        // schedules the change rather than running it at once.
        supportFragmentManager
            .beginTransaction()
            .replace(CommonR.id.fragmentContainer, fragment)
            .commit()
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById(R.id.fragment_toolbar))
        supportActionBar?.apply {
            // DISPLAY_SHOW_CUSTOM hides the default title in favour of the custom title and
            // subtitle layout set next.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setCustomView(CommonR.layout.actionbar_titles_concussion)
            setDisplayHomeAsUpEnabled(true)
        }
        // The !! throws if the custom action bar layout lacks these ids.
        val title = findViewById<TextView>(CommonR.id.actionbar_title)!!
        val subtitle = findViewById<TextView>(CommonR.id.actionbar_subtitle)!!
        title.text = assessmentTypeName
        // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
        title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.concussion_actionbar_title_text_size)
        )
        subtitle.text = athlete.fullName
        subtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.concussion_actionbar_subtitle_text_size)
        )
        loadActionbarExaminerImage()
        findViewById<CardView>(CommonR.id.examiner_image_parent)!!.visibility = View.VISIBLE
    }

    private fun loadActionbarExaminerImage() {
        val examinerIcon = findViewById<ImageView>(CommonR.id.examiner_icon)!!
        val avatarURL = examiner.avatarURL
        // Coil loads the avatar asynchronously into the icon view and shows the placeholder
        // drawable until the image arrives.
        val loader = Coil.imageLoader(examinerIcon.context)
        val request = ImageRequest.Builder(examinerIcon.context)
            .data(avatarURL)
            .target(examinerIcon)
        request.placeholder(R.drawable.avatar_placeholder)
        loader.enqueue(request.build())
    }

    internal fun setResultAndFinish() {
        val resultIntent = Intent()
        // The caller reads this flag from the result intent to learn that the form was submitted.
        resultIntent.putExtra("KEY_EXTRA_SUCCESSFUL_SUBMISSION", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * simpleName of the companion object's class, which is "Companion".
         */
        val TAG: String = Companion::class.java.simpleName

        /**
         * Navigation order: NEXT and BACK move one step along this list, except BACK from
         * DOUBLE_LEG_STANCE, which skips BALANCE_TEST_SETUP.
         */
        private val ORDERED_FRAGMENT_LIST_DEFAULT = listOf(
            FormSection.SYMPTOM_EVALUATION,
            FormSection.ORIENTATION,
            FormSection.IMMEDIATE_MEMORY_ONE,
            FormSection.IMMEDIATE_MEMORY_TWO,
            FormSection.IMMEDIATE_MEMORY_THREE,
            FormSection.DIGITS_BACKWARDS,
            FormSection.MONTHS_IN_REVERSE,
            FormSection.NEUROLOGICAL_SCREENING,
            FormSection.TANDEM_GAIT,
            FormSection.BALANCE_TEST_SETUP,
            FormSection.DOUBLE_LEG_STANCE,
            FormSection.SINGLE_LEG_STANCE,
            FormSection.TANDEM_STANCE,
            FormSection.DELAYED_RECALL,
            FormSection.RESULT,
            FormSection.SIGN_OFF
        )

        private val ORDERED_FRAGMENT_LIST_DAILY_SYMPTOM = listOf(
            FormSection.SYMPTOM_EVALUATION,
            FormSection.RESULT,
            FormSection.SIGN_OFF
        )

        /**
         * Keys must match the ones read by the lazy properties above. The examiner and injury list
         * are read back with getSerializableExtra and the athlete with getParcelableExtra, so each
         * must reach the bundle in that form.
         */
        fun createExtras(
            formId: Int,
            formName: String,
            formType: String,
            medicalExaminer: MedicalExaminer,
            athleteConcussionArgs: AthleteConcussionArgs,
            linkedInjuries: ArrayList<LinkedInjury>
        ): Bundle {
            return bundleOf(
                "KEY_EXTRA_ASSESSMENT_TYPE_ID" to formId,
                "KEY_EXTRA_ASSESSMENT_TYPE_NAME" to formName,
                "KEY_EXTRA_ASSESSMENT_TYPE_KEY" to formType,
                "KEY_EXTRA_MEDICAL_EXAMINER" to medicalExaminer,
                "KEY_EXTRA_ATHLETE_CONCUSSION" to athleteConcussionArgs,
                "KEY_EXTRA_LINKED_INJURY_LIST" to linkedInjuries
            )
        }
    }
}
