/*
 * Shows a list of games as Compose content and a squad filter as a Spinner in the host activity's
 * action bar. onCreateView wires the view model observers, grabs the action-bar Spinner, then
 * returns a ComposeView that collects the view model's games flow and renders it through
 * GamesSurfaceContent. Picking a squad sends its spinner position to the view model, while each
 * squad-list update from the view model rebuilds the Spinner adapter. Tapping a game row hands
 * that game to the host BaseActivity to open the athlete picker, and both the row layout and the
 * padding switch on the screenIsSevenInches flag.
 */
package com.talsatec.kiosk_android.games.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.model.Game
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel
import com.talsatec.views.common.KitmanColors
import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.theme.FeatureViewTitle
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.utility.DateFormatter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment, so viewModel is supplied by the Hilt-aware ViewModel factory.
 */
@AndroidEntryPoint
class GamesFragment : Hilt_GamesFragment() {
    /**
     * Owned by the activity layout, not this fragment; it is assigned in addSpinner, and any
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var spinner: Spinner
    /**
     * Replaced wholesale on every squad update rather than mutated.
     */
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * A plain field, not Compose state, so writing it does not by itself trigger recomposition; it
     * stays false until the first composition sets it.
     */
    var screenIsSevenInches = false

    /**
     * Scoped to this fragment, so it survives configuration changes but not removal of the
     * fragment.
     */
    internal val viewModel: GamesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.title = ""
        // Registers the observers before the view is returned; LiveData only delivers once the
        // view lifecycle is at least STARTED, which is after addSpinner below has assigned
        // spinner.
        initViewModel()
        // Must run before setContent composes, because GamesView and updateAdapter both touch
        // spinner.
        addSpinner()
        return ComposeView(requireContext()).apply {
            setContent {
                // Set at the start of each composition, before GamesSurfaceContent, so the
                // composables it reaches read the current value.
                screenIsSevenInches = BaseController.screenIsSevenInches(requireContext())
                // Collection pauses while the view lifecycle is below STARTED.
                val gamestate = viewModel.liveGamesFlow.collectAsStateWithLifecycle()
                KitmanTheme() {
                    Surface(color = KitmanColors.athlete_background_grey) {
                        GamesSurfaceContent(
                            this@GamesFragment, gamestate
                        )
                    }
                }
            }
        }
    }

    /**
     * Besides drawing the title and list, it makes the action-bar Spinner visible as a side effect
     * each time it composes.
     */
    @Composable
    internal fun GamesView(list: List<Game>) {
        // Horizontal padding is applied only on seven-inch screens; other screens get 0.dp.
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = if (screenIsSevenInches) dimensionResource(id = com.talsatec.kiosk_android.R.dimen.seven_inches_horizontal_padding) else 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            FeatureViewTitle(
                title = stringResource(com.talsatec.resources.android.R.string.label_select_game),
                bold = screenIsSevenInches
            )

            GameList(list)
        }
        spinner.visibility = View.VISIBLE
    }

    /**
     * Two observers are tied to viewLifecycleOwner, so they are removed when the view is
     * destroyed.
     */
    private fun initViewModel() {
        // Any unauthorized-request signal logs the user out through the host activity, which must
        // be a BaseActivity or the cast throws.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
        lifecycleScope.launch {
            viewModel.squadsLD.observe(viewLifecycleOwner) {
                // The "all squads" label is always at index 0, so squad names are shifted by one;
                // with squads [A, B], the Spinner shows [all, A, B], and B is position 2.
                val adapterData = mutableListOf(getString(com.talsatec.resources.android.R.string.all_squads))
                adapterData.addAll(it)
                updateAdapter(adapterData)
            }
        }

    }

    /**
     * A new ArrayAdapter is built on each call instead of updating the old one's data.
     */
    private fun updateAdapter(list: List<String>) {
        adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.action_bar_spinner_style,
            list
        )

        adapter.setDropDownViewResource(R.layout.action_bar_spinner_dropdown_style)
        // Assigning a new adapter resets the Spinner's items to this list.
        spinner.adapter = adapter
    }

    private fun addSpinner() {
        // Looks the view up in the activity's hierarchy; the `!!` throws if that layout has no
        // view with this id.
        spinner = requireActivity().findViewById(R.id.action_bar_spinner)!!
        // Starts with an empty adapter until the squads observer supplies data.
        updateAdapter(listOf())
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent.getItemAtPosition(position) as String
                // The raw position is passed on, so 0 means the leading "all squads" entry and n
                // means the (n-1)th squad name.
                viewModel.updateGames(position)
                Timber.d("Spinner - selected squad: $selectedItem")
            }

            // Shown when the Spinner loses its selection, e.g. when its adapter becomes empty.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Toast.makeText(requireContext(), "No squad selected", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Composable
    fun GameList(games: List<Game>) {

        LazyColumn(
            modifier = Modifier.padding(vertical = 20.dp),
        ) {
            // Items are built by index over the list; every row, including the last, is followed
            // by a divider.
            items(games.size) { index ->
                val game = games[index]
                if (screenIsSevenInches) {
                    TabletGameItem(game)
                } else {
                    PhoneGameItem(game)
                }
                Divider(color = colorResource(R.color.athlete_background_grey))
            }
        }
    }

    /**
     * A stacked phone layout of date, score line and competition; the whole row is clickable.
     */
    @Composable
    internal fun PhoneGameItem(game: Game) {
        // The formatted date must be at least 11 characters long, or the subSequence calls below
        // throw.
        val date = DateFormatter.getFormattedLocalDate(game.occurredAt)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .clickable { launchAthletePicker(game) }
                .padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            // Only the first 11 characters of the formatted date are shown.
            Text(
                text = date.subSequence(0, 11).toString(),
                fontSize = 12.sp,
                color = colorResource(id = R.color.athlete_font_dark_gray),
            )

            // Reads as "team score - opponentScore opponent"; e.g. scores 2 and 1 render as "Team
            // 2 - 1 Rival".
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = game.organisationTeamName,
                    fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.feature_view_list_item_font_size).value.sp
                )
                Text(
                    text = " ${game.score} ",
                    color = colorResource(id = R.color.athlete_font_blue),
                    fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.feature_view_list_item_font_size).value.sp
                )
                Text(
                    text = "-",
                    fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.feature_view_list_item_font_size).value.sp
                )
                Text(
                    text = " ${game.opponentScore} ",
                    color = colorResource(id = R.color.athlete_font_blue),
                    fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.feature_view_list_item_font_size).value.sp
                )
                Text(
                    text = game.opponent.name,
                    fontSize = dimensionResource(id = com.talsatec.views.common.R.dimen.feature_view_list_item_font_size).value.sp
                )
            }
            // A null competition shows as an empty line rather than failing.
            Text(
                text = game.competition.orEmpty(),
                fontSize = 15.sp,
                color = colorResource(id = R.color.athlete_font_dark_gray),
            )
        }
    }

    /**
     * A three-column tablet row with the date, the match details and an arrow icon.
     */
    @Composable
    fun TabletGameItem(game: Game) {
        val date = DateFormatter.getFormattedLocalDate(game.occurredAt)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .clickable { launchAthletePicker(game) }
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.1, 0.6 and 0.1 sum to 0.8 and split the row in proportion, so an 800dp
            // inner width gives 100dp, 600dp and 100dp.
            Box(
                modifier = Modifier.weight(0.1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(65.dp)
                        .align(Alignment.CenterStart),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Characters 0–1 are drawn large and bold; character 2 is skipped, and
                    // characters 3–10 are drawn below in a smaller size.
                    Text(
                        text = date.subSequence(0, 2).toString(),
                        modifier = Modifier.wrapContentSize(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 24.sp,
                    )
                    Text(
                        text = date.subSequence(3, 11).toString(),
                        modifier = Modifier.wrapContentSize(),
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.athlete_font_gray),
                    )
                }
            }

            // The middle column takes six eighths of the row and centres the score line and
            // competition.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = game.organisationTeamName,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = " ${game.score} ",
                        color = colorResource(id = R.color.athlete_font_blue),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "-",
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = " ${game.opponentScore} ",
                        color = colorResource(id = R.color.athlete_font_blue),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = game.opponent.name,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    text = game.competition.orEmpty(),
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.athlete_font_dark_gray),
                )
            }
            // Holds a decorative arrow; the empty contentDescription gives it no spoken label.
            Box(
                modifier = Modifier.weight(0.1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.accessory_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    /**
     * Needs the host to be a BaseActivity; any other host makes the cast throw ClassCastException.
     */
    private fun launchAthletePicker(game: Game) {
        (requireActivity() as BaseActivity).launchAthletePickerActivity(game)
    }

    /**
     * TAG gives callers a fixed string for identifying this fragment, for example as a transaction
     * tag.
     */
    companion object {
        const val TAG = "GamesFragment"
    }


}
