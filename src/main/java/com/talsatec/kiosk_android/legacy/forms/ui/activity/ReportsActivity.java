/*
 * Hosts legacy form screens in the layout_reports frame and shows a progress bar or a body map
 * dialog when its fragments ask through Bridge. onCreate reads the ReportType from the intent and,
 * only on a fresh start, loads a well-being questionnaire: the default one, or a full form for a
 * chosen athlete and template. MSK loads nothing. Fragments are swapped through loadFragment,
 * which does nothing while offline. Back and the toolbar up button share one path, which asks
 * before throwing away a questionnaire that has answers and otherwise finishes with
 * RESULT_CANCELED instead of popping the back stack.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talsatec.data.common.model.Organisation;
import com.talsatec.kiosk_android.legacy.forms.interfaze.Bridge;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.LegacyBaseFragment;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.QuestionnaireFragment;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.SuccessFragment;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.WellBeingQuestionnaireFragment;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.NetworkChangeReceiver;
import com.talsatec.data.common.model.Squad;
import com.talsatec.views.common.databinding.ActivityReportBinding;
import com.talsatec.views.common.report.ui.BodyMapFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hosts the legacy questionnaire forms selected by the report type passed in the intent.
 **/
@AndroidEntryPoint
public class ReportsActivity extends Hilt_ReportsActivity implements Bridge {

    private static final String TAG = "ReportsActivity";
    public static final String OPENED_FROM_STATUS_BAR = "opened+from_status_bar";
    public static final String REPORT_TYPE = "REPORT_TYPE";
    public static final String FORM_ATHLETE_ID = "FORM_ATHLETE_ID";
    public static final String FORM_TEMPLATE_ID = "FORM_TEMPLATE_ID";
    private ActivityReportBinding binding;
    /**
     * Filled when the activity's context becomes available inside super.onCreate, so it is ready
     * for use after that call. It is package-visible so that ReportsActivity_MembersInjector can
     * assign it directly.
     */
    @Inject UserManager userManager;
    private SuccessFragment mSuccessFragment = null;
    protected ProgressBar mProgressBarReports;
    protected FrameLayout mLayoutReports;
    private HashMap<Squad, Organisation> mSquads;
    private ReportType mReportType;

    /**
     * Default for a missing FORM_ATHLETE_ID. Like any value of zero or below, it makes onCreate
     * fall back to the signed-in user.
     */
    private static final int NO_ATHLETE_ID = -1;

    public enum ReportType {
        WellBeing,
        MSK,
        FullForm
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle Toolbar
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(com.talsatec.kiosk_android.R.id.fragment_toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        mProgressBarReports = binding.progressBarReports;
        mLayoutReports = binding.layoutReports;

        // The intent must carry a ReportType under REPORT_TYPE, because switching on a null enum
        // throws NullPointerException.
        mReportType = (ReportType) getIntent().getSerializableExtra(REPORT_TYPE);
        // The check runs only when savedInstanceState is null, because after recreation the
        // FragmentManager brings back the previous fragment and loading one here would stack a
        // second copy.
        if (savedInstanceState == null) switch (mReportType){
            case WellBeing:
                loadFragment(WellBeingQuestionnaireFragment.newInstance(), com.talsatec.views.common.R.id.layout_reports,
                        true, true);
                break;
            case FullForm:
                int athleteId = getIntent().getIntExtra(FORM_ATHLETE_ID, NO_ATHLETE_ID);
                // For example, a missing extra gives -1, so the id becomes requireUser().getId(),
                // while an extra of 42 is used as is.
                if (athleteId <= 0) athleteId = userManager.requireUser().getId();
                // A full form passes an empty string, the template id (-1 when absent) and
                // BACK_TO_HOME so the form knows where to go when it ends.
                loadFragment(
                        WellBeingQuestionnaireFragment.newInstance(
                            athleteId,
                            "",
                            getIntent().getIntExtra(FORM_TEMPLATE_ID, -1),
                            Bridge.Action.BACK_TO_HOME
                        ),
                        com.talsatec.views.common.R.id.layout_reports, true, true
                );
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (savedInstanceState != null) {
                // Returns null when nothing was saved under this key. FragmentManager throws
                // IllegalStateException when the saved fragment no longer exists, and the catch
                // below only logs that case.
                LegacyBaseFragment restoredFragment = (LegacyBaseFragment) fragmentManager.getFragment(
                        savedInstanceState,
                        "com.talsatec.kiosk_android");
                if (restoredFragment != null) {
                    // Going through loadFragment means the restored fragment is skipped while
                    // offline and is pushed onto the back stack again.
                    loadFragment(restoredFragment, com.talsatec.views.common.R.id.layout_reports, true, true);
                }
            }
        } catch (IllegalStateException e) {
            Log.d(TAG, "onRestoreInstanceState: IllegalStateException " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Any fragment placed in layout_reports must extend LegacyBaseFragment, or this cast
        // throws ClassCastException.
        LegacyBaseFragment fragment =
                (LegacyBaseFragment) this.getSupportFragmentManager().findFragmentById(
                        com.talsatec.views.common.R.id.layout_reports);
        if (fragment != null) {
            if (isQuestionnaireFragment(fragment)) {
                // A fragment counted as a questionnaire by its tag must also be a
                // QuestionnaireFragment for this cast to succeed.
                if (((QuestionnaireFragment) fragment).containsAnswers()) {
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(
                                    this, com.talsatec.views.common.R.style.AlertDialog);
                    // Discard finishes the activity through goBack(false). Cancel only closes the
                    // dialog and leaves the form untouched.
                    builder.setTitle(com.talsatec.resources.android.R.string.alert_title_incomplete_form)
                            .setMessage(com.talsatec.resources.android.R.string.alert_go_back)
                            .setPositiveButton(com.talsatec.resources.android.R.string.label_discard,
                                    (dialog, which) -> goBack(false))
                            .setNegativeButton(com.talsatec.resources.android.R.string.label_cancel,
                                    (dialog, which) -> dialog.dismiss());
                    builder.show();
                } else {//no answers filled in yet
                    goBack(false);
                }
            } else {
                // Fragments that are not questionnaires get a hook to run their own work before
                // the activity finishes.
                fragment.performActionBeforeOnBack();
                goBack(false);
            }
        } else {
            goBack(false);
        }
    }

    /**
     * When true, it pops the back stack through the framework. When false, it sets RESULT_CANCELED
     * and closes the activity, and every call in onBackPressed uses false.
     */
    private void goBack(boolean stayInThisActivityIfPossible) {
        if (stayInThisActivityIfPossible) {
            hideKeyboard();
            showProgress(false);
            super.onBackPressed();
        } else {
            hideKeyboard();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing the up arrow through onBackPressed gives it the same unsaved-answers prompt as
        // the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs mLayoutReports, which is set in onCreate, so calling this before then throws
        // NullPointerException.
        imm.hideSoftInputFromWindow(mLayoutReports.getWindowToken(), 0);
    }

    private boolean isQuestionnaireFragment(LegacyBaseFragment fragment) {
        // Compares the fragment's own local tag, not its FragmentManager tag, so any fragment
        // reporting WellBeingQuestionnaireFragment.TAG is treated as a questionnaire.
        return WellBeingQuestionnaireFragment.TAG.equals(fragment.getLocalTag());
    }

    /**
     * Empty body: this host ignores requests to open passes.
     */
    @Override
    public void openPasses() {
    }

    public void openWellBeingQuestionnaire() {
        loadFragment(WellBeingQuestionnaireFragment.newInstance(), com.talsatec.views.common.R.id.layout_reports, true, true);
    }

    @Override
    public void sessionRefreshed() {
    }

    @Override
    public void showBodyMap(int indicationType) {
        BodyMapFragment bodyMapFragment = BodyMapFragment.newInstance(indicationType);
        // Shown as a dialog under BodyMapFragment.TAG, on top of the current form and without
        // replacing it.
        bodyMapFragment.show(getSupportFragmentManager(), BodyMapFragment.TAG);
    }

    public void showBodyMap(String categoryName, int selectedTemplateId, int indicationType) {
        BodyMapFragment bodyMapFragment = BodyMapFragment.newInstance(categoryName,
                selectedTemplateId, indicationType);
        bodyMapFragment.show(getSupportFragmentManager(), BodyMapFragment.TAG);
    }

    //Use this if just a part of the screen needs to be presented with a ProgressBar
    public void showProgress(boolean show, View viewToHide) {
        super.showProgress(show, viewToHide, mProgressBarReports);
    }

    public void showProgress(boolean show) {
        // Hides the first child, which is the current fragment's view, or the empty container
        // itself when no child exists yet.
        super.showProgress(show, mLayoutReports.getChildCount() == 0 ? mLayoutReports : mLayoutReports.getChildAt(0), mProgressBarReports);
    }

    public void loadFragment(LegacyBaseFragment fragment, int frameLayoutId, final boolean forward, final boolean addToBackStack) {
        // When offline the request is dropped silently: no replacement, no back stack entry and no
        // error.
        if (NetworkChangeReceiver.isConnected(this)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever is in the frame and tags the new fragment with its local
            // tag.
            fragmentTransaction.replace(frameLayoutId, fragment, fragment.getLocalTag());

            if (addToBackStack) {
                // The entry is unnamed, so it can only be popped in order and not by name.
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * Empty body: squad selection has no effect in this activity.
     */
    @Override
    public void didSelectSquad(Squad selectedSquad) {
    }
}
