/*
 * Shows one athlete's rating for a single game: a Compose header with the game's date, both teams,
 * the scores and the athlete's duration, above a wrapped NumericRangeQuestionLayout that holds the
 * answer. The Game and AthleteGame travel as serialized arguments from newInstance and are read
 * back in onCreateView, before any composable reads them. The view model's athleteGameRpeFlow
 * picks what is drawn, and the Complete state finishes the host activity with RESULT_OK. The send
 * menu item and the error screen's retry both pass the layout's current answer to
 * submitAthleteGameRpe, while a local broadcast receiver and each recomposition decide whether
 * that menu is shown.
 */
package com.talsatec.kiosk_android.games.ui.fragment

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
import android.widget.Spinner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talsatec.data.common.model.AthleteGame
import com.talsatec.data.common.model.Game
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.kiosk_android.games.state.AthleteGameRpeState
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel
import com.talsatec.network.featureflag.FeatureFlagManager
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.SuccessTick
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.report.AnswerCollectionReceiver
import com.talsatec.views.common.report.TrainingSessionQuestionBuilder
import com.talsatec.views.common.report.layout.NumericRangeQuestionLayout
import com.talsatec.views.common.report.model.Question
import com.talsatec.views.common.utility.DateFormatter
import com.talsatec.views.templateui.compose.ErrorComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class AthleteGameRpeFragment : Hilt_AthleteGameRpeFragment() {

    /**
     * Scoped to this fragment by viewModels(); its state flow drives the composable tree and its
     * unauthorized LiveData triggers logout in onViewCreated.
     */
    internal val viewModel: AthleteGameRpeViewModel by viewModels()

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Created on the first registration and then kept, so every later registration and each
     * onDispose unregister work on the same instance.
     */
    private var answerCollectionReceiver: AnswerCollectionReceiver? = null

    private lateinit var game: Game
    private lateinit var athleteGame: AthleteGame
    /**
     * Assigned only when GameRpe first composes, so sendAthleteGameRpe and the receiver callback
     * rely on GameRpe having been shown at least once before they run.
     */
    private lateinit var rpeLayout: NumericRangeQuestionLayout

    private var isSevenInch = false

    companion object {
        private const val KEY_EXTRA_GAME = "KEY_EXTRA_GAME"
        private const val KEY_EXTRA_ATHLETE_GAME = "KEY_EXTRA_ATHLETE_GAME"

        /**
         * Stores both objects with putSerializable under the two private keys; onCreateView reads
         * them back, so a fragment built without this factory fails at requireArguments or at the
         * casts there.
         */
        fun newInstance(
            game: Game,
            athleteGame: AthleteGame
        ): AthleteGameRpeFragment {
            val fragment = AthleteGameRpeFragment()
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_GAME, game)
            args.putSerializable(KEY_EXTRA_ATHLETE_GAME, athleteGame)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflates the shared action bar menu with search hidden; whether the menu appears at all is
     * switched by the setHasOptionsMenu calls in GameRpe, the receiver callback and the Error
     * state.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.talsatec.views.common.R.menu.action_bar_menu, menu)
        menu.findItem(com.talsatec.views.common.R.id.search).isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gameArgs = requireArguments()
        // API 33 and above use the typed getSerializable overload, older versions the untyped one
        // with a safe cast; the trailing cast then throws on a missing or wrong-typed value
        // instead of leaving the field unset.
        game = (if (Build.VERSION.SDK_INT >= 33) {
            gameArgs.getSerializable(KEY_EXTRA_GAME, Game::class.java)
        } else {
            gameArgs.getSerializable(KEY_EXTRA_GAME) as? Game
        }) as Game
        // Same pattern as above for the athlete's game record, read from the same arguments
        // Bundle.
        val athleteGameArgs = requireArguments()
        athleteGame = (if (Build.VERSION.SDK_INT >= 33) {
            athleteGameArgs.getSerializable(KEY_EXTRA_ATHLETE_GAME, AthleteGame::class.java)
        } else {
            athleteGameArgs.getSerializable(KEY_EXTRA_ATHLETE_GAME) as? AthleteGame
        }) as AthleteGame
        // Built once per onCreateView and captured by the setContent lambda, so every
        // recomposition hands the same Question to GameRpe.
        val question = TrainingSessionQuestionBuilder(requireContext(), null).buildQuestionRpe()

        // The host activity must contain this spinner, or the non-null assertion throws; INVISIBLE
        // hides it but keeps the space it takes in the action bar.
        val appCompatSpinner: Spinner = requireActivity().findViewById(androidx.appcompat.R.id.action_bar_spinner)!!
        appCompatSpinner.visibility = View.INVISIBLE

        isSevenInch = BaseController.screenIsSevenInches(requireContext())

        return ComposeView(requireContext()).apply {
            setContent {
                KitmanTheme {
                    Surface(
                        color = KitmanColors.athlete_background_grey
                    ) {
                        // collectAsStateWithLifecycle collects only while the view lifecycle is at
                        // least STARTED, and each new state recomposes the when below.
                        val viewState by viewModel.athleteGameRpeFlow.collectAsStateWithLifecycle()
                        when (viewState) {
                            // Only this branch composes GameRpe, so the receiver is registered
                            // only while the state is None; leaving None drops the remembered
                            // layout, and returning to None builds a new one and reassigns
                            // rpeLayout.
                            AthleteGameRpeState.None ->
                                Column(horizontalAlignment = Alignment.Start) {
                                    GameRpeHeader()
                                    GameRpe(question = question)
                                }
                            AthleteGameRpeState.Loading -> {
                                CircularIndeterminateProgressBar()
                            }
                            AthleteGameRpeState.Animation -> {
                                SuccessTick(true)
                            }
                            // Runs as part of composition: sets RESULT_OK with an empty Intent and
                            // finishes the host activity.
                            AthleteGameRpeState.Complete -> {
                                val resultIntent = Intent()
                                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                                requireActivity().finish()
                            }
                            // The options menu is hidden here, so the retry callback is the only
                            // way to resend; it uses rpeLayout, which still points at the layout
                            // from the last time GameRpe was composed.
                            AthleteGameRpeState.Error -> {
                                setHasOptionsMenu(false)
                                ErrorComposable {
                                    sendAthleteGameRpe()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity for this cast; the title is cleared so the header
        // below carries the game details.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = ""

        // Any emission of the unauthorized LiveData logs the user out through BaseActivity, so the
        // host must also be a BaseActivity.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }

    @Composable
    internal fun GameRpe(
        question: Question
    ) {
        // Read on every recomposition, but only the value from the first composition reaches the
        // layout, because remember ignores later values.
        val shouldDisplayNeutralColor = featureFlagManager.isFlagActive(KioskFeatureFlag.KIOSK_NEUTRAL_COLOR_SCALE)
        // The layout is remembered across recompositions and stored in rpeLayout, so the field
        // points at the layout shown by AndroidView.
        rpeLayout = remember { NumericRangeQuestionLayout(requireContext(),
            question,
            shouldDisplayNeutralColor,
            shouldDisplayNeutralColor,
            null) }

        val modifier = Modifier.background(Color.White)
        // The factory returns the remembered instance, so the view on screen is the same object
        // rpeLayout refers to.
        AndroidView(factory = { rpeLayout }, modifier = modifier)

        // The receiver is registered once while GameRpe is in the composition and unregistered
        // when it leaves.
        DisposableEffect(Unit) {
            registerReceiver()
            // registerReceiver creates the receiver when it is missing, so the assertion holds;
            // keeping it in a local makes onDispose unregister exactly the instance registered
            // here.
            val receiver = answerCollectionReceiver!!
            val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
            onDispose { broadcastManager.unregisterReceiver(receiver) }
        }
        // Runs on each recomposition of GameRpe: with a null answer the menu, and with it the send
        // action, is hidden; with any answer it is shown.
        setHasOptionsMenu(rpeLayout.answer != null)
    }

    /**
     * Called from GameRpe's DisposableEffect, whose onDispose unregisters the receiver.
     */
    private fun registerReceiver() {
        if (answerCollectionReceiver == null) {
            instantiateAnswerCollectionReceiver()
        }

        // The filter matches only the "start_collection" action, and LocalBroadcastManager
        // delivers only broadcasts sent within this app process.
        val filter = IntentFilter()
        filter.addAction("start_collection")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            answerCollectionReceiver!!,
            filter
        )
    }

    private fun instantiateAnswerCollectionReceiver() {
        // When onCollectionRequested is invoked, the menu is shown or hidden again from the
        // layout's current answer, the same rule used in GameRpe.
        answerCollectionReceiver = object : AnswerCollectionReceiver() {
            override fun onCollectionRequested() {
                setHasOptionsMenu(rpeLayout.answer != null)
            }
        }
    }

    @Composable
    internal fun GameRpeHeader() {
        // The formatted date is split by position into day, month and year
        val formattedDate = DateFormatter.getFormattedLocalDate(game.occurredAt)
        // The formatted string needs at least 11 characters; the characters at index 2 and 6 are
        // skipped as separators between the three parts.
        val day = formattedDate.subSequence(0, 2)
        val month = formattedDate.subSequence(3, 6)
        val year = formattedDate.subSequence(7, 11)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = dimensionResource(id = R.dimen.game_rpe_header_padding_bottom))
                .background(Color.White)
                .padding(dimensionResource(id = R.dimen.game_rpe_header_padding)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The parts are reordered into month, day and year, with a comma before the year.
            Text(
                text = "$month $day, $year",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = dimensionResource(id = R.dimen.game_rpe_header_padding)),
                color = colorResource(id = com.talsatec.views.common.R.color.athlete_font_dark_gray),
                fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_date_font_size).value.sp
            )
            // Each column's weight is the float value of a dimension resource, which lets the
            // share of width given to each team and to the hyphen change per screen configuration.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = dimensionResource(id = R.dimen.game_rpe_header_match_details_padding)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The opponent's name and score take the left column.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .weight(dimensionResource(id = R.dimen.game_rpe_header_left_team_weight).value),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = game.opponent.name,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = dimensionResource(id = R.dimen.game_rpe_header_team_text_padding)),
                        fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_team_font_size).value.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // Scores are shown with toString, so a score of 3 appears as "3".
                    Text(
                        text = game.opponentScore.toString(),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(id = com.talsatec.views.common.R.color.athlete_font_blue),
                        fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_score_font_size).value.sp
                    )
                }
                Text(
                    text = " - ",
                    modifier = Modifier
                        .wrapContentSize()
                        .weight(dimensionResource(id = R.dimen.game_rpe_header_divider_team_weight).value),
                    color = colorResource(id = com.talsatec.views.common.R.color.athlete_font_gray),
                    fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_hyphen_font_size).value.sp,
                    fontWeight = FontWeight.Bold
                )
                // The organisation's own team name and score take the right column.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .weight(dimensionResource(id = R.dimen.game_rpe_header_right_team_weight).value),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = game.organisationTeamName,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = dimensionResource(id = R.dimen.game_rpe_header_team_text_padding)),
                        fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_team_font_size).value.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = game.score.toString(),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(id = com.talsatec.views.common.R.color.athlete_font_blue),
                        fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_score_font_size).value.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The duration only selects which plural form of the label is used; no format
            // arguments are passed to getQuantityString.
            Text(
                text = resources.getQuantityString(com.talsatec.resources.android.R.plurals.label_game_duration, athleteGame.duration),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(bottom = dimensionResource(id = R.dimen.game_rpe_header_padding)),
                color = colorResource(id = com.talsatec.views.common.R.color.athlete_font_gray),
                fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.game_time_font_size).value.sp
            )
        }
    }

    /**
     * Only the send action is handled; returning false for any other item leaves it to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.talsatec.views.common.R.id.app_bar_action_send -> {
                sendAthleteGameRpe()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Shared by the send menu item and the error screen's retry; it passes both record ids, the
     * game id and the layout's current answer, which may be null.
     */
    internal fun sendAthleteGameRpe() {
        viewModel.submitAthleteGameRpe(
            id = athleteGame.id,
            athleteId = athleteGame.athleteId,
            gameId = game.id,
            answer = rpeLayout.answer
        )
    }
}
