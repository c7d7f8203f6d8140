/*
 * Fills the injected fields of a ReportsActivity. injectMembers first sets the userManager and
 * logoutUseCase fields that BaseActivity declares, using the BaseActivity injector, and then sets
 * ReportsActivity's own userManager field. The two UserManager values come from separate
 * providers, so whether both fields hold the same object depends on how UserManager is bound.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.activity;

import com.talsatec.kiosk_android.base.BaseActivity_MembersInjector;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.usecase.LogoutUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
public final class ReportsActivity_MembersInjector implements MembersInjector<ReportsActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Supplies the userManager field declared in ReportsActivity, which is kept apart from the field
   * of the same name in BaseActivity.
   */
  private final Provider<UserManager> reportsUserManagerProvider;

  public ReportsActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserManager> reportsUserManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.reportsUserManagerProvider = reportsUserManagerProvider;
  }

  public static MembersInjector<ReportsActivity> create(
      Provider<UserManager> userManagerProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserManager> reportsUserManagerProvider) {
    return new ReportsActivity_MembersInjector(userManagerProvider, logoutUseCaseProvider, reportsUserManagerProvider);
  }

  @Override
  public void injectMembers(ReportsActivity instance) {
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Runs after the base-class fields are set, so the superclass state is filled before the
    // subclass field.
    injectUserManager(instance, reportsUserManagerProvider.get());
  }

  @InjectedFieldSignature("com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity.userManager")
  public static void injectUserManager(ReportsActivity instance, UserManager userManager) {
    // Writes the package-visible field directly, which is why the field in ReportsActivity cannot
    // be private.
    instance.userManager = userManager;
  }
}
