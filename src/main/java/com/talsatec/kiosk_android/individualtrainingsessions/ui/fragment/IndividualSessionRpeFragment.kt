/*
 * Shows the fixed questions for an individual training session, then sends the rating, start time
 * and duration through the view model. onCreateView reads the fragment arguments and builds the
 * question list. It returns a ComposeView that redraws on each state from the view model. In the
 * None state the question views are composed into the lateinit fields and a local broadcast
 * receiver is registered. When a "start_collection" broadcast arrives, the receiver shows the send
 * menu item only if all three answers are present. That item, or Retry in the error state, calls
 * sendIndividualSessionRpe.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talsatec.data.common.model.Type
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.kiosk_android.individualtrainingsessions.state.IndividualSessionRpeState
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.network.featureflag.FeatureFlagManager
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.SuccessTick
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.report.AnswerCollectionReceiver
import com.talsatec.views.common.report.TrainingSessionQuestionBuilder
import com.talsatec.views.common.report.layout.DateTimeQuestionLayout
import com.talsatec.views.common.report.layout.DoubleQuestionLayout
import com.talsatec.views.common.report.layout.IntegerQuestionLayout
import com.talsatec.views.common.report.layout.NumericRangeQuestionLayout
import com.talsatec.views.common.report.layout.displaySessionHeader
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.timeselector.util.CurrentTime
import com.talsatec.views.common.timeselector.util.CurrentTimeImpl
import com.talsatec.views.templateui.compose.ErrorComposable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IndividualSessionRpeFragment : Hilt_IndividualSessionRpeFragment() {

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var userManager: UserManager

    /**
     * Created the first time registerReceiver runs and unregistered in onDestroyView. It is not
     * set back to null, so a later view reuses the same instance.
     */
    private var answerCollectionReceiver: AnswerCollectionReceiver? = null

    /**
     * These three layouts are assigned only while QuestionLayout composes a matching question.
     * Reading one before that, or when no question of that field type exists, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rpeLayout: NumericRangeQuestionLayout

    private lateinit var occurredAt: DateTimeQuestionLayout

    private lateinit var duration: IntegerQuestionLayout

    private var mQuestionsSize = 0

    /**
     * -1 stays only until onCreateView runs. From then on the value comes from the arguments, and
     * Bundle.getInt gives 0 if the key is absent.
     */
    private var athleteId: Int = -1

    private var squadId: Int = -1

    internal lateinit var type: Type

    private lateinit var questionBuilder: TrainingSessionQuestionBuilder

    private lateinit var questions: List<Question>

    internal val viewModel by viewModels<IndividualSessionRpeViewModel>()

    companion object {

        // The keys written here must match the ones onCreateView reads back. The type must be
        // present, because that read fails with `!!` if it is missing.
        fun newInstance(
            type: Type,
            athleteId: Int,
            squadId: Int
        ): IndividualSessionRpeFragment {
            val args = Bundle()
            args.putSerializable("KEY_EXTRA_TYPE", type)
            args.putInt("KEY_EXTRA_ATHLETE_ID", athleteId)
            args.putInt("KEY_EXTRA_SQUAD_ID", squadId)
            val fragment = IndividualSessionRpeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Android calls this only after setHasOptionsMenu(true), which enableMenuButtonSend sets. The
     * shared menu carries the send action, and the search item is hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_menu, menu)
        menu.findItem(R.id.search).isVisible = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity, and `!!` throws if the fragment
        // is detached.
        val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
        supportActionBar?.title = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 and above uses the typed getSerializable overload. Older versions use the untyped
        // call with a safe cast. Either way, `!!` throws if the argument is missing or is not a
        // Type.
        type = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable("KEY_EXTRA_TYPE", Type::class.java)
            else
                requireArguments().getSerializable("KEY_EXTRA_TYPE") as? Type
        )!!
        athleteId = requireArguments().getInt("KEY_EXTRA_ATHLETE_ID")
        squadId = requireArguments().getInt("KEY_EXTRA_SQUAD_ID")
        questionBuilder =
            TrainingSessionQuestionBuilder(requireContext(), type.name)
        // The question list is built once per view creation, and every composition of the None
        // state walks this same list.
        questions = questionBuilder.getFixedQuestions()

        // Both flags are read once here. A flag change has no effect until the view is created
        // again.
        val isNeutralColorScale =
            featureFlagManager.isFlagActive(KioskFeatureFlag.KIOSK_NEUTRAL_COLOR_SCALE)
        val hideLabels = featureFlagManager.isFlagActive(KioskFeatureFlag.KIOSK_BEST_WORST_REMOVAL)

        initViewModel()

        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(color = KitmanColors.athlete_background_grey) {
                        // collectAsStateWithLifecycle collects only while the view lifecycle is at
                        // least STARTED, so state emitted while stopped is picked up on restart.
                        when (val rpeState =
                            viewModel.individualSessionRpeFlow.collectAsStateWithLifecycle().value) {
                            is IndividualSessionRpeState.None -> {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                ) {
                                    displaySessionHeader(type.name)
                                    Column(
                                        modifier = Modifier
                                            .verticalScroll(rememberScrollState())
                                            .fillMaxWidth()
                                            .fillMaxHeight()
                                            .background(Color.White)
                                    ) {
                                        ShowQuestions(isNeutralColorScale, hideLabels)
                                    }
                                }
                            }

                            is IndividualSessionRpeState.Complete -> {
                                // The Complete state returns RESULT_OK with an empty intent to the
                                // caller and closes the host activity.
                                val resultIntent = Intent()
                                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                                requireActivity().finish()
                            }

                            is IndividualSessionRpeState.Error -> {
                                // Retry sends again with the answers still held by the layouts
                                // from the earlier None composition. It fails with `!!` if any of
                                // those answers is now null.
                                ErrorComposable(
                                    onClickRetry = {
                                        sendIndividualSessionRpe()
                                    }
                                )
                            }

                            is IndividualSessionRpeState.Animation -> {
                                SuccessTick(true)
                            }

                            is IndividualSessionRpeState.Loading -> {
                                CircularIndeterminateProgressBar()
                            }
                        }
                    }
                }

            }
        }
    }

    private fun initViewModel() {
        // Any emission logs the user out, whatever the value. This also requires the host to be a
        // BaseActivity.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the send click. Every other item falls through to false.
        return if (item.itemId == R.id.app_bar_action_send) {
            sendIndividualSessionRpe()
            true
        } else {
            false
        }
    }

    override fun onDestroyView() {
        // The receiver is unregistered only if it was ever created. This runs while the context is
        // still available, before super tears down the view.
        answerCollectionReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        super.onDestroyView()
    }

    private fun registerReceiver() {
        // The receiver instance is created lazily, once. ShowQuestions calls this on every
        // composition of the None state, and each call registers that instance for
        // "start_collection".
        if (answerCollectionReceiver == null) instantiateAnswerCollectionReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction("start_collection")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(answerCollectionReceiver!!, intentFilter)
    }

    private fun instantiateAnswerCollectionReceiver() {
        answerCollectionReceiver = object : AnswerCollectionReceiver() {
            override fun onCollectionRequested() {
                // The order is rating, start time, duration. For example, if the rating and time
                // are set but the duration is empty, all() is false and the send item stays
                // hidden.
                val answers = listOf(rpeLayout.answer, occurredAt.answer, duration.answer)
                enableMenuButtonSend(answers.all { it != null })
            }
        }
    }

    // The send action lives in the options menu, so showing the menu enables sending
    private fun enableMenuButtonSend(buttonEnabled: Boolean) {
        // Passing false drops the whole options menu, which removes the send item. Passing true
        // makes Android call onCreateOptionsMenu again.
        setHasOptionsMenu(buttonEnabled)
    }

    /**
     * Precondition: all three answers are non-null, or `!!` throws a NullPointerException. The
     * menu path meets this, because the item appears only after the receiver sees all three
     * answers. The organisation id is the user's first one, and requireUser is expected to provide
     * a user.
     */
    internal fun sendIndividualSessionRpe() {
        val rpeValue = rpeLayout.answer?.value!!
        val durationValue = duration.answer?.value!!
        val occurredAtValue = occurredAt.answer?.value!!
        val orgId = userManager.requireUser().getFirstOrgId()

        viewModel.submitIndividualSessionRpe(
            rpe = rpeValue,
            duration = durationValue,
            occurredAt = occurredAtValue,
            athleteId = athleteId,
            squadId = squadId,
            orgId = orgId,
            typeId = type.id
        )
    }

    @Composable
    internal fun ShowQuestions(isNeutralColorScale: Boolean, hideLabels: Boolean) {
        // This runs on every recomposition of the None state. The question layouts are remembered
        // across recompositions and the fields below hold them, so the receiver reads the shown views.
        mQuestionsSize = 0
        // Each fixed question is handed to QuestionLayout, which fills the matching field as a
        // side effect of composing.
        questions.forEach { question ->
            QuestionLayout(question = question, isNeutralColorScale, hideLabels)
        }
        // The send item is hidden after every composition. It only comes back when the next
        // collection broadcast finds all answers present.
        registerReceiver()
        enableMenuButtonSend(false)
    }

    @Composable
    private fun QuestionLayout(
        question: Question,
        isNeutralColorScale: Boolean,
        hideLabels: Boolean
    ) {
        // The match is on the field type string. Any type other than these three renders nothing
        // and leaves its field unassigned.
        when (question.type.fieldType) {
            "date_time" -> {
                // The getter builds a new CurrentTimeImpl on each read. This value is used only
                // when remember first creates the layout for this question.
                val currentTime = currentTime
                occurredAt = remember(question) { DateTimeQuestionLayout(requireContext(), question, currentTime) }
                AndroidView(factory = { occurredAt })
            }

            "number" -> {
                // Integer-only numbers go to the duration field. Other numbers get a
                // DoubleQuestionLayout that is not stored, so the receiver and send never read its
                // answer.
                if (question.type == null || question.type.isIntegerOnly) {
                    duration = remember(question) { IntegerQuestionLayout(requireContext(), question, null) }
                    AndroidView(factory = { duration })
                } else {
                    AndroidView(factory = { ctx ->
                        DoubleQuestionLayout(ctx, question, null)
                    })
                }
            }

            "numeric_range" -> {
                // The layout is remembered per question and per both flag values, so the same view
                // survives recomposition. The receiver reads that remembered view.
                rpeLayout = remember(question, isNeutralColorScale, hideLabels) {
                    NumericRangeQuestionLayout(
                        requireContext(),
                        question,
                        isNeutralColorScale,
                        hideLabels,
                        null
                    )
                }
                AndroidView(factory = { rpeLayout })
            }
        }
    }

    /**
     * Every read returns a new CurrentTimeImpl. Nothing is cached between reads.
     */
    private val currentTime: CurrentTime
        get() = CurrentTimeImpl()
}
