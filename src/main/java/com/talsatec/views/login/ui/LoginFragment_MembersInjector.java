/*
 * Fills the two injectable fields of a LoginFragment from Dagger providers. The constructor or
 * create stores one provider per dependency. injectMembers then pulls a value from each provider
 * and hands it to a static setter, which writes the field directly.
 */
package com.talsatec.views.login.ui;

import com.talsatec.network.launcher.IOauthLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<IOauthLauncher> oauthLauncherProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public LoginFragment_MembersInjector(Provider<IOauthLauncher> oauthLauncherProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.oauthLauncherProvider = oauthLauncherProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<IOauthLauncher> oauthLauncherProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new LoginFragment_MembersInjector(oauthLauncherProvider, authorizationServiceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each call asks the provider again, so the binding's scope decides whether fragments share an
    // instance; the launcher is set before the authorization service.
    injectOauthLauncher(instance, oauthLauncherProvider.get());
    injectAuthorizationService(instance, authorizationServiceProvider.get());
  }

  // Static so callers can set the field without an injector instance; the field must be visible
  // from this package.
  public static void injectOauthLauncher(LoginFragment instance, IOauthLauncher oauthLauncher) {
    instance.oauthLauncher = oauthLauncher;
  }

  public static void injectAuthorizationService(LoginFragment instance,
      AuthorizationService authorizationService) {
    instance.authorizationService = authorizationService;
  }
}
