/*
 * Fills a MainActivity's dependency fields from four Dagger providers. The constructor only stores
 * the providers, and injectMembers calls get() on each one at injection time. Whether that returns
 * a shared or a new object depends on each provider's binding. The user manager and logout use
 * case are set through the base activity's static helpers, while the URL controller and session
 * controller are assigned directly to MainActivity's own fields.
 */
package com.talsatec.kiosk_android.main.activity;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.kiosk_android.base.BaseActivity_MembersInjector;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.usecase.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  public MainActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
  }

  /**
   * Static entry point that wraps the four providers without resolving any of them; nothing is
   * fetched until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(Provider<UserManager> userManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider) {
    return new MainActivity_MembersInjector(userManagerProvider, logoutUseCaseProvider, networkUrlControllerProvider, userSessionControllerProvider);
  }

  /**
   * Base-class fields are set first, then the MainActivity fields. If a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectNetworkUrlController(instance, networkUrlControllerProvider.get());
    injectUserSessionController(instance, userSessionControllerProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity must expose it to this package. Being public and
   * static, it can also set the field with a ready value and no provider.
   */
  public static void injectNetworkUrlController(MainActivity instance,
      NetworkUrlController networkUrlController) {
    instance.networkUrlController = networkUrlController;
  }

  /**
   * Same direct assignment as above, for the session controller field.
   */
  public static void injectUserSessionController(MainActivity instance,
      UserSessionController userSessionController) {
    instance.userSessionController = userSessionController;
  }
}
