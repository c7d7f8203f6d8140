/*
 * Turns an AuthenticatedKitmanApiCreator and the UserManager into the ApiProvider that consumers
 * inject to reach TalsaTecAPI. get resolves the creator first and the UserManager second, then
 * delegates to AppModule.Companion.getAuthenticatedKitmanApiProvider. The factory keeps no state
 * beyond its two providers.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ApiProvider of TalsaTecAPI keyed by User, built from the api creator and the
 * UserManager.
 */
public final class AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory implements Factory<ApiProvider<TalsaTecAPI, User>> {
  /**
   * This provider is resolved on every get. Which creator instance reaches the module method
   * therefore depends on how this provider is scoped.
   */
  private final Provider<AuthenticatedKitmanApiCreator> authenticatedKitmanApiCreatorProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory(
      Provider<AuthenticatedKitmanApiCreator> authenticatedKitmanApiCreatorProvider,
      Provider<UserManager> userManagerProvider) {
    this.authenticatedKitmanApiCreatorProvider = authenticatedKitmanApiCreatorProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ApiProvider<TalsaTecAPI, User> get() {
    return getAuthenticatedKitmanApiProvider(authenticatedKitmanApiCreatorProvider.get(), userManagerProvider.get());
  }

  public static AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory create(
      Provider<AuthenticatedKitmanApiCreator> authenticatedKitmanApiCreatorProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory(authenticatedKitmanApiCreatorProvider, userManagerProvider);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null ApiProvider is rejected
   * with a NullPointerException rather than injected.
   */
  public static ApiProvider<TalsaTecAPI, User> getAuthenticatedKitmanApiProvider(
      AuthenticatedKitmanApiCreator authenticatedKitmanApiCreator, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAuthenticatedKitmanApiProvider(authenticatedKitmanApiCreator, userManager));
  }
}
