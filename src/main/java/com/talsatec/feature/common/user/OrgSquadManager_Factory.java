/*
 * Produces OrgSquadManager objects for Dagger from three dependencies: a coroutine dispatcher,
 * SharedPreferences and an IUserManagerHandler. Each sits behind its own Provider, fixed at
 * construction by create or the public constructor, and is resolved only when get runs. get then
 * passes the three resolved values, in that order, to newInstance, which calls the OrgSquadManager
 * constructor.
 */
package com.talsatec.feature.common.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OrgSquadManager_Factory implements Factory<OrgSquadManager> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IUserManagerHandler> userManagerHandlerProvider;

  public OrgSquadManager_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IUserManagerHandler> userManagerHandlerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerHandlerProvider = userManagerHandlerProvider;
  }

  /**
   * Providers are resolved left to right (dispatcher, then preferences, then the user manager
   * handler), and a new OrgSquadManager is built on each call.
   */
  @Override
  public OrgSquadManager get() {
    return newInstance(dispatcherProvider.get(), sharedPreferencesProvider.get(), userManagerHandlerProvider.get());
  }

  public static OrgSquadManager_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IUserManagerHandler> userManagerHandlerProvider) {
    return new OrgSquadManager_Factory(dispatcherProvider, sharedPreferencesProvider, userManagerHandlerProvider);
  }

  public static OrgSquadManager newInstance(CoroutineDispatcher dispatcher,
      SharedPreferences sharedPreferences, IUserManagerHandler userManagerHandler) {
    return new OrgSquadManager(dispatcher, sharedPreferences, userManagerHandler);
  }
}
