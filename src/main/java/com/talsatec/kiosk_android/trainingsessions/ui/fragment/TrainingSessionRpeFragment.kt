/*
 * Shows one rating-of-perceived-exertion question for an athlete's training session and submits
 * the answer through the view model. newInstance packs both session objects into the arguments,
 * and onCreateView unpacks them and builds a Compose tree that switches on the view model's state
 * flow. While the question shows, a local broadcast receiver for "start_collection" and the Rpe
 * composable both toggle the options menu, so the send action appears only once the layout holds
 * an answer. Every submission goes through sendSessionRpe. A Complete state returns RESULT_OK and
 * finishes the host activity.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment

import android.app.Activity
import android.app.AlertDialog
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
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.trainingsessions.state.TrainingSessionRpeState
import com.talsatec.kiosk_android.trainingsessions.ui.AthleteTrainingSessionRpeHeader
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSession
import com.talsatec.network.featureflag.FeatureFlagManager
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.SuccessTick
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.report.AnswerCollectionReceiver
import com.talsatec.views.common.report.TrainingSessionQuestionBuilder
import com.talsatec.views.common.report.layout.NumericRangeQuestionLayout
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.templateui.compose.ErrorComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.talsatec.resources.android.R as StringsR

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class TrainingSessionRpeFragment : Hilt_TrainingSessionRpeFragment() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    // region Members

    private val viewModel: TrainingSessionRpeViewModel by viewModels()
    /**
     * Assigned only inside Rpe. The receiver callback, Rpe itself and sendSessionRpe all read its
     * answer, and reading it before Rpe has composed throws for an uninitialized lateinit.
     */
    private lateinit var rpeLayout: NumericRangeQuestionLayout
    /**
     * Null until registerReceiver first runs. Keeping it lets later registrations and the
     * unregister in onDestroy use the same instance.
     */
    private var answerCollectionReceiver: AnswerCollectionReceiver? = null
    /**
     * Set from the arguments in onCreateView. Its id is sent with every answer, and it also feeds
     * the header.
     */
    lateinit var trainingSession: TrainingSession
    /**
     * Passed unchanged to the view model on every submission.
     */
    private lateinit var athleteTrainingSession: AthleteTrainingSession

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // From API 33 the typed getSerializable overload is used, and older releases use the
        // untyped one with a safe cast. In either case the !! throws if the argument is missing or
        // of another type, so the fragment must be created through newInstance.
        athleteTrainingSession = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                KEY_EXTRA_ATHLETE_TRAINING_SESSION,
                AthleteTrainingSession::class.java
            )!!
        } else {
            (requireArguments().getSerializable(
                KEY_EXTRA_ATHLETE_TRAINING_SESSION
            ) as? AthleteTrainingSession)!!
        }
        // Same unpacking as above, for the session itself under its own key.
        trainingSession = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                KEY_EXTRA_TRAINING_SESSION,
                TrainingSession::class.java
            )!!
        } else {
            (requireArguments().getSerializable(
                KEY_EXTRA_TRAINING_SESSION
            ) as? TrainingSession)!!
        }

        // Build report using kitman-views
        val builder = TrainingSessionQuestionBuilder(requireContext(), null)
        // Built once per view creation and handed to Rpe, which keeps the layout made from it.
        val question = builder.buildQuestionRpe()

        // Hide toolbar spinner
        val spinner: Spinner =
            requireActivity().findViewById(androidx.appcompat.R.id.action_bar_spinner)!!
        // INVISIBLE hides the spinner but keeps its space in the toolbar. The !! throws if the
        // host activity has no view with this id.
        spinner.visibility = View.INVISIBLE

        return ComposeView(requireContext()).apply {
            setContent {
            KitmanTheme {
                Surface(
                    color = KitmanColors.athlete_background_grey
                ) {
                    // Collects only while the view lifecycle is at least STARTED, and each new
                    // state value recomposes the when below.
                    val state by viewModel.trainingSessionRpeFlow
                        .collectAsStateWithLifecycle()

                    when (state) {
                        TrainingSessionRpeState.Loading -> CircularIndeterminateProgressBar()
                        TrainingSessionRpeState.Error -> {
                            // Turning the menu off hides the send action while the error screen
                            // shows. Its retry makes the same submission as the send action, with
                            // whatever answer the layout currently holds.
                            setHasOptionsMenu(false)
                            ErrorComposable { sendSessionRpe() }
                        }
                        // This fragment does nothing further here until the flow emits another
                        // state.
                        TrainingSessionRpeState.Animation -> SuccessTick(true)
                        TrainingSessionRpeState.Complete -> {
                            // The empty Intent only carries RESULT_OK back to whoever started the
                            // host activity, which is then finished.
                            requireActivity().setResult(Activity.RESULT_OK, Intent())
                            requireActivity().finish()
                        }
                        TrainingSessionRpeState.None -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AthleteTrainingSessionRpeHeader(trainingSession, userManager.requireUser())
                                // Must come before registerReceiver, because the receiver's
                                // callback reads rpeLayout and Rpe is what assigns it.
                                Rpe(question)
                                // Runs whenever this branch composes, but the receiver object
                                // itself is created only on the first call.
                                registerReceiver()
                                NoParticipationButton()
                            }
                        }
                    }
                }
            }
        }
    }
    }

    companion object {
        /**
         * Shared only by newInstance, which writes these keys, and onCreateView, which reads them.
         */
        private const val KEY_EXTRA_ATHLETE_TRAINING_SESSION = "KEY_EXTRA_ATHLETE_TRAINING_SESSION"
        private const val KEY_EXTRA_TRAINING_SESSION = "KEY_EXTRA_TRAINING_SESSION"

        /**
         * The only path shown that fills both argument keys that onCreateView requires. Both
         * objects are stored as Serializable, so they are available again when the fragment is
         * recreated from its arguments.
         */
        fun newInstance(athleteTrainingSession: AthleteTrainingSession, trainingSession: TrainingSession): TrainingSessionRpeFragment {
            val arguments = Bundle().apply {
                putSerializable(KEY_EXTRA_ATHLETE_TRAINING_SESSION, athleteTrainingSession)
                putSerializable(KEY_EXTRA_TRAINING_SESSION, trainingSession)
            }

            return TrainingSessionRpeFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Any
     * emission logs the user out, and the cast throws if the host is not a BaseActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set action bar title
        (activity as AppCompatActivity).supportActionBar?.title = ""

        // Observe unauthorized request
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }



        /**
         * Inflates the menu with the action
         * */
        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            // Called only while setHasOptionsMenu(true) is in effect. The shared menu's search
            // item is hidden here, and the send item is handled in onOptionsItemSelected.
            inflater.inflate(R.menu.action_bar_menu, menu)
            menu.findItem(R.id.search).isVisible = false
        }



    /**
     * Cleaning tasks
     */
    override fun onDestroy() {
        // The receiver stays registered until the fragment itself is destroyed, across any view
        // recreation in between.
        super.onDestroy()

        // Unregister receivers
        unregisterReceivers()
    }

    // endregion

    // region Private methods
    private fun unregisterReceivers() {
        // Does nothing if registerReceiver never ran.
        answerCollectionReceiver?.let { answerCollectionReceiver ->
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(answerCollectionReceiver)
        }
    }
    // endregion

    // region Internal method

    /** Registers the receiver responsible for checking when the option to submit the session should be available in the menu */
    internal fun registerReceiver() {
        // Lazy creation means every registration and the single unregister in onDestroy use the
        // same instance.
        if (answerCollectionReceiver == null) {
            instantiateAnswerCollectionReceiver()
        }

        // Register receiver
        val intentFilter = IntentFilter().apply {
            // Only broadcasts with this action reach the receiver, and they are sent from outside
            // this class.
            addAction("start_collection")
        }

        answerCollectionReceiver?.let { answerCollectionReceiver ->
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(answerCollectionReceiver, intentFilter)
        }
    }


    /** Instantiates the receiver responsible for checking when the option to submit the session should be available in the menu  */
    private fun instantiateAnswerCollectionReceiver() {
        answerCollectionReceiver = object : AnswerCollectionReceiver() {
            override fun onCollectionRequested() {
                // Reads the answer at the moment of the broadcast. Null means no value has been
                // picked, so the menu and its send action stay hidden; any value shows them.
                val answer = rpeLayout.answer

                // Set options menu available only if the question has been answered
                setHasOptionsMenu(answer != null)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other ids leaves those items to other handlers.
        return when (item.itemId) {
            R.id.app_bar_action_send -> {
                sendSessionRpe()
                true
            }
            else -> false
        }
    }

    internal fun sendSessionRpe() {
        // The answer can be null, for example when the did-not-attend dialog submits before any
        // value has been picked.
        viewModel.submitTrainingSessionRpe(trainingSession.id, rpeLayout.answer,athleteTrainingSession)
    }

    @Composable
    internal fun Rpe(question: Question) {
        // Both flags are read on every composition, but remember below has no keys. The layout
        // therefore keeps the values seen on first composition until the view is recreated.
        val hasNeutralColorFeatureFlag =
            featureFlagManager.isFlagActive(KioskFeatureFlag.KIOSK_NEUTRAL_COLOR_SCALE)
// TODO add Neutral color to compose drawables?
        val hasBestWorstRemoval =
            featureFlagManager.isFlagActive(KioskFeatureFlag.KIOSK_BEST_WORST_REMOVAL)
        // The NumericRangeQuestionLayout is remembered across recompositions, so rpeLayout is the
        // same instance that AndroidView's factory displays and later reads of rpeLayout.answer
        // go to that view.
        rpeLayout = remember { NumericRangeQuestionLayout(requireContext(), question, hasNeutralColorFeatureFlag, hasBestWorstRemoval, null) }
        AndroidView(
            factory = { rpeLayout },
            modifier = Modifier.background(Color.White)
        )
            // Runs on each recomposition of Rpe, so the menu follows the answer here as well as
            // through the receiver.
            setHasOptionsMenu(rpeLayout.answer != null)
    }

    @Composable
    internal fun NoParticipationButton() {
        // Only opens a confirmation dialog; nothing is sent until the user confirms.
        OutlinedButton(
            onClick = { showNoAttendDialog() },
            modifier = Modifier.padding(top=30.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = colorResource(id = R.color.button_background_blue),
            ),
            border = BorderStroke(2.dp, colorResource(id = R.color.button_background_blue))
        ) {
            Text(stringResource(id = StringsR.string.label_athlete_did_not_attend_session))
        }
    }

    private fun showNoAttendDialog()
    {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog).apply {
            setTitle(StringsR.string.kitman_views_report_type_training_session)
            setMessage(StringsR.string.kitman_views_alert_confirm_unattended_session)
            // Attendance is set to false first, so it already holds false when sendSessionRpe
            // calls the view model.
            setPositiveButton(StringsR.string.label_ok) { _, _ -> viewModel.setIsAttendedValue(false) ; sendSessionRpe()}
            // Cancel only dismisses the dialog, leaving attendance and the answer unchanged.
            setNegativeButton(StringsR.string.label_cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }
        // A new dialog is built each time the button is pressed.
        builder.show()

    }

    // endregion
}
