/*
 * Builds the FeatureFlagManager by forwarding the Application, the NetworkUrlController and a
 * LaunchDarklyBuilder to AppModule.Companion.getFeatureFlagManager. The constructor and create
 * just capture the three providers. get resolves them in declaration order and delegates. Because
 * nothing is cached here, each get call asks the module method for a manager again, and a null
 * result is rejected.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.featureflag.FeatureFlagManager;
import com.talsatec.network.featureflag.LaunchDarklyBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetFeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  /**
   * The LaunchDarklyBuilder comes through its own provider, so it is obtained only when get runs,
   * not when this factory is built.
   */
  private final Provider<LaunchDarklyBuilder> launchDarklyBuilderProvider;

  public AppModule_Companion_GetFeatureFlagManagerFactory(
      Provider<Application> applicationProvider,
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<LaunchDarklyBuilder> launchDarklyBuilderProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.launchDarklyBuilderProvider = launchDarklyBuilderProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // The Application is resolved first, then the URL controller, then the builder. An exception
    // from an earlier provider leaves the later ones unasked.
    return getFeatureFlagManager(applicationProvider.get(), networkUrlControllerProvider.get(), launchDarklyBuilderProvider.get());
  }

  public static AppModule_Companion_GetFeatureFlagManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<LaunchDarklyBuilder> launchDarklyBuilderProvider) {
    return new AppModule_Companion_GetFeatureFlagManagerFactory(applicationProvider, networkUrlControllerProvider, launchDarklyBuilderProvider);
  }

  public static FeatureFlagManager getFeatureFlagManager(Application application,
      NetworkUrlController networkUrlController, LaunchDarklyBuilder launchDarklyBuilder) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getFeatureFlagManager(application, networkUrlController, launchDarklyBuilder));
  }
}
