/*
 * Shows a searchable list of form templates on a Compose screen inside a fragment, and passes the
 * tapped template to the host activity's athlete picker. onCreateView first wires the view model:
 * an unauthorized signal logs the user out, and a template fetch starts. It then builds a
 * ComposeView whose top bar search calls updateSearchBar. Both new flow states and search edits
 * replace the Compose-backed forms list with viewModel.filterFormTemplates for the current text,
 * and FeatureList redraws from it. onResume clears the search and refilters with an empty query.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.model.FormTemplate
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel
import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.KitmanTopAppBar
import com.talsatec.views.common.compose.ui.clearSearchBar
import com.talsatec.views.common.compose.ui.isSearchViewOpen
import com.talsatec.views.common.compose.ui.searchText
import com.talsatec.views.common.compose.ui.updateSearchTextState
import com.talsatec.views.common.compose.ui.updateSearchViewOpenState
import com.talsatec.views.common.compose.ui.theme.FeatureViewTitle
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt entry point supplies the default view model factory that viewModels() relies on below.
 */
@AndroidEntryPoint
class LegacyFormsFragment : Hilt_LegacyFormsFragment() {

    /**
     * Reassigned on every composition of the content in onCreateView and read by ViewLayout for
     * the title, so it stays false until the first composition.
     */
    private var screenIsSevenInches = false

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes that recreate the view.
     */
    private val viewModel: LegacyFormsViewModel by viewModels()

    /**
     * Held in Compose state so that assigning a new list recomposes FeatureList; a plain var would
     * not redraw. It starts empty and is filled when the templates arrive and on each search.
     */
    private var forms: List<FormTemplate> by mutableStateOf(listOf())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        initViewModel()
        val activity = requireContext()
        return ComposeView(activity).apply {
            setContent {
                // Computed inside the composable content because dimensionResource and the later
                // reads must happen during composition.
                screenIsSevenInches = BaseController.screenIsSevenInches(requireContext())
                // On seven-inch screens the dimension's dp value is truncated to whole dp, so
                // 24.5dp becomes 24; on other screens there is no side padding.
                val horizontalPadding =
                    if (BaseController.screenIsSevenInches(requireContext()))
                        dimensionResource(R.dimen.empty_state_margin_side).value.toInt() else 0
                // Collected only while the lifecycle is at least STARTED. Each new state refills
                // the list with the templates that match the current search.
                val viewState = viewModel.legacyFormsStateFlow.collectAsStateWithLifecycle()
                // Read outside the effect so the effect filters with the search text of the
                // composition in which the new state arrived.
                val currentSearchText = searchText()
                // Keyed on the state value, so the effect restarts only when a state unequal to
                // the previous one arrives, not on every recomposition.
                LaunchedEffect(viewState.value) {
                    forms = viewModel.filterFormTemplates(currentSearchText)
                }

                KitmanTheme {
                    Surface {
                        Scaffold(
                            topBar = {
                                val searchTextState = searchText()
                                val searchHint = stringResource(com.talsatec.resources.android.R.string.search_for_form)
                                val isSearchViewOpenState = isSearchViewOpen()
                                KitmanTopAppBar(
                                    isSearchViewOpen = isSearchViewOpenState,
                                    searchText = searchTextState,
                                    searchHint = searchHint,
                                    onSearchViewOpen = { updateSearchViewOpenState(true)},
                                    onSearchTextChange = { updateSearchBar(it) },
                                    onSearchViewClose = { updateSearchViewOpenState(false)},
                                    onGridViewToggle = {},
                                    onSquadMenuItemClicked = {},
                                    onBackClicked = {requireActivity().finish()},
                                    onMenuNameClicked = {}
                                )
                            }
                        ) {
                            ViewLayout(horizontalPadding)
                        }
                    }
                }
            }
        }
    }

    //SearchView
    private fun updateSearchBar(searchText: String) {
        // The shared search state is updated first so the top bar shows the typed text, then forms
        // is refiltered with the same string rather than by reading the state back.
        updateSearchTextState(searchText)
        forms = viewModel.filterFormTemplates(searchText)
    }

    @Composable
    private fun ViewLayout(horizontalPadding: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The seven-inch flag set in onCreateView's content decides how the title is laid out.
            FeatureViewTitle(stringResource(com.talsatec.resources.android.R.string.select_a_form), screenIsSevenInches)
            FeatureList()
        }
    }

    @Composable
    fun FeatureList() {
        LazyColumn(modifier = Modifier.padding(vertical = 20.dp)) {
            // Reading forms here subscribes the list to its state, so each reassignment redraws
            // the rows; every row, the last included, is followed by a divider.
            items(forms) { form ->
                FormItem(form)
                Divider(
                    color = colorResource(R.color.athlete_background_grey)
                )
            }
        }
    }

    @Composable
    private fun FormItem(form: FormTemplate) {
        // Background and clickable come before padding, so the 13dp padding lies inside the white,
        // tappable area.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .clickable {
                launchAthletePicker(form)
            }
            .padding(13.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = form.name,
                modifier = Modifier.wrapContentSize(),
                fontSize = dimensionResource(R.dimen.feature_view_list_item_font_size).value.sp,
                textAlign = TextAlign.Left)
            Image(painter = painterResource(id = R.drawable.accessory_arrow), contentDescription = "")
        }
    }

    /**
     * Assumes the host is a BaseActivity; any other host makes the cast throw ClassCastException.
     */
    private fun launchAthletePicker(form: FormTemplate) {
        (requireActivity() as BaseActivity).launchAthletePickerActivity(form)
    }

    /**
     * Runs on every onCreateView, so each recreated view registers a new observer tied to that
     * view's lifecycle and starts another fetch; the observer is removed when its view is
     * destroyed.
     */
    private fun initViewModel() {
        //setup unauthorized
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
        // The fetch result goes to legacyFormsStateFlow, which fills forms once it arrives.
        viewModel.getFormTemplates()
    }

    override fun onResume() {
        super.onResume()
        // Clearing comes before the empty-query update so the top bar and the list both start from
        // an empty search on every resume.
        clearSearchBar()
        // Passing the empty query reloads the list through filterFormTemplates(""), so forms is
        // filled again each time the screen resumes; without it the list keeps its last filtered
        // contents.
        updateSearchBar("")
    }
}
