/*
 * Builds the UnauthorizedUserApiCreator for injection from three inputs, a NetworkUrlController, a
 * UserSessionController and an INetworkHelper, each behind its own Provider. get() resolves all
 * three and passes them to NetworkModule.INSTANCE.getUnauthorizedUserApiCreator, and a null result
 * is rejected with NullPointerException.
 */
package com.talsatec.network.di;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.common.INetworkHelper;
import com.talsatec.network.provider.UnauthorizedUserApiCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetUnauthorizedUserApiCreatorFactory implements Factory<UnauthorizedUserApiCreator> {
  /**
   * Provider fields are final and set once, and the factory may serve many get() calls from them.
   */
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  public NetworkModule_GetUnauthorizedUserApiCreatorFactory(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public UnauthorizedUserApiCreator get() {
    // Providers are resolved left to right in constructor order: URL controller, then session
    // controller, then network helper. A provider that throws stops the later ones from being
    // resolved.
    return getUnauthorizedUserApiCreator(networkUrlControllerProvider.get(), userSessionControllerProvider.get(), networkHelperProvider.get());
  }

  public static NetworkModule_GetUnauthorizedUserApiCreatorFactory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new NetworkModule_GetUnauthorizedUserApiCreatorFactory(networkUrlControllerProvider, userSessionControllerProvider, networkHelperProvider);
  }

  /**
   * Static form for callers that already hold all three objects; the argument order mirrors the
   * module method.
   */
  public static UnauthorizedUserApiCreator getUnauthorizedUserApiCreator(
      NetworkUrlController networkUrlController, UserSessionController userSessionController,
      INetworkHelper networkHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getUnauthorizedUserApiCreator(networkUrlController, userSessionController, networkHelper));
  }
}
