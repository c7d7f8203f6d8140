package com.talsatec.kiosk_android.legacy.forms.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talsatec.kiosk_android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ReportsActivity; field injection is hooked to context availability so it runs
 * before the subclass onCreate body.
 */
abstract class Hilt_ReportsActivity extends BaseActivity {

    private boolean injected = false;

    Hilt_ReportsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal(){
        // The listener fires when the context is attached, which is ahead of onCreate, so
        // userManager is set before onCreate reads it.
        addOnContextAvailableListener(new OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * This ensures the fields (that are pulled from the subclass, not this superclass)
     * get injected before the method in the subclass is called. If it was not in here,
     * and got called in <code>onCreate()</code>, the fields from the subclass
     * would be null
     */
    @Override
    protected void inject() {
        // The flag makes injection run at most once even if inject() is reached again.
        if (!injected) {
            injected = true;
            ((ReportsActivity_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectReportsActivity(UnsafeCasts.<ReportsActivity>unsafeCast(this));
        }
    }
}
