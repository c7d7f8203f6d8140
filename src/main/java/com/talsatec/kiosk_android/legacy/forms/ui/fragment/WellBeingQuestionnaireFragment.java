/*
 * Shows a wellbeing questionnaire: general questions come first, then body-map indications
 * (stiffness, soreness, injury, pain) that the user adds as rows through a body map. When the
 * inherited questionnaire LiveData changes, the questions are sorted and split by group and
 * indication id. The general questions are shown, and each non-empty indication kind gets a
 * selector row that opens the body map through the Bridge. Local broadcasts from the body map then
 * add, update or remove IndicationQuestionLayout rows placed after the general questions, and
 * mIndicationCounter keeps getQuestionSize in step with them. After each change the options menu
 * is recomputed, and it is shown only when the base answers are valid and no indication repeats.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.talsatec.kiosk_android.legacy.forms.interfaze.Bridge;
import com.talsatec.resources.android.R;
import com.talsatec.views.common.report.bodymap.StiffnessReceiver;
import com.talsatec.views.common.report.interfaze.ReturnedQuestionnaireListener;
import com.talsatec.views.common.report.interfaze.WellbeingQuestionnaireContract;
import com.talsatec.views.common.report.layout.IndicationQuestionLayout;
import com.talsatec.views.common.report.model.Question;
import com.talsatec.views.common.report.model.Questionnaire;
import com.talsatec.views.common.utility.AlertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WellBeingQuestionnaireFragment extends QuestionnaireFragment implements WellbeingQuestionnaireContract.View, ReturnedQuestionnaireListener {

    public static final String TAG = "WellBeingQuestionnaireFragment";
    /**
     * Indication questions the body map may offer, filled by the show*Selector methods;
     * findIndication resolves broadcast ids against this list.
     */
    private List<Question> mIndications = new ArrayList<>();
    /**
     * Number of indication rows currently in the layout: raised by performAddStiffness, lowered by
     * removeStiffness and reset to zero by showStiffnessSelector.
     */
    private int mIndicationCounter;
    /**
     * Created lazily in registerReceivers and reused across later register and unregister cycles.
     */
    private StiffnessReceiver mStiffnessReceiver;

    public static WellBeingQuestionnaireFragment newInstance() {
        // Defaults to athlete id -1, an empty name, no template and a back action that returns
        // home.
        return newInstance(-1, "", null, Bridge.Action.BACK_TO_HOME);
    }

    public static WellBeingQuestionnaireFragment newInstance(final int athleteId,
                                                             final String athleteName,
                                                             final Integer templateID,
                                                             final Bridge.Action backAction) {
        WellBeingQuestionnaireFragment fragment = new WellBeingQuestionnaireFragment();
        Bundle bundle = createBundle(athleteId, athleteName, templateID, backAction);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is bound to this fragment's lifecycle. Questions are sorted by their
        // natural order before being split, so rows within each bucket keep that order. Passing
        // true keeps questions from groups that are not listed.
        mQuestionnaire.observe(this, new Observer<Questionnaire>() {
            @Override
            public void onChanged(Questionnaire questionnaire) {
                String warningAnswer = questionnaire.getWarningAnswer();
                List<Question> questions = questionnaire.getQuestions();
                Collections.sort(questions);
                manageQuestionnaireObtained(questions, true, warningAnswer);
            }
        });
    }

    /**
     * Splits the questions into buckets. Null questions and questions without a group are dropped.
     * Group 2 is divided by indication id; groups 1, 4 and 6 are always general; any other group
     * is general only when questionsVisibility is true.
     */
    protected void manageQuestionnaireObtained(List<Question> questions, Boolean questionsVisibility, String warningAnswer) {

        List<Question> injuries = new ArrayList<>();
        List<Question> generalQuestions = new ArrayList<>();
        List<Question> stiffnesses = new ArrayList<>();
        List<Question> sorenesses = new ArrayList<>();
        List<Question> pains = new ArrayList<>();

        for (Question question : questions) {
            if (question != null && question.getQuestionGroup() != null) {
                int questionGroupId = question.getQuestionGroup().getId();
                switch (questionGroupId) {
                    // group 2 holds body-map indications, sorted by indication type
                    case 2:
                        int indicationId = question.getIndicationId();
                        switch (indicationId) {
                            // Indication id 3 means injury, 2 soreness and 4 pain; any other id
                            // counts as stiffness. The selector types passed below use 3, 2 and 4
                            // for the same kinds and 1 for stiffness.
                            case 3:
                                injuries.add(question);
                                break;
                            case 2:
                                sorenesses.add(question);
                                break;
                            case 4:
                                pains.add(question);
                                break;
                            default:
                                stiffnesses.add(question);
                        }
                        break;
                    case 1:
                    case 4:
                    case 6:
                        generalQuestions.add(question);
                        break;
                    default:
                        if (questionsVisibility) {
                            generalQuestions.add(question);
                        } else {
                            // Skips a question from an unlisted group when visibility is off.
                            continue;
                        }
                }
            }
        }
        // Without at least one general question, onNoQuestionFound runs and no selector is shown,
        // even if indication questions exist.
        if (!generalQuestions.isEmpty()) {
            showQuestions(generalQuestions, warningAnswer);

            // The order matters: showStiffnessSelector clears mIndications and the counter, while
            // the other three selectors only append to the list.
            if (!stiffnesses.isEmpty()) {
                showStiffnessSelector(stiffnesses);
            }

            if (!sorenesses.isEmpty()) {
                showSorenessSelector(sorenesses);
            }

            if (!injuries.isEmpty()) {
                showInjurySelector(injuries);
            }

            if (!pains.isEmpty()) {
                showPainSelector(pains);
            }

        } else {
            onNoQuestionFound();
        }
    }


    @Override
    public String getTitle() {
        return " ";
    }

    @Override
    public void showStiffnessSelector(List<Question> indications) {
        // Clearing here drops indications and the row count left by an earlier questionnaire. The
        // soreness, injury and pain selectors rely on this having run first.
        mIndications.clear();
        mIndications.addAll(indications);
        mIndicationCounter = 0;

        mLayoutQuestionnaire.addView(createStiffnessSelectionLayout(R.string.questionnaire_report_stiffness, 1));
    }

    @Override
    public void showSorenessSelector(List<Question> indications) {
        mIndications.addAll(indications);
        mLayoutQuestionnaire.addView(createStiffnessSelectionLayout(R.string.questionnaire_report_soreness, 2));
    }

    @Override
    public void showInjurySelector(List<Question> indications) {
        mIndications.addAll(indications);
        mLayoutQuestionnaire.addView(createStiffnessSelectionLayout(R.string.questionnaire_report_injury, 3));
    }

    @Override
    public void showPainSelector(List<Question> indications) {
        mIndications.addAll(indications);
        mLayoutQuestionnaire.addView(createStiffnessSelectionLayout(R.string.questionnaire_report_pain, 4));
    }


    /**
     * Builds one tappable selector row. stringToll is the label resource, and typeStiffness is
     * handed to the Bridge so the body map opens for that kind. The row is inflated without
     * attaching it; the caller adds it.
     */
    private ViewGroup createStiffnessSelectionLayout(int stringToll, int typeStiffness) {

        ViewGroup layoutStiffnessSelector = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(com.talsatec.views.common.R.layout.layout_stiffness_selector, (ViewGroup) getView(), false);

        ((TextView) layoutStiffnessSelector.findViewById(com.talsatec.views.common.R.id.body_map_ailment))
                .setText(stringToll);

        layoutStiffnessSelector.setOnClickListener(v -> getBridge().showBodyMap(typeStiffness));

        return layoutStiffnessSelector;
    }

    @Override
    protected void registerReceivers() {
        super.registerReceivers();
        if (mStiffnessReceiver == null) {
            instantiateStiffnessReceiver();
        }

        // The receiver handles these four actions through the overridden methods in
        // instantiateStiffnessReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_stiffness");
        intentFilter.addAction("add_stiffness");
        intentFilter.addAction("remove_stiffness");
        intentFilter.addAction("show_stiffness_selector");

        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mStiffnessReceiver, intentFilter);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // Skips the call when the receiver was never created.
        if (mStiffnessReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(mStiffnessReceiver);
        }
    }

    private void instantiateStiffnessReceiver() {
        mStiffnessReceiver = new StiffnessReceiver() {

            @Override
            protected void updateStiffness(String targetIndication, int valueTarget,
                                           String sourceIndication, int valueSource, int indicationType) {
                // When the target equals the source, only the value changes: foundQuestion stays
                // null and the row keeps its question.
                Question foundQuestion = null;
                if (!targetIndication.equals(sourceIndication)) {
                    foundQuestion = findIndication(targetIndication, indicationType);
                }

                updateStiffnessLayout(sourceIndication, valueSource, foundQuestion, valueTarget);

                // The menu is refreshed before the duplicate warning, so a duplicate also hides it
                // through containsValidAnswers.
                setHasOptionsMenu(containsValidAnswers());
                notifyDuplicatedIndication(targetIndication, indicationType);
            }

            @Override
            protected void addStiffness(String targetIndication, int valueTarget, int indicationType) {
                // An id or type that is not in mIndications is ignored. Passing getQuestionSize()
                // as the position appends the new row after the last indication row.
                Question foundQuestion = findIndication(targetIndication, indicationType);
                if (foundQuestion != null) {
                    performAddStiffness(foundQuestion, valueTarget, getQuestionSize());
                }
            }

            @Override
            protected void removeStiffness(String sourceIndication) {
                IndicationQuestionLayout view = null;
                Question question = null;
                int value = -1;
                // Scans only the indication rows, from mQuestionsSize up to getQuestionSize(), and
                // stops at the first row whose question id matches.
                int index = mQuestionsSize;
                while (index < getQuestionSize()) {
                    view = (IndicationQuestionLayout) mLayoutQuestionnaire.getChildAt(index);

                    if (view != null && sourceIndication.equals(view.question.getId())) {
                        question = view.question;
                        value = view.getValue();
                        break;
                    }
                    index++;
                }

                // Nothing changes when no row matched. Otherwise the row's index and value are
                // passed on so that undo can restore it.
                if (index >= 0 && question != null) {
                    mLayoutQuestionnaire.removeViewAt(index);
                    mIndicationCounter--;

                    setHasOptionsMenu(containsValidAnswers());

                    notifyStiffnessRemoved(question, value, index);
                }
            }

            @Override
            protected void showStiffnessSelector(String targetIndication, int valueTarget, int indicationType) {
                // When the Bridge is null, the request is dropped.
                if (getBridge() != null) {
                    getBridge().showBodyMap(targetIndication, valueTarget, indicationType);
                }
            }
        };
    }

    /**
     * Inserts a row at position and counts it. Both addStiffness and the undo action use this
     * path, so each also refreshes the menu and checks for duplicates.
     */
    private void performAddStiffness(Question foundQuestion, int valueTarget, int position) {
        IndicationQuestionLayout view =
                new IndicationQuestionLayout(getContext(), foundQuestion, valueTarget, null);
        mLayoutQuestionnaire.addView(view, position);
        mIndicationCounter++;

        setHasOptionsMenu(containsValidAnswers());

        // Scrolls to the bottom after a delay equal to the remove_stiffness_duration resource,
        // once the new row is in place.
        mScrollViewQuestionnaire.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollViewQuestionnaire.fullScroll(View.FOCUS_DOWN);
            }
        }, getResources().getInteger(com.talsatec.views.common.R.integer.remove_stiffness_duration));

        notifyDuplicatedIndication(foundQuestion.getId(), foundQuestion.getIndicationId());
    }

    /**
     * Undo re-inserts the same question with its old value at its old index. For example, a row
     * removed from index 6 with value 3 comes back at index 6 with value 3, and the counter goes
     * back up.
     */
    private void notifyStiffnessRemoved(final Question foundQuestion, final int value, final int position) {
        Snackbar snackbar = Snackbar.make(
                mCoordinatorLayoutQuestionnaire,
                getString(R.string.message_stiffness_removed),
                Snackbar.LENGTH_LONG
        ).setAction(R.string.message_button_undo_stiffness_removal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performAddStiffness(foundQuestion, value, position);
            }
        });

        // Colours the undo action text yellow.
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Linear search by both id and indication type; returns the first match or null.
     */
    private Question findIndication(String targetIndication, int indicationType) {
        Question foundQuestion = null;
        for (Question question : mIndications) {
            if (question.getId().equals(targetIndication) && question.getIndicationId() == indicationType) {
                foundQuestion = question;
                break;
            }
        }
        return foundQuestion;
    }

    /**
     * Finds the first row whose id is sourceIndication. With no foundQuestion, only its value is
     * set. Otherwise the row is switched to foundQuestion, but only if indicationSourceValue is -1
     * (any value) or equals the row's value; a row that does not match is passed over and the scan
     * continues.
     */
    private void updateStiffnessLayout(String sourceIndication, int indicationSourceValue, Question foundQuestion, int valueTarget) {
        IndicationQuestionLayout view;
        int index = mQuestionsSize;
        while (index < getQuestionSize()) {
            view = (IndicationQuestionLayout) mLayoutQuestionnaire.getChildAt(index);
            if (view != null && sourceIndication.equals(view.question.getId())) {
                if (foundQuestion == null) {
                    view.setValue(valueTarget);
                    break;
                } else {
                    if (indicationSourceValue == -1 || view.getValue() == indicationSourceValue) {
                        view.updateStiffness(foundQuestion, valueTarget);
                        break;
                    }
                }
            }
            index++;
        }
    }

    /**
     * True as soon as any candidate indication appears in two or more rows. It checks every entry
     * of mIndications, so the cost grows with both the list and the row count.
     */
    private boolean hasDuplicateIndications() {
        boolean hasDuplicated = false;

        for (Question question : mIndications) {
            if (isDuplicated(question.getId(), question.getIndicationId())) {
                hasDuplicated = true;
                break;
            }
        }

        return hasDuplicated;
    }

    /**
     * Counts matching rows and returns at the second match. For example, rows (knee, 1), (knee,
     * 1), (knee, 2) give true for knee type 1 and false for knee type 2.
     */
    private boolean isDuplicated(String targetIndication, int indicationType) {
        boolean duplicateFound = false;
        int index = mQuestionsSize;
        IndicationQuestionLayout view;
        while (index < getQuestionSize()) {
            view = (IndicationQuestionLayout) mLayoutQuestionnaire.getChildAt(index);
            if (view != null && targetIndication.equals(view.question.getId()) && indicationType == view.question.getIndicationId()) {
                if (duplicateFound) {
                    return true;
                } else {
                    duplicateFound = true;
                }
            }
            index++;
        }
        return false;
    }

    @Override
    public String getLocalTag() {
        return TAG;
    }

    @Override
    protected int getQuestionSize() {
        // Extends the inherited count with the indication rows, so the scans above and the add
        // position cover them.
        return super.getQuestionSize() + mIndicationCounter;
    }

    @Override
    protected boolean containsValidAnswers() {
        // Answers are valid only when the inherited check passes and no indication appears twice
        // with the same type.
        return super.containsValidAnswers() && !hasDuplicateIndications();
    }

    @Override
    public void onQuestionnaireReturned(Questionnaire questionnaire) {
        // Only logs the returned questionnaire.
        Log.d(TAG, "onQuestionnaireReturned: Questionnaire returned: " + questionnaire);
    }

    /**
     * Broadcasts a single-line toast, with the indication id formatted into the message, when that
     * indication already appears in two rows.
     */
    private void notifyDuplicatedIndication(String targetIndication, int indicationType) {
        if (isDuplicated(targetIndication, indicationType)) {
            AlertUtils.INSTANCE.broadcastToastAlertSingleLineIntent(getContext(),
                    String.format(getString(R.string.alert_duplicated_stiffness), targetIndication));
        }
    }
}
