/*
 * Supplies the NetworkUrlController from the Application and an IAppSettingsDataStore, both read
 * only when get() runs, through AppModule.Companion.getNetworkUrlController. A controller of this
 * type is an input to both the LogInKitmanApiCreator factory and the ApiProvider<TalsaTecAPI,
 * String> factory, so building either through its providers may call get() here.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.data.common.settings.datastore.IAppSettingsDataStore;
import com.talsatec.network.NetworkUrlController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetNetworkUrlControllerFactory implements Factory<NetworkUrlController> {
  private final Provider<Application> applicationProvider;

  private final Provider<IAppSettingsDataStore> appSettingsDataStoreProvider;

  public AppModule_Companion_GetNetworkUrlControllerFactory(
      Provider<Application> applicationProvider,
      Provider<IAppSettingsDataStore> appSettingsDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.appSettingsDataStoreProvider = appSettingsDataStoreProvider;
  }

  @Override
  public NetworkUrlController get() {
    // The Application is fetched before the settings store. Each call runs the module method
    // again, and a null result is rejected by checkNotNullFromProvides.
    return getNetworkUrlController(applicationProvider.get(), appSettingsDataStoreProvider.get());
  }

  public static AppModule_Companion_GetNetworkUrlControllerFactory create(
      Provider<Application> applicationProvider,
      Provider<IAppSettingsDataStore> appSettingsDataStoreProvider) {
    return new AppModule_Companion_GetNetworkUrlControllerFactory(applicationProvider, appSettingsDataStoreProvider);
  }

  public static NetworkUrlController getNetworkUrlController(Application application,
      IAppSettingsDataStore appSettingsDataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getNetworkUrlController(application, appSettingsDataStore));
  }
}
