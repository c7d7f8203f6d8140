/*
 * Supplies a GetDataSourceChoicesUseCase assembled by the UseCaseModule singleton from a
 * CoroutineDispatcher and an IFormsStore. Both providers are read afresh on each get() and passed,
 * dispatcher first, to the static helper, which forwards them to the module and throws if it
 * returns null.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.feature.forms.data.network.IFormsStore;
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_GetDataSourceChoicesUseCaseFactory implements Factory<GetDataSourceChoicesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IFormsStore> formsStoreProvider;

  public UseCaseModule_GetDataSourceChoicesUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IFormsStore> formsStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.formsStoreProvider = formsStoreProvider;
  }

  @Override
  public GetDataSourceChoicesUseCase get() {
    // Providers are resolved only at call time, so whether the dispatcher and store are shared
    // depends on their own bindings, not on this factory.
    return getDataSourceChoicesUseCase(dispatcherProvider.get(), formsStoreProvider.get());
  }

  public static UseCaseModule_GetDataSourceChoicesUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IFormsStore> formsStoreProvider) {
    return new UseCaseModule_GetDataSourceChoicesUseCaseFactory(dispatcherProvider, formsStoreProvider);
  }

  public static GetDataSourceChoicesUseCase getDataSourceChoicesUseCase(
      CoroutineDispatcher dispatcher, IFormsStore formsStore) {
    // UseCaseModule.INSTANCE is the single instance of a Kotlin object, so no module object is
    // stored here, unlike the LocalFeatureFlagsModule factories.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.getDataSourceChoicesUseCase(dispatcher, formsStore));
  }
}
