/*
 * Base for AssessmentQuestionsActivity that runs dependency injection once a Context becomes
 * available. The constructor registers a listener that calls inject(), and the injected flag keeps
 * later calls from injecting a second time.
 */
package com.talsatec.kiosk_android.concussion.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talsatec.kiosk_android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AssessmentQuestionsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AssessmentQuestionsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting. The casts require this activity to be a
      // GeneratedComponentManagerHolder whose generatedComponent() implements
      // AssessmentQuestionsActivity_GeneratedInjector; otherwise a ClassCastException is thrown.
      injected = true;
      ((AssessmentQuestionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAssessmentQuestionsActivity(UnsafeCasts.<AssessmentQuestionsActivity>unsafeCast(this));
    }
  }
}
