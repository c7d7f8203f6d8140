/*
 * Maps the concrete OauthLauncher onto the IOauthLauncher interface for injection by fetching the
 * launcher from its Provider and passing it to NetworkModule.INSTANCE.getOauthLauncher.
 */
package com.talsatec.network.di;

import com.talsatec.network.launcher.IOauthLauncher;
import com.talsatec.network.launcher.OauthLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetOauthLauncherFactory implements Factory<IOauthLauncher> {
  private final Provider<OauthLauncher> oauthLauncherProvider;

  public NetworkModule_GetOauthLauncherFactory(Provider<OauthLauncher> oauthLauncherProvider) {
    this.oauthLauncherProvider = oauthLauncherProvider;
  }

  @Override
  public IOauthLauncher get() {
    // The provider is queried anew on each get().
    return getOauthLauncher(oauthLauncherProvider.get());
  }

  public static NetworkModule_GetOauthLauncherFactory create(
      Provider<OauthLauncher> oauthLauncherProvider) {
    return new NetworkModule_GetOauthLauncherFactory(oauthLauncherProvider);
  }

  public static IOauthLauncher getOauthLauncher(OauthLauncher oauthLauncher) {
    // checkNotNullFromProvides throws NullPointerException on a null launcher and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getOauthLauncher(oauthLauncher));
  }
}
