/*
 * Assembles GetSquadsWithFormStatusUseCase from five dependencies: a CoroutineDispatcher,
 * LocalFormFeatureFlags, GetFormStatusUseCase, AthletesStore and StringResourcesUtil. Each arrives
 * through its own Provider and stays in a field until get runs. get then resolves all five, left
 * to right, and passes them to newInstance. Because the factory stores Providers, each get
 * produces a new use case whose dependencies are as fresh or shared as their bindings make them.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags;
import com.talsatec.feature.forms.usecase.GetFormStatusUseCase;
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;
import com.talsatec.views.common.resources.StringResourcesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSquadsWithFormStatusUseCase_Factory implements Factory<GetSquadsWithFormStatusUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LocalFormFeatureFlags> localFormFeatureFlagsProvider;

  private final Provider<GetFormStatusUseCase> getFormStatusUseCaseProvider;

  private final Provider<AthletesStore> athletesStoreProvider;

  private final Provider<StringResourcesUtil> stringResourcesUtilProvider;

  /**
   * The five providers are stored as given, and none of them is called here.
   */
  public GetSquadsWithFormStatusUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalFormFeatureFlags> localFormFeatureFlagsProvider,
      Provider<GetFormStatusUseCase> getFormStatusUseCaseProvider,
      Provider<AthletesStore> athletesStoreProvider,
      Provider<StringResourcesUtil> stringResourcesUtilProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.localFormFeatureFlagsProvider = localFormFeatureFlagsProvider;
    this.getFormStatusUseCaseProvider = getFormStatusUseCaseProvider;
    this.athletesStoreProvider = athletesStoreProvider;
    this.stringResourcesUtilProvider = stringResourcesUtilProvider;
  }

  @Override
  public GetSquadsWithFormStatusUseCase get() {
    // All five provider get calls happen on every invocation; if one throws, the later ones are
    // not reached and no use case is built.
    return newInstance(dispatcherProvider.get(), localFormFeatureFlagsProvider.get(), getFormStatusUseCaseProvider.get(), athletesStoreProvider.get(), stringResourcesUtilProvider.get());
  }

  public static GetSquadsWithFormStatusUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalFormFeatureFlags> localFormFeatureFlagsProvider,
      Provider<GetFormStatusUseCase> getFormStatusUseCaseProvider,
      Provider<AthletesStore> athletesStoreProvider,
      Provider<StringResourcesUtil> stringResourcesUtilProvider) {
    return new GetSquadsWithFormStatusUseCase_Factory(dispatcherProvider, localFormFeatureFlagsProvider, getFormStatusUseCaseProvider, athletesStoreProvider, stringResourcesUtilProvider);
  }

  /**
   * All five parameter types differ, so a reordering mistake here shows up as a type error rather
   * than a silent mix-up.
   */
  public static GetSquadsWithFormStatusUseCase newInstance(CoroutineDispatcher dispatcher,
      LocalFormFeatureFlags localFormFeatureFlags, GetFormStatusUseCase getFormStatusUseCase,
      AthletesStore athletesStore, StringResourcesUtil stringResourcesUtil) {
    return new GetSquadsWithFormStatusUseCase(dispatcher, localFormFeatureFlags, getFormStatusUseCase, athletesStore, stringResourcesUtil);
  }
}
