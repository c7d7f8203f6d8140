/*
 * Supplies the UserManager from six inputs: a CoroutineDispatcher, the AppDatabaseController, the
 * UserSessionController, the FeatureFlagManager and the sign-in and log-out analytics use cases.
 * Each is taken from its provider only when get() runs, in the order the constructor lists them,
 * and all six go straight to AppModule.Companion.getUserManager. The static getUserManager lets
 * callers that already hold the six objects skip the providers, while create() does the same as
 * the constructor. A null from the module method surfaces as a NullPointerException rather than a
 * null UserManager.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.data.common.AppDatabaseController;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.analytics.usecase.LogOutUserAnalyticsUseCase;
import com.talsatec.network.analytics.usecase.SignInUserAnalyticsUseCase;
import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_Companion_GetUserManagerFactory implements Factory<UserManager> {
  /**
   * The field is named for IO, but the type only requires a CoroutineDispatcher. Which dispatcher
   * arrives is fixed by the provider passed to the constructor or create().
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AppDatabaseController> appDatabaseControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<SignInUserAnalyticsUseCase> signInUserAnalyticsUseCaseProvider;

  private final Provider<LogOutUserAnalyticsUseCase> logOutUserAnalyticsUseCaseProvider;

  public AppModule_Companion_GetUserManagerFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AppDatabaseController> appDatabaseControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SignInUserAnalyticsUseCase> signInUserAnalyticsUseCaseProvider,
      Provider<LogOutUserAnalyticsUseCase> logOutUserAnalyticsUseCaseProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appDatabaseControllerProvider = appDatabaseControllerProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.signInUserAnalyticsUseCaseProvider = signInUserAnalyticsUseCaseProvider;
    this.logOutUserAnalyticsUseCaseProvider = logOutUserAnalyticsUseCaseProvider;
  }

  @Override
  public UserManager get() {
    // Providers are read left to right. A failure in either analytics provider therefore occurs
    // after the database, session and feature flag objects have already been fetched, and no
    // UserManager is built.
    return getUserManager(ioDispatcherProvider.get(), appDatabaseControllerProvider.get(), userSessionControllerProvider.get(), featureFlagManagerProvider.get(), signInUserAnalyticsUseCaseProvider.get(), logOutUserAnalyticsUseCaseProvider.get());
  }

  public static AppModule_Companion_GetUserManagerFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AppDatabaseController> appDatabaseControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SignInUserAnalyticsUseCase> signInUserAnalyticsUseCaseProvider,
      Provider<LogOutUserAnalyticsUseCase> logOutUserAnalyticsUseCaseProvider) {
    return new AppModule_Companion_GetUserManagerFactory(ioDispatcherProvider, appDatabaseControllerProvider, userSessionControllerProvider, featureFlagManagerProvider, signInUserAnalyticsUseCaseProvider, logOutUserAnalyticsUseCaseProvider);
  }

  public static UserManager getUserManager(CoroutineDispatcher ioDispatcher,
      AppDatabaseController appDatabaseController, UserSessionController userSessionController,
      FeatureFlagManager featureFlagManager,
      SignInUserAnalyticsUseCase signInUserAnalyticsUseCase,
      LogOutUserAnalyticsUseCase logOutUserAnalyticsUseCase) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getUserManager(ioDispatcher, appDatabaseController, userSessionController, featureFlagManager, signInUserAnalyticsUseCase, logOutUserAnalyticsUseCase));
  }
}
