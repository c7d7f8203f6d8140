/*
 * Builds EntryViewModel instances from a UserManager and a StoreGraphQlUserPermissionsUseCase.
 * get() resolves both providers and calls newInstance, which invokes the constructor directly;
 * unlike the module factories, there is no null check, because a constructor cannot return null.
 */
package com.talsatec.kiosk_android.entry;

import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.usecase.StoreGraphQlUserPermissionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreGraphQlUserPermissionsUseCase> storeGraphQlUserPermissionsUseCaseProvider;

  public EntryViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<StoreGraphQlUserPermissionsUseCase> storeGraphQlUserPermissionsUseCaseProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storeGraphQlUserPermissionsUseCaseProvider = storeGraphQlUserPermissionsUseCaseProvider;
  }

  @Override
  public EntryViewModel get() {
    // No caching here: each call constructs a separate EntryViewModel, though the providers may
    // hand back shared dependencies.
    return newInstance(userManagerProvider.get(), storeGraphQlUserPermissionsUseCaseProvider.get());
  }

  public static EntryViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<StoreGraphQlUserPermissionsUseCase> storeGraphQlUserPermissionsUseCaseProvider) {
    return new EntryViewModel_Factory(userManagerProvider, storeGraphQlUserPermissionsUseCaseProvider);
  }

  /**
   * Argument order follows the EntryViewModel constructor: user manager first, then the
   * permissions use case.
   */
  public static EntryViewModel newInstance(UserManager userManager,
      StoreGraphQlUserPermissionsUseCase storeGraphQlUserPermissionsUseCase) {
    return new EntryViewModel(userManager, storeGraphQlUserPermissionsUseCase);
  }
}
