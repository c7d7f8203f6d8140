/*
 * Sets the userManager and logoutUseCase fields on a BaseActivity. injectMembers takes one value
 * from each provider and writes it through the matching static helper. Each helper assigns one
 * field directly and can also be called alone.
 */
package com.talsatec.kiosk_android.base;

import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.usecase.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public BaseActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.userManagerProvider = userManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UserManager> userManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new BaseActivity_MembersInjector(userManagerProvider, logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The user manager is set before the logout use case. Each value is fetched just before its
    // own assignment, so if a provider throws, the fields after it stay unset.
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogoutUseCase(BaseActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
