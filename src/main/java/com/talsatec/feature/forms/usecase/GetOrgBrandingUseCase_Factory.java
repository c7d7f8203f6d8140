/*
 * Builds GetOrgBrandingUseCase objects from four providers: a coroutine dispatcher, the local form
 * feature flags, the org squad manager and an app resource provider. The constructor or create
 * stores the providers. Each get call reads all four and passes them to newInstance, which calls
 * the use case constructor with them in that fixed order.
 */
package com.talsatec.feature.forms.usecase;

import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetOrgBrandingUseCase_Factory implements Factory<GetOrgBrandingUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LocalFormFeatureFlags> localFormFeatureFlagsProvider;

  private final Provider<IOrgSquadManager> orgSquadManagerProvider;

  private final Provider<IAppResourceProvider> appResourceProvider;

  public GetOrgBrandingUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalFormFeatureFlags> localFormFeatureFlagsProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider,
      Provider<IAppResourceProvider> appResourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.localFormFeatureFlagsProvider = localFormFeatureFlagsProvider;
    this.orgSquadManagerProvider = orgSquadManagerProvider;
    this.appResourceProvider = appResourceProvider;
  }

  @Override
  public GetOrgBrandingUseCase get() {
    // A new use case is built on every call. Its dependencies are whatever the providers return,
    // so they may be shared across instances.
    return newInstance(dispatcherProvider.get(), localFormFeatureFlagsProvider.get(), orgSquadManagerProvider.get(), appResourceProvider.get());
  }

  public static GetOrgBrandingUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalFormFeatureFlags> localFormFeatureFlagsProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider,
      Provider<IAppResourceProvider> appResourceProvider) {
    return new GetOrgBrandingUseCase_Factory(dispatcherProvider, localFormFeatureFlagsProvider, orgSquadManagerProvider, appResourceProvider);
  }

  public static GetOrgBrandingUseCase newInstance(CoroutineDispatcher dispatcher,
      LocalFormFeatureFlags localFormFeatureFlags, IOrgSquadManager orgSquadManager,
      IAppResourceProvider appResourceProvider) {
    // Arguments are passed by position, so a change to the use case's constructor signature must
    // be copied here and in get.
    return new GetOrgBrandingUseCase(dispatcher, localFormFeatureFlags, orgSquadManager, appResourceProvider);
  }
}
