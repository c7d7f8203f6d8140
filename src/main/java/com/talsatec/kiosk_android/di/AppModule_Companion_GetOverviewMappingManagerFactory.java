/*
 * Supplies the OverviewMappingManager by gathering four dependencies: the forms store, a coroutine
 * dispatcher, the GetOrgBrandingUseCase and the app resource provider. It passes them in that
 * order to AppModule.Companion.getOverviewMappingManager. A manager of this type is an input to
 * both the GetFormNavigationRootsUseCase factory and the SectionStateMappingManager factory, so it
 * sits below both of them. Nothing is cached here; whether each get() sees fresh or shared
 * dependencies is decided by the providers passed in.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.feature.forms.data.network.IFormsStore;
import com.talsatec.feature.forms.usecase.GetOrgBrandingUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_Companion_GetOverviewMappingManagerFactory implements Factory<OverviewMappingManager> {
  private final Provider<IFormsStore> formsStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetOrgBrandingUseCase> getOrgBrandingUseCaseProvider;

  /**
   * Unlike the other three fields, this name has no "Provider" suffix after the type. It is still
   * a Provider of IAppResourceProvider and is read with get() like the rest.
   */
  private final Provider<IAppResourceProvider> appResourceProvider;

  public AppModule_Companion_GetOverviewMappingManagerFactory(
      Provider<IFormsStore> formsStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetOrgBrandingUseCase> getOrgBrandingUseCaseProvider,
      Provider<IAppResourceProvider> appResourceProvider) {
    this.formsStoreProvider = formsStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getOrgBrandingUseCaseProvider = getOrgBrandingUseCaseProvider;
    this.appResourceProvider = appResourceProvider;
  }

  @Override
  public OverviewMappingManager get() {
    // The four providers are read left to right. If one throws, those after it are not read and
    // the module method is not called.
    return getOverviewMappingManager(formsStoreProvider.get(), dispatcherProvider.get(), getOrgBrandingUseCaseProvider.get(), appResourceProvider.get());
  }

  public static AppModule_Companion_GetOverviewMappingManagerFactory create(
      Provider<IFormsStore> formsStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetOrgBrandingUseCase> getOrgBrandingUseCaseProvider,
      Provider<IAppResourceProvider> appResourceProvider) {
    return new AppModule_Companion_GetOverviewMappingManagerFactory(formsStoreProvider, dispatcherProvider, getOrgBrandingUseCaseProvider, appResourceProvider);
  }

  public static OverviewMappingManager getOverviewMappingManager(IFormsStore formsStore,
      CoroutineDispatcher dispatcher, GetOrgBrandingUseCase getOrgBrandingUseCase,
      IAppResourceProvider appResourceProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getOverviewMappingManager(formsStore, dispatcher, getOrgBrandingUseCase, appResourceProvider));
  }
}
