/*
 * Builds UserManager objects for Dagger from six providers, covering the dispatcher, the database
 * and session controllers, the feature-flag manager and the two analytics use cases. create() and
 * the constructor only store the providers. get() resolves all six and passes them to newInstance,
 * the one call site of UserManager's constructor. The resulting UserManager is what the
 * UserManagerHandler and UserManagerLogin factories take as their sole dependency.
 */
package com.talsatec.kiosk_android.login.data;

import com.talsatec.data.common.AppDatabaseController;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.network.analytics.usecase.LogOutUserAnalyticsUseCase;
import com.talsatec.network.analytics.usecase.SignInUserAnalyticsUseCase;
import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppDatabaseController> appDatabaseControllerProvider;

  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<SignInUserAnalyticsUseCase> signInUserAnalyticsUseCaseProvider;

  private final Provider<LogOutUserAnalyticsUseCase> logOutUserAnalyticsUseCaseProvider;

  /**
   * The six parameters all have different types, so passing them in the wrong order to this
   * constructor or to create() fails to compile instead of wiring the wrong dependency.
   */
  public UserManager_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppDatabaseController> appDatabaseControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SignInUserAnalyticsUseCase> signInUserAnalyticsUseCaseProvider,
      Provider<LogOutUserAnalyticsUseCase> logOutUserAnalyticsUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appDatabaseControllerProvider = appDatabaseControllerProvider;
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.signInUserAnalyticsUseCaseProvider = signInUserAnalyticsUseCaseProvider;
    this.logOutUserAnalyticsUseCaseProvider = logOutUserAnalyticsUseCaseProvider;
  }

  @Override
  public UserManager get() {
    // Every provider is resolved on each call, in constructor-parameter order. If one of them
    // throws, no UserManager is built and the objects already resolved are dropped.
    return newInstance(dispatcherProvider.get(), appDatabaseControllerProvider.get(), userSessionControllerProvider.get(), featureFlagManagerProvider.get(), signInUserAnalyticsUseCaseProvider.get(), logOutUserAnalyticsUseCaseProvider.get());
  }

  public static UserManager_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppDatabaseController> appDatabaseControllerProvider,
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SignInUserAnalyticsUseCase> signInUserAnalyticsUseCaseProvider,
      Provider<LogOutUserAnalyticsUseCase> logOutUserAnalyticsUseCaseProvider) {
    return new UserManager_Factory(dispatcherProvider, appDatabaseControllerProvider, userSessionControllerProvider, featureFlagManagerProvider, signInUserAnalyticsUseCaseProvider, logOutUserAnalyticsUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so code outside Dagger can construct a UserManager
   * directly without going through any provider.
   */
  public static UserManager newInstance(CoroutineDispatcher dispatcher,
      AppDatabaseController appDatabaseController, UserSessionController userSessionController,
      FeatureFlagManager featureFlagManager,
      SignInUserAnalyticsUseCase signInUserAnalyticsUseCase,
      LogOutUserAnalyticsUseCase logOutUserAnalyticsUseCase) {
    return new UserManager(dispatcher, appDatabaseController, userSessionController, featureFlagManager, signInUserAnalyticsUseCase, logOutUserAnalyticsUseCase);
  }
}
