/*
 * Creates GraphQlInterceptor instances by calling its constructor directly rather than going
 * through a module method. get() pulls a NetworkUrlController, a UserSessionController and an
 * INetworkHelper from their providers and passes them to newInstance. Every call therefore yields
 * a new interceptor.
 */
package com.talsatec.network.interceptor;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.common.INetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQlInterceptor_Factory implements Factory<GraphQlInterceptor> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Stores providers only, so none of the three dependencies is created until get() runs.
   */
  public GraphQlInterceptor_Factory(Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public GraphQlInterceptor get() {
    // Dependencies are resolved in constructor order: URL controller first, then session
    // controller, then network helper.
    return newInstance(networkUrlControllerProvider.get(), userSessionControllerProvider.get(), networkHelperProvider.get());
  }

  public static GraphQlInterceptor_Factory create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new GraphQlInterceptor_Factory(networkUrlControllerProvider, userSessionControllerProvider, networkHelperProvider);
  }

  /**
   * Unlike the module-backed factories, no null check is applied here, because a constructor call
   * cannot return null.
   */
  public static GraphQlInterceptor newInstance(NetworkUrlController networkUrlController,
      UserSessionController userSessionController, INetworkHelper networkHelper) {
    return new GraphQlInterceptor(networkUrlController, userSessionController, networkHelper);
  }
}
