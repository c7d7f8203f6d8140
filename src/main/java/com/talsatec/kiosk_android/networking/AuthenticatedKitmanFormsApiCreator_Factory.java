/*
 * Supplies AuthenticatedKitmanFormsApiCreator objects from four providers: the network URL
 * controller, the user session controller, the org/squad manager and the network helper. Each get
 * call asks all four providers in that order and passes the results to newInstance, which calls
 * the creator's constructor. This class keeps no creator between calls.
 */
package com.talsatec.kiosk_android.networking;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.common.INetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedKitmanFormsApiCreator_Factory implements Factory<AuthenticatedKitmanFormsApiCreator> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<IOrgSquadManager> orgSquadManagerProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Only stores the providers. No dependency is requested until get, so building this factory does
   * not construct any of them.
   */
  public AuthenticatedKitmanFormsApiCreator_Factory(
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
  public AuthenticatedKitmanFormsApiCreator get() {
    // Provider calls run left to right, so if an earlier provider throws, the later ones are never
    // asked.
    return newInstance(networkUrlControllerProvider.get(), userSessionControllerProvider.get(), orgSquadManagerProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, for building the factory without new.
   */
  public static AuthenticatedKitmanFormsApiCreator_Factory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new AuthenticatedKitmanFormsApiCreator_Factory(networkUrlControllerProvider, userSessionControllerProvider, orgSquadManagerProvider, networkHelperProvider);
  }

  /**
   * Skips the providers for callers that already hold the four dependencies. The parameter order
   * must match the creator's constructor.
   */
  public static AuthenticatedKitmanFormsApiCreator newInstance(
      NetworkUrlController networkUrlController, UserSessionController userSessionController,
      IOrgSquadManager orgSquadManager, INetworkHelper networkHelper) {
    return new AuthenticatedKitmanFormsApiCreator(networkUrlController, userSessionController, orgSquadManager, networkHelper);
  }
}
