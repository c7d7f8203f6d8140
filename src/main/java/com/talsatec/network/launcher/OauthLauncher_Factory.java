/*
 * Builds OauthLauncher objects for Dagger by holding a Provider of IAppResourceProvider and, on
 * each get(), resolving it and passing the result to the constructor through newInstance.
 */
package com.talsatec.network.launcher;

import com.talsatec.data.common.provider.IAppResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OauthLauncher_Factory implements Factory<OauthLauncher> {
  private final Provider<IAppResourceProvider> appResourceProvider;

  public OauthLauncher_Factory(Provider<IAppResourceProvider> appResourceProvider) {
    this.appResourceProvider = appResourceProvider;
  }

  @Override
  public OauthLauncher get() {
    // Each call constructs a new OauthLauncher; the factory keeps no built instance.
    return newInstance(appResourceProvider.get());
  }

  public static OauthLauncher_Factory create(
      Provider<IAppResourceProvider> appResourceProvider) {
    return new OauthLauncher_Factory(appResourceProvider);
  }

  public static OauthLauncher newInstance(IAppResourceProvider appResourceProvider) {
    return new OauthLauncher(appResourceProvider);
  }
}
