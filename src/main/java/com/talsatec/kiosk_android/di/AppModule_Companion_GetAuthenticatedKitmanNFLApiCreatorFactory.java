/*
 * Supplies the AuthenticatedKitmanFormsApiCreator binding by resolving four providers and passing
 * them to AppModule.Companion.getAuthenticatedKitmanNFLApiCreator. The constructor and create only
 * capture providers, and no dependency is obtained until get is called. Each get resolves the
 * providers afresh and asks the module method for a new creator. The result is null-checked before
 * it is returned.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.common.INetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory whose method name says NFL but whose bound type is AuthenticatedKitmanFormsApiCreator;
 * it takes the same four dependencies as the TalsaTecAPI creator factory, which is easy to
 * confuse when editing either one.
 */
public final class AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory implements Factory<AuthenticatedKitmanFormsApiCreator> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<IOrgSquadManager> orgSquadManagerProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * The factory takes providers rather than instances. Building the factory therefore does not
   * force the network, session or squad dependencies to be created.
   */
  public AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory(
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
    // Arguments are evaluated left to right, so the URL controller is obtained first and the
    // network helper last. An exception from one provider leaves the later ones unasked.
    return getAuthenticatedKitmanNFLApiCreator(networkUrlControllerProvider.get(), userSessionControllerProvider.get(), orgSquadManagerProvider.get(), networkHelperProvider.get());
  }

  public static AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory(networkUrlControllerProvider, userSessionControllerProvider, orgSquadManagerProvider, networkHelperProvider);
  }

  /**
   * Public and static, so the same construction path can be called with ready instances, bypassing
   * the providers. It still rejects a null result with a NullPointerException.
   */
  public static AuthenticatedKitmanFormsApiCreator getAuthenticatedKitmanNFLApiCreator(
      NetworkUrlController networkUrlController, UserSessionController userSessionController,
      IOrgSquadManager orgSquadManager, INetworkHelper networkHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAuthenticatedKitmanNFLApiCreator(networkUrlController, userSessionController, orgSquadManager, networkHelper));
  }
}
