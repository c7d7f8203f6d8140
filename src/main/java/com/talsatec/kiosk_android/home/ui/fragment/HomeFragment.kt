/*
 * Builds the kiosk home menu as a Compose screen inside a fragment and opens the activity for
 * whichever menu card is tapped. onCreateView hosts HomeScaffoldContent in a ComposeView, and
 * GetContent stacks the RPE, forms and concussion sections. Each card reports a Screen value
 * through an onClick callback that ends in launchScreen, which maps that value to an activity. The
 * medical and concussion flows start through activityResultLauncher, whose callback sets
 * isSubmissionSuccessful so composables reading that state recompose. The Intercom launcher is
 * shown while the fragment is resumed and hidden again when it pauses.
 */
package com.talsatec.kiosk_android.home.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.BaseController
import com.talsatec.kiosk_android.games.ui.activity.GamesActivity
import com.talsatec.kiosk_android.legacy.forms.ui.activity.LegacyFormsActivity
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.ui.activity.MedicalExaminerActivity
import com.talsatec.kiosk_android.trainingsessions.ui.activity.TrainingSessionsActivity
import com.talsatec.kiosk_android.util.IntercomManager
import com.talsatec.kiosk_android.util.launchActivity
import com.talsatec.kiosk_android.util.launchActivityForResult
import com.talsatec.network.api.forms.AssessmentTypeCategory
import com.talsatec.network.api.forms.AssessmentTypeGroup
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.network.featureflag.FeatureFlagManager
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.common.R as ViewsR
import com.talsatec.views.common.compose.ui.AddTitleCard
import com.talsatec.views.common.compose.ui.AddTitleText
import com.talsatec.views.common.compose.ui.HomeTitleText
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Layout measures used by GetContent: a 15dp horizontal inset on the scrolling column, 25dp
     * gaps between sections and a 90dp gap after the last one. The heights are Doubles that become
     * Dp through .dp at the call sites.
     */
    object ComposeValues {
        val SPACER_COLOR = Color.Transparent
        val COLUMN_PADDING = 15.dp
        const val SPACER_HEIGHT = 25.0
        const val BOTTOM_SPACER_HEIGHT = 90.0
    }

    /**
     * One value per menu card. launchScreen has a branch for each of these six values, so a new
     * value needs both a card that passes it and a branch there.
     */
    enum class Screen {
        TRAINING_SESSIONS,
        GAMES,
        INDIVIDUAL_SESSIONS,
        FORM_SELECTION,
        MEDICAL_FORMS,
        CONCUSSION_SELECTION,
    }

    /**
     * Section headers and card labels are literal strings, not string resources, so they show in
     * this wording on every device locale.
     */
    companion object {
        const val TITLE_RPE_COLLECTION = "RPE Collection"
        const val TITLE_FORMS = "Forms"
        const val TITLE_CONCUSSION = "Concussion"
        const val ITEM_TRAINING_SESSIONS = "Training Sessions"
        const val ITEM_GAMES = "Games"
        const val ITEM_INDIVIDUAL_SESSIONS = "Individual Sessions"
        const val ITEM_FORM_SELECTION = "Form Selection"
        const val ITEM_MEDICAL_FORMS_NBA = "NBA Ankle Form"
        const val ITEM_MEDICAL_FORMS_GENERAL = "Medical Forms"
        const val ITEM_CONCUSSION_ASSESSMENT = "Concussion Assessment"
        const val HEADER_SELECT_YOUR_COLLECTION_TYPE = "Select your collection type"
    }

    // This will store the response.
    var isSubmissionSuccessful: MutableState<Boolean> = mutableStateOf(false)

    // The activity result with contract will update the response state after the user submits their form.
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With RESULT_OK and a returned intent, only the presence of the extra is checked,
                // not its value. An intent without that extra leaves the flag unchanged and shows
                // nothing.
                result.data?.let {
                    if (it.hasExtra("KEY_EXTRA_SUCCESSFUL_SUBMISSION")) {
                        // The flag is only ever set to true here; HomeScaffoldContent resets it
                        // once it has shown the success message.
                        isSubmissionSuccessful.value = true
                    }
                } ?: run {
                    // Reached only when the result is RESULT_OK but carries no intent. The let
                    // block yields Unit whenever data is non-null, so the elvis branch fires
                    // solely for null data. Any other result code is ignored.
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(ResourcesR.string.kitman_views_error_generic),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }

    /**
     * registerForActivityResult already ran in the field initializer, before the fragment was
     * created, which the Activity Result API requires. Clearing the title casts the host to
     * AppCompatActivity and throws if it is not one; a missing action bar is skipped by the safe
     * call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity as AppCompatActivity).supportActionBar?.title = ""

        return ComposeView(requireContext()).apply {
            setContent {
                // KitmanTheme wraps the scaffold here, and GetContent applies it again around its
                // own Surface.
                KitmanTheme {
                    // HomeScaffoldContent is called with the fragment and the size flag, and the
                    // value it returns is invoked right away as the composable content.
                    HomeScaffoldContent(this@HomeFragment, BaseController.screenIsSevenInches(requireContext()))()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with hideLauncher in onPause, so the launcher does not stay up once this fragment
        // pauses.
        IntercomManager.showLauncher()
    }

    /**
     * Lays out the three sections in one vertically scrolling column. Every card routes to
     * launchScreen through the same bound reference. The forms section is always drawn with both
     * cards and the default non-NBA label, so its medical card reads Medical Forms here.
     */
    @Composable
    fun GetContent(screenIsSevenInches: Boolean) {
        KitmanTheme {
            Surface(color = MaterialTheme.colors.background) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = ComposeValues.COLUMN_PADDING),
                ) {
                    GetRPEContent(
                        screenIsSevenInches = screenIsSevenInches,
                        onClick = ::launchScreen,
                    )
                    // Transparent 25dp spacer; it only adds space between the RPE and forms
                    // sections.
                    Spacer(
                        modifier = Modifier
                            .height(ComposeValues.SPACER_HEIGHT.dp)
                            .background(ComposeValues.SPACER_COLOR),
                    )
                    GetFormsContent(
                        screenIsSevenInches = screenIsSevenInches,
                        displayFormSelection = true,
                        displayMedicalForms = true,
                        onClick = ::launchScreen,
                    )
                    Spacer(
                        modifier = Modifier
                            .height(ComposeValues.SPACER_HEIGHT.dp)
                            .background(ComposeValues.SPACER_COLOR),
                    )
                    GetConcussionContent(
                        screenIsSevenInches = screenIsSevenInches,
                        onClick = ::launchScreen,
                    )
                    // The 90dp bottom gap, larger than the section gaps, leaves scrollable empty
                    // space below the concussion card.
                    Spacer(
                        modifier = Modifier
                            .height(ComposeValues.BOTTOM_SPACER_HEIGHT.dp)
                            .background(ComposeValues.SPACER_COLOR),
                    )
                }
            }
        }
    }

    /**
     * Draws the page header, then the RPE Collection title and three cards. Each card's click
     * lambda is kept across recompositions by remember keyed on onClick, so a new lambda is built
     * only when a non-equal onClick arrives.
     */
    @Composable
    fun GetRPEContent(
        screenIsSevenInches: Boolean,
        onClick: (Screen) -> Unit,
    ) {
        HomeTitleText(
            title = HEADER_SELECT_YOUR_COLLECTION_TYPE,
            screenIsSevenInches = screenIsSevenInches,
        )

        AddTitleText(
            title = TITLE_RPE_COLLECTION,
        )

        AddTitleCard(
            iconID = ViewsR.drawable.ic_training_session,
            text = ITEM_TRAINING_SESSIONS,
            screenIsSevenInches = screenIsSevenInches,
            onClick = remember(onClick) {
                {
                    // Each card closes over its own fixed Screen value; the caller's onClick
                    // decides what that value triggers.
                    onClick(Screen.TRAINING_SESSIONS)
                }
            },
        )

        AddTitleCard(
            iconID = ViewsR.drawable.ic_games,
            text = ITEM_GAMES,
            screenIsSevenInches = screenIsSevenInches,
            onClick = remember(onClick) {
                {
                    onClick(Screen.GAMES)
                }
            },
        )

        AddTitleCard(
            iconID = ViewsR.drawable.ic_individual,
            text = ITEM_INDIVIDUAL_SESSIONS,
            screenIsSevenInches = screenIsSevenInches,
            onClick = remember(onClick) {
                {
                    onClick(Screen.INDIVIDUAL_SESSIONS)
                }
            },
        )
    }

    /**
     * Phone preview on a Pixel 4 profile with screenIsSevenInches false. The empty onClick makes
     * the cards do nothing when tapped in the preview.
     */
    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_4)
    private fun GetRPEContentPreviewPhone() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetRPEContent(
                screenIsSevenInches = false,
                onClick = {},
            )
        }
    }

    /**
     * Tablet counterpart: the same content with screenIsSevenInches true on a 7-inch device
     * profile.
     */
    @Composable
    @Preview(showBackground = true, device = Devices.NEXUS_7_2013)
    private fun GetRPEContentPreviewTablet() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetRPEContent(
                screenIsSevenInches = true,
                onClick = {},
            )
        }
    }

    /**
     * Draws nothing when both display flags are false. Otherwise it emits the Forms title and then
     * whichever cards are enabled, always form selection before medical forms. For example,
     * displayFormSelection false, displayMedicalForms true and useNBAForm true give the title and
     * one card labelled NBA Ankle Form.
     */
    @Composable
    fun GetFormsContent(
        screenIsSevenInches: Boolean,
        displayFormSelection: Boolean,
        displayMedicalForms: Boolean,
        useNBAForm: Boolean = false,
        onClick: (Screen) -> Unit,
    ) {
        if (displayFormSelection || displayMedicalForms) {
            AddTitleText(
                title = TITLE_FORMS,
            )

            // This card starts LegacyFormsActivity through FORM_SELECTION and gets no result back.
            if (displayFormSelection) {
                AddTitleCard(
                    iconID = ViewsR.drawable.ic_form_selection,
                    text = ITEM_FORM_SELECTION,
                    screenIsSevenInches = screenIsSevenInches,
                    onClick = remember(onClick) {
                        {
                            onClick(Screen.FORM_SELECTION)
                        }
                    },
                )
            }

            if (displayMedicalForms) {
                AddTitleCard(
                    iconID = R.drawable.ic_medical_forms,
                    text = if (useNBAForm) ITEM_MEDICAL_FORMS_NBA else ITEM_MEDICAL_FORMS_GENERAL,
                    screenIsSevenInches = screenIsSevenInches,
                    onClick = remember(onClick) {
                        {
                            onClick(Screen.MEDICAL_FORMS)
                        }
                    },
                )
            }
        }
    }

    /**
     * The forms previews cover combinations of the two display flags and the NBA label, on phone
     * and tablet profiles.
     */
    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_4)
    private fun GetFormsContentPreviewPhoneBothNoNba() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = false,
                displayFormSelection = true,
                displayMedicalForms = true,
                useNBAForm = false,
                onClick = {},
            )
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_4)
    private fun GetFormsContentPreviewPhoneFormSelectionOnly() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = false,
                displayFormSelection = true,
                displayMedicalForms = false,
                onClick = {},
            )
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_4)
    private fun GetFormsContentPreviewPhoneMedicalFormsOnlyNoNba() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = false,
                displayFormSelection = false,
                displayMedicalForms = true,
                useNBAForm = false,
                onClick = {},
            )
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_4)
    private fun GetFormsContentPreviewPhoneMedicalFormsOnlyWithNba() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = false,
                displayFormSelection = false,
                displayMedicalForms = true,
                useNBAForm = true,
                onClick = {},
            )
        }
    }

    /**
     * Both flags are false, so GetFormsContent emits nothing and this preview shows an empty
     * column.
     */
    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_4)
    private fun GetFormsContentPreviewPhoneNone() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = false,
                displayFormSelection = false,
                displayMedicalForms = false,
                onClick = {},
            )
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.NEXUS_7_2013)
    private fun GetFormsContentPreviewTabletBothNoNba() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = true,
                displayFormSelection = true,
                displayMedicalForms = true,
                useNBAForm = false,
                onClick = {},
            )
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.NEXUS_7_2013)
    private fun GetFormsContentPreviewPhoneBothWithNba() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = false,
                displayFormSelection = true,
                displayMedicalForms = true,
                useNBAForm = true,
                onClick = {},
            )
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.NEXUS_7_2013)
    private fun GetFormsContentPreviewTabletBothWithNba() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetFormsContent(
                screenIsSevenInches = true,
                displayFormSelection = true,
                displayMedicalForms = true,
                useNBAForm = true,
                onClick = {},
            )
        }
    }

    /**
     * Concussion section: a title and a single card that sends CONCUSSION_SELECTION. Unlike the
     * forms section, it has no visibility flags and is always drawn.
     */
    @Composable
    fun GetConcussionContent(
        screenIsSevenInches: Boolean,
        onClick: (Screen) -> Unit,
    ) {
        AddTitleText(
            title = TITLE_CONCUSSION,
        )
        AddTitleCard(
            iconID = ViewsR.drawable.ic_scat5,
            text = ITEM_CONCUSSION_ASSESSMENT,
            screenIsSevenInches = screenIsSevenInches,
            onClick = remember(onClick) {
                {
                    onClick(Screen.CONCUSSION_SELECTION)
                }
            },
        )
    }

    override fun onPause() {
        super.onPause()
        // Undoes the showLauncher call made in onResume.
        IntercomManager.hideLauncher()
    }

    /**
     * Turns the Screen from any card into navigation. Training sessions, games and form selection
     * start without a result. Individual sessions are delegated to the host activity. Both medical
     * entries go through activityResultLauncher, so their outcome reaches the callback that sets
     * isSubmissionSuccessful.
     */
    fun launchScreen(
        screen: Screen,
    ) {
        when (screen) {
            Screen.TRAINING_SESSIONS -> {
                launchActivity(TrainingSessionsActivity::class.java)
            }
            Screen.GAMES -> {
                launchActivity(GamesActivity::class.java)
            }
            // The athlete picker is started by the host activity, so the host must be a
            // BaseActivity or this cast throws ClassCastException.
            Screen.INDIVIDUAL_SESSIONS -> {
                (requireActivity() as BaseActivity).launchAthletePickerActivity()
            }
            Screen.FORM_SELECTION -> {
                launchActivity(LegacyFormsActivity::class.java)
            }
            Screen.MEDICAL_FORMS -> {
                // Opens MedicalExaminerActivity with one metadata entry that names only the
                // Medical category tag, and with isFlowConcussion false.
                launchActivityForResult(
                    activityClass = MedicalExaminerActivity::class.java,
                    activityResultLauncher = activityResultLauncher,
                    extra = MedicalExaminerActivity.createExtras(
                        assessmentTypeFetchMetadataList = listOf(
                            AssessmentTypeFetchMetadata(
                                AssessmentTypeCategory.Medical.tag,
                            ),
                        ),
                        isFlowConcussion = false,
                    ),
                )
            }
            Screen.CONCUSSION_SELECTION -> {
                // Opens the same activity as MEDICAL_FORMS, but the one metadata entry adds the
                // Scat5 group to the Concussion category, and isFlowConcussion is true.
                launchActivityForResult(
                    activityClass = MedicalExaminerActivity::class.java,
                    activityResultLauncher = activityResultLauncher,
                    extra = MedicalExaminerActivity.createExtras(
                        assessmentTypeFetchMetadataList = listOf(
                            AssessmentTypeFetchMetadata(
                                category = AssessmentTypeCategory.Concussion.tag,
                                group = AssessmentTypeGroup.Scat5.tag,
                            ),
                        ),
                        isFlowConcussion = true,
                    ),
                )
            }
        }
    }
}
