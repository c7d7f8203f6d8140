/*
 * Builds an AuthenticatedKitmanApiCreator for Dagger from four dependencies: the network URL
 * controller, the user session controller, the org squad manager and the network helper. The
 * constructor only stores the four providers, and nothing is resolved until get runs. Each get
 * resolves all four and forwards them to AppModule.Companion.getAuthenticatedKitmanApiCreator. The
 * returned creator is built from the current provider results and null-checked before it leaves
 * the factory.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.common.INetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory implements Factory<AuthenticatedKitmanApiCreator> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<IOrgSquadManager> orgSquadManagerProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * The parameter order here matches create and the static method. Callers of create rely on it.
   * Because the four provider types are distinct, swapping two of them fails to compile rather
   * than wiring the wrong dependency.
   */
  public AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.orgSquadManagerProvider = orgSquadManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public AuthenticatedKitmanApiCreator get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: URL
    // controller, session controller, squad manager, network helper. If one provider throws, the
    // later ones are never asked.
    return getAuthenticatedKitmanApiCreator(networkUrlControllerProvider.get(), userSessionControllerProvider.get(), orgSquadManagerProvider.get(), networkHelperProvider.get());
  }

  public static AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory(networkUrlControllerProvider, userSessionControllerProvider, orgSquadManagerProvider, networkHelperProvider);
  }

  public static AuthenticatedKitmanApiCreator getAuthenticatedKitmanApiCreator(
      NetworkUrlController networkUrlController, UserSessionController userSessionController,
      IOrgSquadManager orgSquadManager, INetworkHelper networkHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAuthenticatedKitmanApiCreator(networkUrlController, userSessionController, orgSquadManager, networkHelper));
  }
}
