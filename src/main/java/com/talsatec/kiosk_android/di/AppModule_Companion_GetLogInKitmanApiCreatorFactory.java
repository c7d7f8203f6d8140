/*
 * Supplies the LogInKitmanApiCreator by combining a NetworkUrlController and an INetworkHelper,
 * both fetched from their providers on each get() and passed to
 * AppModule.Companion.getLogInKitmanApiCreator. A creator of this type is one of the two inputs of
 * the ApiProvider<TalsaTecAPI, String> factory in this package.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.common.INetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetLogInKitmanApiCreatorFactory implements Factory<LogInKitmanApiCreator> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  public AppModule_Companion_GetLogInKitmanApiCreatorFactory(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public LogInKitmanApiCreator get() {
    // The URL controller is fetched before the network helper because arguments are evaluated left
    // to right. If either provider throws, no creator is built.
    return getLogInKitmanApiCreator(networkUrlControllerProvider.get(), networkHelperProvider.get());
  }

  public static AppModule_Companion_GetLogInKitmanApiCreatorFactory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new AppModule_Companion_GetLogInKitmanApiCreatorFactory(networkUrlControllerProvider, networkHelperProvider);
  }

  public static LogInKitmanApiCreator getLogInKitmanApiCreator(
      NetworkUrlController networkUrlController, INetworkHelper networkHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getLogInKitmanApiCreator(networkUrlController, networkHelper));
  }
}
