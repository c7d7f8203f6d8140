/*
 * Supplies NetworkHelper objects built from an Android Context and a UserSessionController, each
 * read from its provider on every get call. newInstance always uses new, so every get call
 * constructs a separate helper.
 */
package com.talsatec.kiosk_android.networking;

import android.content.Context;

import com.talsatec.data.common.login.UserSessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkHelper_Factory implements Factory<NetworkHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  public NetworkHelper_Factory(Provider<Context> contextProvider,
      Provider<UserSessionController> userSessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
  }

  @Override
  public NetworkHelper get() {
    // The Context is requested before the session controller.
    return newInstance(contextProvider.get(), userSessionControllerProvider.get());
  }

  public static NetworkHelper_Factory create(Provider<Context> contextProvider,
      Provider<UserSessionController> userSessionControllerProvider) {
    return new NetworkHelper_Factory(contextProvider, userSessionControllerProvider);
  }

  /**
   * Direct construction path used by get, and callers already holding both objects can call it
   * themselves.
   */
  public static NetworkHelper newInstance(Context context,
      UserSessionController userSessionController) {
    return new NetworkHelper(context, userSessionController);
  }
}
