/*
 * Base for GameListActivity that runs its member injection once the activity's context becomes
 * available. The constructor registers a listener, and the listener's callback calls inject().
 * inject() takes the component this activity holds, casts it to the GameListActivity injector and
 * runs it on this instance. The injected flag limits this to once per instance.
 */
package com.talsatec.kiosk_android.medicalforms.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talsatec.kiosk_android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameListActivity extends BaseActivity {
  /**
   * Guards against repeated injection; once set to true it is never reset.
   */
  private boolean injected = false;

  Hilt_GameListActivity() {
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

  /**
   * Assumes the concrete activity implements GeneratedComponentManagerHolder and is a
   * GameListActivity; otherwise the casts throw ClassCastException.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any call to inject() that happens while injection is running does
      // nothing.
      injected = true;
      ((GameListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectGameListActivity(UnsafeCasts.<GameListActivity>unsafeCast(this));
    }
  }
}
