/*
 * Shows a list of training session types for one athlete and squad, and opens the RPE screen for
 * the type the user taps. newInstance stores the athlete and squad ids in the arguments bundle.
 * onCreateView returns a ComposeView that collects the view model's session state and draws a
 * spinner, the list, an empty message or an error with a retry button. Tapping a row copies both
 * ids and the chosen type into a new bundle and launches IndividualSessionRpeActivity. After the
 * view exists, an observer logs the user out through the host BaseActivity whenever the view model
 * reports an unauthorized request.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.getValue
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talsatec.data.common.model.Type
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.individualtrainingsessions.state.IndividualSessionState
import com.talsatec.kiosk_android.individualtrainingsessions.ui.activity.IndividualSessionRpeActivity
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel
import com.talsatec.kiosk_android.util.launchActivity
import com.talsatec.views.common.R
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar
import com.talsatec.views.common.compose.ui.theme.FeatureViewTitle
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.EmptyStateComposable
import com.talsatec.views.templateui.compose.ErrorComposable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IndividualTrainingSessionFragment : Hilt_IndividualTrainingSessionFragment() {

    companion object {
        /**
         * Use this to create the fragment. ListItem reads these same two key strings back through
         * requireArguments, so the keys must stay identical in both places. A fragment created
         * without arguments throws only when a row is tapped.
         */
        @JvmStatic
        fun newInstance(athleteId: Int, squadId: Int): IndividualTrainingSessionFragment {
            val fragment = IndividualTrainingSessionFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_ATHLETE_ID", athleteId)
            bundle.putInt("KEY_EXTRA_SQUAD_ID", squadId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and set again on each composition of the content. Its only use is to
     * make the list title bold on seven-inch screens.
     */
    var screenIsSevenInches = false

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its state survive
     * configuration changes.
     */
    internal val viewModel: IndividualSessionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        screenIsSevenInches = BaseController.screenIsSevenInches(requireContext())
        //remove title from header
        (activity as AppCompatActivity).supportActionBar?.title = ""

        // The ComposeView is the fragment's whole view, so the observer added in onViewCreated is
        // tied to this view's lifecycle.
        return ComposeView(requireContext()).apply {
            setContent {

                screenIsSevenInches = BaseController.screenIsSevenInches(requireContext())

                // The dimension's dp value is truncated to Int and then turned back into dp, so
                // any fraction is dropped (24.5 becomes 24). Other screens get no side margin.
                val horizontalMargin = if (BaseController.screenIsSevenInches(requireContext())) dimensionResource(id = R.dimen.empty_state_margin_side).value.toInt() else 0

                KitmanTheme {
                    Surface {
                        Scaffold(
                            backgroundColor = colorResource(R.color.athlete_background_grey)
                        ) {

                            // Collects only while the view's lifecycle is at least STARTED. Each
                            // new state triggers a recomposition that picks a branch below.
                            val state by viewModel.trainingSessionsFlow.collectAsStateWithLifecycle()

                            when (state) {
                                is IndividualSessionState.Loading -> CircularIndeterminateProgressBar()
                                is IndividualSessionState.Complete -> {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = horizontalMargin.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        FeatureViewTitle(
                                            title = "Select a training session type",
                                            bold = screenIsSevenInches
                                        )

                                        LazyColumn(
                                            modifier = Modifier
                                                .padding(
                                                    vertical = dimensionResource(id = R.dimen.dialog_title_margin_bottom)
                                                )
                                        ) {
                                            // The explicit cast is needed because state is a
                                            // delegated property and cannot be smart-cast. Every
                                            // type gets a row followed by a divider, including the
                                            // last one.
                                            items((state as IndividualSessionState.Complete).trainingSessionTypes) { type ->
                                                ListItem(type = type)
                                                Divider(
                                                    color = colorResource(R.color.athlete_background_grey)
                                                )
                                            }
                                        }
                                    }
                                }

                                is IndividualSessionState.Empty -> EmptyStateComposable(
                                    title = stringResource(com.talsatec.resources.android.R.string.label_no_training_session_types_yet)
                                )

                                is IndividualSessionState.Error -> ErrorComposable(buttonAction = {
                                    viewModel.getTrainingSessionTypes()
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    internal fun ListItem(type: Type) {
        // Builds one tappable white row with the type's name on the left and an arrow on the
        // right. The padding is applied after clickable, so the whole padded area responds to
        // touch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .clickable {
                    // The bundle is built at tap time from the fragment arguments. getInt returns
                    // 0 for a key that is missing from the arguments.
                    val bundle = Bundle()
                    bundle.putInt(
                        "KEY_EXTRA_ATHLETE_ID",
                        requireArguments().getInt("KEY_EXTRA_ATHLETE_ID")
                    )
                    bundle.putInt(
                        "KEY_EXTRA_SQUAD_ID",
                        requireArguments().getInt("KEY_EXTRA_SQUAD_ID")
                    )
                    // The tapped Type goes in as a Serializable under KEY_EXTRA_TYPE, next to the
                    // two ids. The receiving activity must use these same three keys.
                    bundle.putSerializable(
                        "KEY_EXTRA_TYPE",
                        type
                    )

                    // Starts the RPE activity with this bundle, using the project's launchActivity
                    // extension.
                    launchActivity(IndividualSessionRpeActivity::class.java, bundle)

                }
                .padding(13.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = type.name,
                modifier = Modifier
                    .wrapContentSize(),
                fontSize = dimensionResource(id = R.dimen.feature_view_list_item_font_size).value.sp,
                textAlign = TextAlign.Left
            )

            Image(
                painter = painterResource(id = R.drawable.accessory_arrow),
                contentDescription = ""
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here and not in onCreateView, so that viewLifecycleOwner exists. When the view is
        // recreated, the old observer has already been removed, so observers do not pile up.
        initViewModel()
    }

    private fun initViewModel() {
        // Any emission logs the user out; the emitted value is ignored. The host activity must be
        // a BaseActivity, or the cast throws.
        viewModel.unauthorizedRequestLD().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).logoutUser()
        }
    }
}
