/*
 * Injects MainActivity's fields through the activity's component. The constructor registers a
 * listener, and when the context becomes available that listener calls inject, which fetches the
 * MainActivity injector and runs it once.
 */
package com.talsatec.kiosk_android.main.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MainActivity once its context becomes available.
 */
public abstract class Hilt_MainActivity extends V2SimpleActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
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
    // The flag keeps a second context-available callback from injecting the fields again.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
