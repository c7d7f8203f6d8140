/*
 * Base class for the legacy form fragments. It reads an optional athlete id and name from the
 * arguments built by createBundle and turns on the options menu. On attach it keeps the host
 * activity as a Bridge for subclasses. mAthleteId stays null when no id was passed, so callers
 * test it for null rather than comparing it with NO_ATHLETE_ID.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.talsatec.kiosk_android.base.BaseActivity;
import com.talsatec.kiosk_android.legacy.forms.interfaze.Bridge;

public abstract class LegacyBaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    // Constants
    protected static final String BUNDLE_KEY_ATHLETE_ID = "athlete_id";
    protected static final String BUNDLE_KEY_ATHLETE_NAME = "athlete_name";
    /**
     * Default used when reading the id; an argument equal to this value is treated the same as
     * having no athlete.
     */
    protected static final int NO_ATHLETE_ID = -1;

    // Vars
    private Bridge mBridge;
    private String mAthleteName;
    /**
     * Null means no athlete; only onCreate sets it, and only from an argument that differs from
     * the sentinel.
     */
    public Integer mAthleteId = null;

    public abstract String getTitle();
    public void performActionBeforeOnBack() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reading with the sentinel as default means a missing key and an explicit -1 both
            // leave mAthleteId null.
            if (getArguments().getInt(BUNDLE_KEY_ATHLETE_ID, NO_ATHLETE_ID) != NO_ATHLETE_ID) {
                this.mAthleteId = getArguments().getInt(BUNDLE_KEY_ATHLETE_ID, NO_ATHLETE_ID);
            }
            mAthleteName = getArguments().getString(BUNDLE_KEY_ATHLETE_NAME);
        }

        setHasOptionsMenu(true);
    }

    public abstract String getLocalTag();

    protected static Bundle createBundle(int athleteId, String athleteName) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_ATHLETE_ID, athleteId);
        args.putString(BUNDLE_KEY_ATHLETE_NAME, athleteName);

        return args;
    }

    /**
     * True when the fragment is detached; otherwise the host decides, and the host must be a
     * BaseActivity or the cast throws.
     */
    protected boolean cancelCallback(Activity activity) {
        return isDetached() || ((BaseActivity) requireActivity()).cancelCallback(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host doesn't implement Bridge, this only logs, mBridge stays unset and getBridge
        // returns null.
        try {
            mBridge = (Bridge) getActivity();
        } catch (ClassCastException e) {
            Log.d(TAG, "onAttach: ClassCastException - " + e.getMessage());
        }
    }

    protected Bridge getBridge(){
        return mBridge;
    }

    public Integer getAthleteId() {
        return mAthleteId;
    }

    protected String getAthleteName() {
        return mAthleteName;
    }
}
