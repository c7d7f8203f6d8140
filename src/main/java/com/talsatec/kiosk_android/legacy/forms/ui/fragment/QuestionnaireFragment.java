/*
 * Shows a questionnaire for one athlete and form template and submits its answers. onCreateView
 * creates the view model and asks it for the questionnaire. showQuestions builds one
 * QuestionLayout per question into mLayoutQuestionnaire and counts them in mQuestionsSize, which
 * bounds every answer loop. The send menu item is shown only while containsValidAnswers holds;
 * this is rechecked on start and on each "start_collection" local broadcast. Sending hands
 * collectAnswers to the view model, and a successful submission hides the keyboard and swaps in a
 * SuccessFragment, passing the warning only when a boolean question was answered 1.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talsatec.kiosk_android.base.BaseActivity;
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag;
import com.talsatec.kiosk_android.legacy.forms.interfaze.Bridge;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel;
import com.talsatec.network.featureflag.FeatureFlagManager;
import com.talsatec.views.common.R;
import com.talsatec.views.common.databinding.FragmentQuestionnaireBinding;
import com.talsatec.views.common.forms.EmptyState;
import com.talsatec.views.common.report.AnswerCollectionReceiver;
import com.talsatec.views.common.report.QuestionLayoutFactory;
import com.talsatec.views.common.report.interfaze.QuestionnaireContract;
import com.talsatec.views.common.report.interfaze.ReturnedQuestionnaireListener;
import com.talsatec.views.common.report.interfaze.SubmitQuestionnaireContract;
import com.talsatec.views.common.report.interfaze.SuccessFragmentListener;
import com.talsatec.views.common.report.layout.QuestionLayout;
import com.talsatec.views.common.report.model.Answer;
import com.talsatec.views.common.report.model.Question;
import com.talsatec.views.common.report.model.Questionnaire;
import com.talsatec.views.common.utility.AlertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public abstract class QuestionnaireFragment extends Hilt_QuestionnaireFragment implements QuestionnaireContract.View, SubmitQuestionnaireContract.View, SuccessFragmentListener {

    private static final String TAG = "QuestionnaireFragment";

    // CONSTANT
    private static final String BUNDLE_KEY_TEMPLATE_ID = "template_id";
    /**
     * Holds a Bridge.Action; onCreate falls back to BACK_TO_HOME when the value is absent.
     */
    private static final String BUNDLE_KEY_ACTION = "bridge_action";

    // VARIABLES
    private String mWarningMessage;
    private Integer mFormTemplateID;
    private QuestionLayoutFactory mQuestionWrapperFactory;
    private ReturnedQuestionnaireListener returnedQuestionnaireListener = null;
    private Bridge.Action mAction;
    private AnswerCollectionReceiver mAnswerCollectionReceiver;
    protected MutableLiveData<Questionnaire> mQuestionnaire = new MutableLiveData<>();
    private ProgressBar progressBar;
    private FragmentQuestionnaireBinding binding;

    // UI ELEMENTS
    protected LinearLayout mLayoutQuestionnaire;
    protected ScrollView mScrollViewQuestionnaire;
    protected EmptyState mEmptyState;
    /**
     * Number of QuestionLayouts added by showQuestions; the loops cast the first this-many
     * children of mLayoutQuestionnaire to QuestionLayout, so only those layouts may sit in those
     * positions.
     */
    protected int mQuestionsSize;
    protected CoordinatorLayout mCoordinatorLayoutQuestionnaire;

    @Inject
    FeatureFlagManager featureFlagManager;

    private SuccessFragment mSuccessFragment;

    private QuestionnaireViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a non-null arguments bundle, as createBundle supplies.
        if(getArguments().getSerializable(BUNDLE_KEY_TEMPLATE_ID) != null) {
            mFormTemplateID = (Integer) getArguments().getSerializable(BUNDLE_KEY_TEMPLATE_ID);
        }

        mAction = getArguments().getSerializable(BUNDLE_KEY_ACTION) != null  ? (Bridge.Action)getArguments().getSerializable(BUNDLE_KEY_ACTION) : Bridge.Action.BACK_TO_HOME;
    }

    /**
     * Extends the base bundle. The template id is left out when null, so onCreate leaves the field
     * null. The action is always written, and a null action makes onCreate fall back to
     * BACK_TO_HOME.
     */
    protected static Bundle createBundle(int athleteId, String athleteName, Integer formTemplateID, Bridge.Action action) {
        Bundle args = LegacyBaseFragment.createBundle(athleteId, athleteName);
        args.putSerializable(BUNDLE_KEY_ACTION, action);
        if(formTemplateID != null) {
            args.putSerializable(BUNDLE_KEY_TEMPLATE_ID, formTemplateID);
        }
        return args;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireBinding.inflate(inflater, container, false);

        // On first creation no layouts are counted yet, so containsValidAnswers returns false and
        // the menu stays hidden.
        setHasOptionsMenu(containsValidAnswers());

        // Observers are attached before obtainQuestionnaire runs, and they are tied to the view
        // lifecycle, so they end with the view.
        initViewModel();

        return binding.getRoot();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // The shared menu also holds a search item, which this screen hides.
        searchItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.app_bar_action_send) {
            sendQuestionnaire();
            return true;
        }
        return false;
    }

    /**
     * The send item lives in the options menu, so switching the menu on or off shows or hides it.
     */
    protected void enableSubmitButton(boolean enabled) {
        setHasOptionsMenu(enabled);
    }

    /**
     * Progress over the scroll view stays on until hideProgressWheel or onQuestionnaireSubmitted
     * turns it off.
     */
    private void sendQuestionnaire() {
        getBridge().showProgress(true, mScrollViewQuestionnaire);
        // mAthleteId may be null when no athlete was passed.
        viewModel.submitQuestionnaire(collectAnswers(), mAthleteId);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(QuestionnaireViewModel.class);

        // An unauthorized response logs the user out through the host BaseActivity; the emitted
        // value itself is ignored.
        viewModel.unauthorizedRequestLD().observe(getViewLifecycleOwner(), unauthorized -> ((BaseActivity) requireActivity()).logoutUser());
        viewModel.requestErrorLD().observe(getViewLifecycleOwner(), errorMessage -> Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show());
        // Any emitted value, true or false, leads to onQuestionnaireSubmitted.
        viewModel.submissionSuccessfulLD().observe(getViewLifecycleOwner(), successful -> {
            Log.d(TAG, "initViewModel submission Successful: " + successful);
            onQuestionnaireSubmitted();
        });
        viewModel.getLiveDataQuestionnaire().observe(getViewLifecycleOwner(), questionnaire -> {
            mQuestionnaire.postValue(questionnaire);
            Log.d(TAG, "initViewModel returned questionnaire:" + mQuestionnaire);
        });

        // Now let's grab the questionnaire
        viewModel.obtainQuestionnaire(mFormTemplateID, mAthleteId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Turned off again by showQuestions, onNoQuestionFound or onQuestionnaireError.
        getBridge().showProgress(true);

        // Created here, after onViewCreated has run, and needed by showQuestions.
        mQuestionWrapperFactory = new QuestionLayoutFactory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws if the host has no support action bar.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle("");

        mLayoutQuestionnaire = binding.layoutQuestionnaire;
        mScrollViewQuestionnaire = binding.scrollViewQuestionnaire;
        mCoordinatorLayoutQuestionnaire = binding.coordinatorLayoutQuestionnaire;
        mEmptyState = binding.fragmentQuestionnaireEmptyState;
        progressBar = binding.questionnaireProgressBar;
        // The spinner shows and the content stays hidden until showQuestions, or an empty or error
        // callback, changes them.
        progressBar.setVisibility(View.VISIBLE);
        mScrollViewQuestionnaire.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Paired with registerReceivers in onStart, so the receiver listens only while the
        // fragment is started.
        unregisterReceivers();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        registerReceivers();
        // Recomputes on every start, from the current answers, whether the send item shows.
        enableSubmitButton(containsValidAnswers());
    }

    @Override
    public void onDestroyView() {
        // Drops the binding so the destroyed view tree isn't held through it.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void enableSubmitButton() {
        enableSubmitButton(true);
    }

    /**
     * Walks the counted layouts in order. For example, answered, unanswered optional, answered
     * gives a list of two answers.
     */
    private ArrayList<Answer<?, ?>> collectAnswers() {
        ArrayList<Answer<?, ?>> answers = new ArrayList<>();
        for (int i = 0; i < getQuestionSize(); i++) {
            QuestionLayout questionLayout = (QuestionLayout) mLayoutQuestionnaire.getChildAt(i);
            if (questionLayout.getAnswer() != null) {
                answers.add(questionLayout.getAnswer());
            } else if (questionLayout.isRequired()) {
                return new ArrayList<>();
            }
        }
        return answers;
    }

    /**
     * True as soon as any counted layout has an answer, without checking required or validation
     * rules.
     */
    public boolean containsAnswers() {
        for (int i = 0; i < getQuestionSize(); i++) {
            QuestionLayout questionLayout = (QuestionLayout) mLayoutQuestionnaire.getChildAt(i);
            if (questionLayout.getAnswer() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a non-empty warning message exists and some question whose field type is
     * "boolean" has an answer equal to 1.
     */
    private boolean showWarningMessage() {
        if (mWarningMessage != null && !mWarningMessage.isEmpty()) {
            for (int i = 0; i < getQuestionSize(); i++) {
                QuestionLayout questionLayout = (QuestionLayout) mLayoutQuestionnaire.getChildAt(i);
                if (TextUtils.equals("boolean", questionLayout.question.getType().getFieldType())) {
                    // The answer value is cast to Integer and compared with 1.
                    if ((questionLayout.getAnswer() != null) && (((Integer) questionLayout.getAnswer().getValue()) == 1)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    // QUESTIONNAIRE CONTRACT VIEW
    @Override
    public void showQuestions(List<Question> questions, String warningMessage) {
        // The count restarts here and grows only for layouts the factory actually returns, so it
        // matches the children added in this call.
        mQuestionsSize = 0;
        mWarningMessage = warningMessage;
        // Both flags are read once per call and apply to every layout built in it.
        boolean shouldSwapTrafficColors = featureFlagManager.isFlagActive(KioskFeatureFlag.Companion.getKIOSK_NEUTRAL_COLOR_SCALE());
        boolean bestWorstRemovalActive = featureFlagManager.isFlagActive(KioskFeatureFlag.Companion.getKIOSK_BEST_WORST_REMOVAL());
        for (Question question : questions) {
            QuestionLayout questionLayout = mQuestionWrapperFactory.getQuestionLayout(getContext(), question, shouldSwapTrafficColors, bestWorstRemovalActive,null);
            // A null result is skipped and not counted.
            if (questionLayout != null) {
                mQuestionsSize++;
                mLayoutQuestionnaire.addView(questionLayout);
            }
        }
        progressBar.setVisibility(View.GONE);
        mLayoutQuestionnaire.setVisibility(View.VISIBLE);
        getBridge().showProgress(false);
        mScrollViewQuestionnaire.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoQuestionFound() {
        getBridge().showProgress(false);
        progressBar.setVisibility(View.GONE);
        mEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQuestionnaireError() {
        getBridge().showProgress(false);
        progressBar.setVisibility(View.GONE);
        mEmptyState.setVisibility(View.VISIBLE);
        AlertUtils.INSTANCE.showError(getActivity(), com.talsatec.resources.android.R.string.error_something_went_wrong_but_it_wasnt_your_fault,null);

    }

    // SUBMIT CONTRACT VIEW
    @Override
    public void onQuestionnaireSubmitted() {


        // Returns when the fragment is detached or the host BaseActivity cancels, before any view
        // or bridge call.
        if (cancelCallback(requireActivity())) {
            return;
        }

        // Hides the soft keyboard using the questionnaire layout's window token, but only if that
        // layout was bound.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && (mLayoutQuestionnaire != null)) {
            imm.hideSoftInputFromWindow(mLayoutQuestionnaire.getWindowToken(), 0);
        }

        getBridge().showProgress(false);

        // Passes the warning on only when showWarningMessage holds; otherwise SuccessFragment goes
        // straight to the tick.
        if (showWarningMessage()) {
            showSuccessFragment(mWarningMessage);
        } else {
            showSuccessFragment(null);
        }
    }

    @Override
    public void handleError() {

    }

    private void showSuccessFragment(String warningMessage) {
        // commitNowAllowingStateLoss runs the replace synchronously, so the success fragment's
        // views are normally bound by the next line, which uses them.
        loadFragment(successFragment(), SuccessFragment.TAG);
        successFragment().animateSuccessTick(warningMessage);
    }

    private void loadFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Replaces whatever sits in R.id.layout_reports, with a fade in and a fade out.
        ft.replace(R.id.layout_reports, fragment, tag);
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Created once and reused, so both calls in showSuccessFragment reach the same instance.
     */
    private SuccessFragment successFragment() {
        if (mSuccessFragment == null) {
            mSuccessFragment = SuccessFragment.newInstance();
        }
        return mSuccessFragment;
    }

    /**
     * This listener callback is handled by SuccessFragment; this fragment ignores it.
     */
    @Override
    public void animateSuccessTick(String warningMessage) {
        //No Op
    }

    @Override
    public void didAnimateSuccessTick() {
        //No Op
    }

    @Override
    public void hideProgressWheel() {
        getBridge().showProgress(false, mScrollViewQuestionnaire);
    }

    /**
     * The receiver is created only once and reused on every registration.
     */
    protected void registerReceivers() {

        if (mAnswerCollectionReceiver == null) {
            instantiateAnswerCollectionReceiver();
        }

        IntentFilter startAnimationIF = new IntentFilter();
        startAnimationIF.addAction("start_collection");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mAnswerCollectionReceiver, startAnimationIF);
    }

    protected void unregisterReceivers() {
        if (mAnswerCollectionReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mAnswerCollectionReceiver);
        }
    }

    private void instantiateAnswerCollectionReceiver() {
        mAnswerCollectionReceiver = new AnswerCollectionReceiver() {
            @Override
            protected void onCollectionRequested() {
                enableSubmitButton(containsValidAnswers());
            }
        };
    }

    protected int getQuestionSize() {
        return mQuestionsSize;
    }

    /**
     * False if a required question is unanswered or a question that needs validation fails it;
     * otherwise true only when at least one answer exists. For example, two unanswered optional
     * questions give false, and answering one of them validly gives true.
     */
    protected boolean containsValidAnswers() {
        int answeredQuestions = 0;
        for (int i = 0; i < getQuestionSize(); i++) {
            QuestionLayout questionLayout = (QuestionLayout) mLayoutQuestionnaire.getChildAt(i);
            if (questionLayout.isRequired() && questionLayout.getAnswer() == null) {
                return false;
            }
            if (questionLayout.isValidationNeeded()) {
                if (!questionLayout.hasValidAnswer()) {
                    return false;
                }
            }
            if (questionLayout.getAnswer() != null) answeredQuestions += 1;
        }
        return answeredQuestions > 0;
    }
}
