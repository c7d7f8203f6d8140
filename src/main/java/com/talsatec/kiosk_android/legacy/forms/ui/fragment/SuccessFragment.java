/*
 * Shows the result of a questionnaire submission and then closes the host activity.
 * animateSuccessTick either shows a warning panel with an understand button or plays the success
 * tick at once. The button fades the panel out over 500 ms, hides it and then plays the tick. When
 * the tick animation ends, didAnimateSuccessTick sets RESULT_OK with an empty Intent on the
 * activity and finishes it. The views bound in onViewCreated must exist before animateSuccessTick
 * is called.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsatec.views.common.R;
import com.talsatec.views.common.databinding.FragmentSubmissionSuccessBinding;
import com.talsatec.views.common.report.interfaze.SuccessFragmentListener;

public class SuccessFragment extends LegacyBaseFragment implements SuccessFragmentListener {

    public static final String TAG = "SuccessFragment";

    /**
     * Set in onAttach and used to load the tick animation.
     */
    private Context mContext;
    protected ImageView successTickIV;
    protected LinearLayout mWarningView;
    protected TextView mWarningTextView;
    protected Button mUnderstandButton;

    private FragmentSubmissionSuccessBinding binding;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public SuccessFragment() {
    }

    public static SuccessFragment newInstance() {
        return new SuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSubmissionSuccessBinding.inflate(inflater, container, false);

        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.successTickIV = binding.fragmentSuccessTickIv;
        this.mWarningView = binding.fragmentSuccessWaningView;
        this.mWarningTextView = binding.fragmentSuccessWarningTextview;

        this.mUnderstandButton = binding.fragmentSuccessUnderstandButton;
        this.mUnderstandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop the warning view
                Animation animation = new AlphaAnimation((float) 1.0, (float) 0.0);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mWarningView.setVisibility(View.GONE);

                        // Show the animation tick
                        showAnimationTick();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mWarningView.startAnimation(animation);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach, which also picks up the Bridge in the base class.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getLocalTag() {
        return TAG;
    }

    @Override
    public void animateSuccessTick(String warningMessage) {
        // Null and empty messages both skip the warning panel.
        if (warningMessage != null && !warningMessage.isEmpty()) {
            showWarningView(warningMessage);
        } else {
            showAnimationTick();
        }
    }

    /**
     * The tick waits for the understand button; it starts only after the button is pressed.
     */
    private void showWarningView(String warningMessage) {
        mWarningTextView.setText(warningMessage);

        // Show the view
        mWarningView.setVisibility(View.VISIBLE);
    }

    private void showAnimationTick() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.success_tick);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                didAnimateSuccessTick();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // With no bound view the tick is skipped, so didAnimateSuccessTick never runs and the
        // activity stays open.
        if (this.successTickIV != null) {
            this.successTickIV.setVisibility(View.VISIBLE);
            this.successTickIV.startAnimation(animation);
        }
    }

    @Override
    public void didAnimateSuccessTick() {
        // The host receives RESULT_OK with an Intent that carries no extras, and then finishes.
        Intent returnIntent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }
}
