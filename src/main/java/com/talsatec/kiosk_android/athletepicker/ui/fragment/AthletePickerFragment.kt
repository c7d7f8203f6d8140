/*
 * Shows a Compose screen where the user searches, filters by squad and picks one athlete, then
 * opens the next screen for that athlete. The next screen depends on the ActivityName passed in
 * the fragment arguments. newInstance writes the arguments and the viewModels factory block reads
 * them back. Picking an athlete fills selectedAthletePair, and confirming in BeginCollectionView
 * calls handleAthlete. handleAthlete either calls setResultAndFinish at once or asks the view
 * model for the athlete's squads; when those squads arrive, the composition launches
 * SquadSelectorActivity, and its result, together with selectedAthleteId, reaches
 * setResultAndFinish with a squad id. Unauthorized request errors from the view model log the user
 * out through the hosting BaseActivity.
 */
package com.talsatec.kiosk_android.athletepicker.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.model.Athlete
import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.Squad
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.athletepicker.state.AthletePickerState
import com.talsatec.kiosk_android.athletepicker.ui.activity.SquadSelectorActivity
import com.talsatec.kiosk_android.athletepicker.ui.compose.AthleteGridView
import com.talsatec.kiosk_android.athletepicker.ui.compose.AthleteListView
import com.talsatec.kiosk_android.athletepicker.ui.compose.BeginCollectionView
import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModel
import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModelFactory
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseActivity.ActivityName
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.games.ui.activity.AthleteGameRpeActivity
import com.talsatec.kiosk_android.individualtrainingsessions.ui.activity.IndividualSessionsActivity
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity.ReportType
import com.talsatec.kiosk_android.trainingsessions.ui.activity.TrainingSessionRpeActivity
import com.talsatec.kiosk_android.util.launchActivityForResult
import com.talsatec.views.common.compose.model.AthleteGridViewSize
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.KitmanTopAppBar
import com.talsatec.views.common.compose.ui.clearSearchBar
import com.talsatec.views.common.compose.ui.isSearchViewOpen
import com.talsatec.views.common.compose.ui.searchText
import com.talsatec.views.common.compose.ui.updateSearchTextState
import com.talsatec.views.common.compose.ui.updateSearchViewOpenState
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.compose.ErrorComposable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for the reusable athlete picker
 */
@AndroidEntryPoint
class AthletePickerFragment : Hilt_AthletePickerFragment() {

    /**
     * Hilt injects this before the fragment creates its view, so it is set by the time the
     * viewModels lambda below first runs.
     */
    @Inject
    lateinit var viewModelFactory: AthletePickerViewModelFactory

    /**
     * The lambda runs only on the first access of viewModel, which here happens during
     * onCreateView composition or onViewCreated. The arguments must therefore already hold the
     * keys that newInstance writes.
     */
    private val viewModel: AthletePickerViewModel by viewModels {
        val trainingSessionId =
            requireArguments().getInt("KEY_EXTRA_TRAINING_SESSION_ID", -1)
        val trainingSessionName = requireArguments().getString("KEY_EXTRA_TRAINING_SESSION_NAME")
        // getInt with no default returns 0 when the key is absent.
        val gameId = requireArguments().getInt("KEY_EXTRA_GAME_ID")
        val formId = requireArguments().getInt("KEY_FORM_ID")
        // On API 33 and later the typed getSerializable is used. Older releases use the untyped
        // call with a safe cast, so a value of the wrong type becomes null instead of throwing.
        val navigateToActivity =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "KEY_NAVIGATE_TO_ACTIVITY",
                    ActivityName::class.java,
                )
            } else {
                requireArguments().getSerializable("KEY_NAVIGATE_TO_ACTIVITY") as? ActivityName
            }
        val game =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable("KEY_EXTRA_GAME", Game::class.java)
            } else {
                requireArguments().getSerializable("KEY_EXTRA_GAME") as? Game
            }

        val trainingSession =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "KEY_EXTRA_TRAINING_SESSION",
                    TrainingSession::class.java,
                )
            } else {
                requireArguments().getSerializable("KEY_EXTRA_TRAINING_SESSION") as? TrainingSession
            }

        // navigateToActivity!! throws NullPointerException if the argument is missing or of the
        // wrong type. newInstance always stores a non-null ActivityName. game and trainingSession
        // may be null and are passed through as they are.
        AthletePickerViewModel.provideFactory(
            viewModelFactory,
            trainingSessionId,
            trainingSessionName,
            gameId,
            formId,
            navigateToActivity!!,
            game,
            trainingSession,
        )
    }

    /**
     * Copy of the view model's selected athlete id. The squad selector result callback reads it
     * because the selected pair has already been cleared by the time that result arrives.
     */
    private var selectedAthleteId: Int? = null
    /**
     * Holds the Compose State captured in GetContent. setResultAndFinish reads it outside
     * composition for the athlete count and the fallback squad id. It stays null until the first
     * composition.
     */
    private var selectedAthletePair: State<Pair<Athlete?, Int>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose, hosted in a ComposeView created with the fragment's context.
        return ComposeView(requireContext()).apply {
            setContent {
                GetContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here with viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again if the view is recreated.
        initViewModel()
    }

    private fun initViewModel() {
        // Unauthorized request errors
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            // Log out user
            (requireActivity() as BaseActivity).logoutUser()
        }
        // Every emission overwrites the id, including null.
        viewModel.selectedAthleteIdLD().observe(viewLifecycleOwner) {
            selectedAthleteId = it
        }
    }

    @Composable
    fun GetContent() {
        KitmanTheme {
            // A surface container using the 'background' color from the theme
            Surface(color = MaterialTheme.colors.background) {
                // Detect screen size
                val isSevenInchScreen = BaseController.screenIsSevenInches(requireContext())
                // remember keeps the grid size across recompositions, starting at MEDIUM, but not
                // across a recreation of the view.
                val gridViewSize = remember { mutableStateOf(AthleteGridViewSize.MEDIUM) }

                // Handle athlete data loading and filtering
                val athleteList = viewModel.athleteListLD().observeAsState(null)
                // Squad menu items start as null until the LiveData emits.
                val squadMenuItems = viewModel.squadMenuItemListLD().observeAsState(null)
                val title = viewModel.titleLD().observeAsState(initial = "")
                // This is reassigned on every recomposition. The initial Pair(null, 0) means no
                // athlete is selected and the count is 0, so BeginCollectionView stays hidden.
                selectedAthletePair = viewModel.selectedAthletePairLD().observeAsState(Pair(null, 0))

                // Handle individual athlete data and squad-related UI
                val athleteSquadList = viewModel.athleteSquadListLD().observeAsState(null)

                // Collect the AthletePickerState with lifecycle awareness
                val athletePickerState = viewModel.athletePickerFlow
                    .collectAsStateWithLifecycle()

                // Render the main screen UI with state-based content
                Scaffold(
                    topBar = {
                        val isSearchViewOpen = isSearchViewOpen()
                        val searchText = searchText()

                        // Configure top app bar with search functionality
                        KitmanTopAppBar(
                            title = title.value,
                            squadMenuItems = squadMenuItems.value,
                            isSevenInchScreen = isSevenInchScreen,
                            isSearchViewOpen = isSearchViewOpen,
                            searchText = searchText,
                            searchHint = "Search for athlete",
                            onSearchTextChange = { updateSearchBar(it) },
                            onSearchViewClose = { updateSearchViewOpenState(false) },
                            onSearchViewOpen = { updateSearchViewOpenState(true) },
                            onGridViewToggle = { newGridViewSize ->
                                gridViewSize.value = newGridViewSize
                            },
                            onSquadMenuItemClicked = { menuItem -> viewModel.filterAthletesBySquad(menuItem) },
                            onBackClicked = {
                                requireActivity().finish()
                            },
                            onMenuNameClicked = { },
                        )
                    },
                    content = { padding ->
                        // Render content based on current loading state
                        when (val state = athletePickerState.value) {
                            is AthletePickerState.Loading -> {
                                // Shown while the view model's flow is in the Loading state. The
                                // top bar stays visible above it.
                                CircularIndeterminateProgressBar()
                            }
                            is AthletePickerState.Error -> {
                                // Display error UI with retry option
                                ErrorComposable(modifier = Modifier.background(colorResource(id = R.color.grey_98)),
                                    buttonOnClick = {
                                        clearSearchBar()
                                        viewModel.getAthletes()
                                    }
                                )
                            }
                            is AthletePickerState.Complete -> {
                                // Display athlete list/grid based on device type
                                athleteList.value?.let { athleteList ->
                                    if (isSevenInchScreen) {
                                        // Grid view for 7" screens with size selection
                                        AthleteGridView(athleteList, gridViewSize.value) { athlete ->
                                            viewModel.updateSelectedAthlete(athlete, athleteList.size)
                                        }
                                    } else {
                                        // List view for other screens
                                        AthleteListView(athleteList) { athlete ->
                                            viewModel.updateSelectedAthlete(athlete, athleteList.size)
                                        }
                                    }
                                }
                                // BeginCollectionView appears only while a selected athlete
                                // exists. Its first callback confirms the choice and its second
                                // clears the selection.
                                selectedAthletePair?.value?.first?.let { selectedAthlete ->
                                    BeginCollectionView(selectedAthlete,
                                        {
                                            // handleAthlete runs first. After that, the search
                                            // text and the list filter are reset to empty and the
                                            // search view closes, so the full list shows again.
                                            handleAthlete(athlete = selectedAthlete)
                                            updateSearchBar("")
                                            updateSearchViewOpenState(false)
                                        },
                                        { viewModel.updateSelectedAthlete(null) })

                                    // Filled only after handleAthlete chose the multi-squad path
                                    // and the view model loaded the squads. The launch runs during
                                    // composition, so it happens on any recomposition where both
                                    // this list and the selected athlete are non-null.
                                    athleteSquadList.value?.let { squadList ->
                                        launchSquadSelectActivity(ArrayList(squadList))
                                        // The id is stored before the pair is cleared, so the
                                        // result callback can still find the athlete.
                                        viewModel.updateSelectedAthleteID(selectedAthlete.id)
                                        viewModel.clearSelectedAthletePair()
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Keeps the shared search bar text and the view model's filter in step. Passing "" resets
     * both.
     */
    private fun updateSearchBar(text: String) {
        updateSearchTextState(text)
        viewModel.filterAthleteList(text)
    }

    /**
     * Handle athlete selection based on squad membership
     * If athlete belongs to multiple squads, load the athlete's squads
     * Otherwise, continue with the athlete immediately
     */
    private fun handleAthlete(athlete: Athlete) {
        val squadIds = athlete.squadIds
        return when {
            // A multi-squad athlete loads squads asynchronously, and the flow continues in
            // GetContent through athleteSquadListLD. Any other athlete goes straight to the next
            // screen with no squad id.
            BaseController.hasMultipleSquads(athlete) -> {
                viewModel.getAthleteSquads(athlete)
            }
            else -> setResultAndFinish(athlete.id)
        }
    }

    /**
     * Launch activity to select squad for athletes with multiple squad memberships
     */
    private fun launchSquadSelectActivity(
        squadList: ArrayList<Squad>,
    ) {
        launchActivityForResult(
            this,
            SquadSelectorActivity::class.java,
            activityResultLauncher,
            Bundle().apply {
                // An ArrayList is passed because putSerializable needs a Serializable value. The
                // selector is expected to return its choice under KEY_EXTRA_SQUAD_ID.
                putSerializable(
                    "KEY_EXTRA_SQUAD_LIST",
                    squadList,
                )
            },
        )
    }

    /**
     * Handle result from squad selector activity for multi-squad athletes
     * Proceeds with athlete selection along with chosen squad
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result with no data, without the squad extra, or with no stored athlete id
                // does nothing, so the picker stays as it is.
                val data = result.data
                if (data != null && data.hasExtra("KEY_EXTRA_SQUAD_ID") && selectedAthleteId != null) {
                    // The -1 default cannot be used here, because hasExtra was checked just above.
                    setResultAndFinish(
                        selectedAthleteId!!, data.getIntExtra("KEY_EXTRA_SQUAD_ID", -1),
                    )
                }
            } else {
                // A cancel or any other non-OK result clears the selection, so the user picks
                // again.
                viewModel.updateSelectedAthlete(null)
            }
        }

    /**
     * Launch the next activity for the selected athlete
     * based on the requesting activity
     */
    private fun setResultAndFinish(
        athleteId: Int,
        squadId: Int? = null,
    ) {
        val intent =
            Intent().apply {
                putExtra("KEY_EXTRA_ATHLETE_ID", athleteId)
                selectedAthletePair?.value?.let { athletePair ->
                    putExtra(
                        "KEY_EXTRA_ATHLETE_COUNT", athletePair.second
                    )
                }
            }

        // The bundle is filled and the next activity is launched inside apply, with the bundle as
        // this. The branch is chosen by the view model's activityName.
        val bundle =
            Bundle().apply {
                when (viewModel.activityName) {
                    ActivityName.GAME -> {
                        // If game is null, athleteGame is null too, and both are still stored
                        // under their keys.
                        val game = viewModel.game
                        val athleteGame =
                            game?.let { viewModel.getAthleteGame(game = it, athleteId = athleteId) }
                        putSerializable("KEY_EXTRA_GAME", game)
                        putSerializable("KEY_EXTRA_ATHLETE_GAME", athleteGame)
                        (requireActivity() as BaseActivity).launchActivity(
                            AthleteGameRpeActivity::class.java,
                            this,
                        )
                    }
                    ActivityName.TRAINING_SESSION -> {
                        // If the view model has no training session, nothing is launched for this
                        // branch.
                        viewModel.trainingSession?.let { trainingSession ->
                            val athleteTrainingSession =
                                viewModel.getAthleteTrainingSession(
                                    trainingSession, athleteId,
                                )
                            putInt("KEY_EXTRA_TRAINING_SESSION_ID", trainingSession.id)
                            putSerializable(
                                "KEY_EXTRA_TRAINING_SESSION",
                                trainingSession,
                            )
                            putSerializable(
                                "KEY_EXTRA_ATHLETE_TRAINING_SESSION",
                                athleteTrainingSession,
                            )
                            (requireActivity() as BaseActivity).launchActivity(
                                TrainingSessionRpeActivity::class.java,
                                this,
                            )
                        }
                    }
                    ActivityName.INDIVIDUAL_SESSIONS -> {
                        // A squad id from the selector wins. Otherwise the first squad of the
                        // selected athlete is used: with squadId null and squadIds [4, 9], 4 is
                        // launched. first() throws on an empty list.
                        val squadIdToLaunch = squadId ?: selectedAthletePair?.value?.first?.squadIds?.first()
                        putInt("KEY_EXTRA_ATHLETE_ID", athleteId)
                        // When no squad id can be found, the key is simply left out of the bundle.
                        if (squadIdToLaunch != null) {
                            putInt("KEY_EXTRA_SQUAD_ID", squadIdToLaunch)
                        }
                        (requireActivity() as BaseActivity).launchActivity(
                            IndividualSessionsActivity::class.java,
                            this,
                        )
                    }
                    // Opens the full form report for the form id taken from the arguments and for
                    // this athlete.
                    ActivityName.FORM_TEMPLATE -> {
                        putSerializable(
                            "REPORT_TYPE",
                            ReportType.FullForm,
                        )
                        putInt("FORM_TEMPLATE_ID", viewModel.formId)
                        putInt("FORM_ATHLETE_ID", athleteId)
                        (requireActivity() as BaseActivity).launchActivity(
                            ReportsActivity::class.java,
                            this,
                        )
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Resets the search bar state on every resume, including the return from a launched
        // activity.
        clearSearchBar()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            trainingSessionId: Int,
            trainingSessionName: String?,
            gameId: Int,
            formId: Int,
            navigateToActivity: ActivityName,
            game: Game?,
            trainingSession: TrainingSession?
        ): AthletePickerFragment {
            // These keys must match exactly the ones read in the viewModels factory block, or the
            // view model gets default or null values.
            val args =
                Bundle().apply {
                    putInt("KEY_EXTRA_TRAINING_SESSION_ID", trainingSessionId)
                    putString("KEY_EXTRA_TRAINING_SESSION_NAME", trainingSessionName)
                    putInt("KEY_EXTRA_GAME_ID", gameId)
                    putInt("KEY_FORM_ID", formId)
                    // Stored as Serializable and read back with a type-checked call, so the
                    // factory sees the same ActivityName.
                    putSerializable("KEY_NAVIGATE_TO_ACTIVITY", navigateToActivity)
                    putSerializable("KEY_EXTRA_GAME", game)
                    putSerializable("KEY_EXTRA_TRAINING_SESSION", trainingSession)
                }
            // Arguments are set before the fragment is attached, which the lazy viewModels factory
            // relies on.
            return AthletePickerFragment().apply {
                arguments = args
            }
        }
    }
}
