/*
 * Shows training sessions in two recycler lists, one for squad loading and one for individual
 * loading, with an action-bar spinner that filters them by squad. onCreateView inflates the
 * binding, puts the Compose title on screen fed by the view model's flow, caches the views and
 * subscribes to unauthorized events. addSpinner fills the spinner from squadsListLD, and each
 * selection filters the given sessions and hands them to displayTrainingSessions. That method
 * splits the sessions by their loading value and either rebuilds a list or shows its empty
 * message. A row tap opens the athlete picker through the host BaseActivity.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.databinding.FragmentAllSquadsTrainingSessionBinding
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsRecyclerAdapter
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the adapter's click listener so both adapters can be built with `this` and route row
 * taps to onItemClick.
 */
@AndroidEntryPoint
@ExcludeFromJacocoGeneratedReport
class TrainingSessionsFragment : Hilt_TrainingSessionsFragment(), TrainingSessionsRecyclerAdapter.OnItemClickListener {

    /**
     * Stays null until the first non-empty squad list is shown, so the empty branch clears it with
     * a safe call.
     */
    private var squadLoadingAdapter: TrainingSessionsRecyclerAdapter? = null
    private lateinit var squadLoadingRecycler: RecyclerView
    private var individualLoadingAdapter: TrainingSessionsRecyclerAdapter? = null
    private lateinit var individualLoadingRecycler: RecyclerView
    private lateinit var scrollView: ScrollView
    /**
     * Assigned in onCreateView; onViewCreated reads it, which is only valid because that method
     * runs first.
     */
    internal lateinit var progressBar: ProgressBar
    internal lateinit var loadingContainer: LinearLayout
    internal val viewModel: TrainingSessionsViewModel by viewModels()
    internal lateinit var binding: FragmentAllSquadsTrainingSessionBinding

    companion object {
        const val TAG = "Training Sessions Fragment"
        /**
         * The loading match in displayTrainingSessions is an exact, case-sensitive comparison: a
         * session whose loading is "Squad Loading" matches neither constant and is not shown.
         */
        const val SQUAD_LOADING = "Squad loading"
        /**
         * The capitalised forms are list titles, and the lower-case forms go into noSessionsMsg.
         */
        const val SQUAD_LOADING_CAP = "Squad Loading"
        const val SQUAD_LOADING_LOW = "squad loading"
        const val INDIVIDUAL_LOADING = "Individual loading"
        const val INDIVIDUAL_LOADING_CAP = "Individual Loading"
        const val INDIVIDUAL_LOADING_LOW = "individual loading"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.apply {
            // The cast throws if the host is not an AppCompatActivity; a missing action bar is
            // skipped by the safe call.
            title = ""
        }

        // Inflating the layout and initializing view properties
        binding = FragmentAllSquadsTrainingSessionBinding.inflate(inflater, container, false)
        // This binding property is nullable, so the strategy is set only when the layout in use
        // contains this view.
        binding.trainingSessionState?.apply {
            // Ties disposal to the view's lifecycle rather than the fragment's, so a view
            // recreated from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        binding.featureTitle.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState =
                    BaseController.screenIsSevenInches(requireContext())
                // Collects only while the view lifecycle is at least STARTED, and each new value
                // recomposes the screen.
                val state by viewModel.trainingSessionsFlow.collectAsStateWithLifecycle()
                KitmanTheme { TrainingSessionsScreen(this@TrainingSessionsFragment, screenState, state) }
            }
        }

        progressBar = binding.trainingSessionProgressBar
        loadingContainer = binding.trainingSessionLoadingContainer
        scrollView = binding.trainingSessionsScrollview

        // The observer uses viewLifecycleOwner, so it is removed when this view is destroyed.
        initViewModel()

        return binding.root
    }

    /**
     * Both `!!` checks throw if the action-bar spinner is missing or squadsListLD has no value
     * yet. Each call replaces the listener, which captures this trainingSessions list for later
     * filtering.
     */
    internal fun addSpinner(trainingSessions: List<TrainingSession>) {
        val spinner =
            requireActivity().findViewById<Spinner>(androidx.appcompat.R.id.action_bar_spinner)!!
        spinner.visibility = View.VISIBLE

        val squadsList = viewModel.squadsListLD.value!!

        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            com.talsatec.views.common.R.layout.action_bar_spinner_style,
            squadsList
        )
        spinnerAdapter.setDropDownViewResource(com.talsatec.views.common.R.layout.action_bar_spinner_dropdown_style)
        spinner.adapter = spinnerAdapter
        // In this class the lists are filled only from this listener, so nothing appears until a
        // selection is reported.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val itemSelected = parent.getItemAtPosition(position) as String
                // "All Squads" passes the list through unfiltered. Any other entry keeps sessions
                // whose squad.name equals it exactly, e.g. "Squad A" keeps only sessions of a
                // squad named "Squad A".
                if(itemSelected == "All Squads"){
                    displayTrainingSessions(trainingSessions)
                }else{
                    val squadSelectedList: MutableList<TrainingSession> = mutableListOf()
                    trainingSessions.forEach{
                        if(it.squad.name == itemSelected){
                            squadSelectedList.add(it)
                        }
                    }
                    displayTrainingSessions(squadSelectedList)
                }

                Log.d(TAG, "Spinner selected squad: $itemSelected")
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // The lists keep whatever they last showed; only a toast appears.
                Toast.makeText(requireContext(), "No squad selected", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view starts in its loading state, with the progress bar visible and the content
        // container hidden.
        progressBar.visibility = View.VISIBLE
        loadingContainer.visibility = View.GONE
    }

    private fun setupSquadLoadingRecyclerView() {
        // The old adapter is cleared and a new one is built on each call, so rows from a previous
        // filter never carry over.
        squadLoadingAdapter?.clear()
        squadLoadingAdapter = TrainingSessionsRecyclerAdapter(this)

        squadLoadingRecycler = binding.squadLoadingRecyclerview

        squadLoadingRecycler.adapter = squadLoadingAdapter
        squadLoadingRecycler.setHasFixedSize(true)
        squadLoadingRecycler.itemAnimator = DefaultItemAnimator()

        val divider =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The recycler persists across calls, so this guard stops a second divider from being
        // added each time the list is rebuilt.
        if (squadLoadingRecycler.itemDecorationCount == 0)
            squadLoadingRecycler.addItemDecoration(divider)
    }

    private fun setupIndividualLoadingRecyclerView() {
        individualLoadingAdapter?.clear()
        // Follows the same steps as the squad setup, for the individual list.
        individualLoadingAdapter = TrainingSessionsRecyclerAdapter(this)

        individualLoadingRecycler = binding.individualLoadingRecyclerview

        individualLoadingRecycler.adapter = individualLoadingAdapter
        individualLoadingRecycler.setHasFixedSize(true)
        individualLoadingRecycler.itemAnimator = DefaultItemAnimator()

        val divider =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        if (individualLoadingRecycler.itemDecorationCount == 0)
            individualLoadingRecycler.addItemDecoration(divider)
    }

    /**
     * Any emission logs the user out; the cast requires the host to be a BaseActivity.
     */
    private fun initViewModel() { // subscribe
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }

    private fun displayTrainingSessions(trainingSessions: List<TrainingSession>) {
        // Split Training Sessions by loading type
        val squadLoadingSessions = arrayListOf<TrainingSession>()
        val individualLoadingSessions = arrayListOf<TrainingSession>()

        // For example, sessions with loading "Squad loading", "Individual loading" and "Other"
        // give one squad row and one individual row, and the third session is dropped.
        trainingSessions.forEach { trainingSession ->
            when (trainingSession.loading) {
                SQUAD_LOADING -> {
                    squadLoadingSessions.add(trainingSession)
                }
                INDIVIDUAL_LOADING -> {
                    individualLoadingSessions.add(trainingSession)
                }
                else -> {
                }
            }
        }

        // Both lists are refreshed on every call, so a list the filter empties switches to its
        // empty message.
        displaySquadLoadingSessions(squadLoadingSessions)
        displayIndividualLoadingSessions(individualLoadingSessions)

        // Scroll to top after refreshing sessions list
        scrollView.post {
            scrollView.scrollTo(0, 0)
        }
    }

    private fun displayIndividualLoadingSessions(individualLoadingSessions: ArrayList<TrainingSession>) {
        // Displays individual loading recycler view
        if (individualLoadingSessions.size > 0) {
            setupIndividualLoadingRecyclerView()
            binding.individualLoadingTitle.text = INDIVIDUAL_LOADING_CAP
            // The `!!` cannot fail here because the setup call just assigned the adapter.
            individualLoadingAdapter!!.addAll(individualLoadingSessions)
        }
        // Empty state for individual loading category
        else {
            // Clears rows left from an earlier non-empty result; this is a no-op if the list was
            // never shown.
            individualLoadingAdapter?.clear()
            binding.individualLoadingTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            binding.individualLoadingTitle.gravity = Gravity.CENTER
            // Produces, for example, "There are no outstanding individual loading sessions".
            binding.individualLoadingTitle.text = noSessionsMsg(INDIVIDUAL_LOADING_LOW)
        }
    }

    private fun displaySquadLoadingSessions(squadLoadingSessions: ArrayList<TrainingSession>) {
        // Displays squad loading recycler view
        if (squadLoadingSessions.size > 0) {
            setupSquadLoadingRecyclerView()
            binding.squadLoadingTitle.text = SQUAD_LOADING_CAP
            // The `!!` holds because setupSquadLoadingRecyclerView assigned the adapter on the
            // line above.
            squadLoadingAdapter!!.addAll(squadLoadingSessions)
        }

        // Empty state for squad loading category
        else {
            // Removes squad rows from a previous selection so the empty message is not shown above
            // stale entries.
            squadLoadingAdapter?.clear()
            binding.squadLoadingTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            binding.squadLoadingTitle.gravity = Gravity.CENTER
            binding.squadLoadingTitle.text = noSessionsMsg(SQUAD_LOADING_LOW)
        }
    }

    private fun noSessionsMsg(category: String): String {
        // Given SQUAD_LOADING_LOW, this returns "There are no outstanding squad loading sessions".
        return "There are no outstanding $category sessions"
    }

    /**
     * Called by either adapter on a row tap; the cast throws if the host activity is not a
     * BaseActivity.
     */
    override fun onItemClick(trainingSession: TrainingSession) {
        (requireActivity() as BaseActivity).launchAthletePickerActivity(trainingSession)
    }
}
