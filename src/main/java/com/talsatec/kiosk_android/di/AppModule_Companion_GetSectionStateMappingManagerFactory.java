/*
 * Supplies the SectionStateMappingManager from five inputs: the forms store, the
 * OverviewMappingManager, StringResourcesUtil, StatesHelper and GetDataSourceChoicesUseCase. get()
 * reads each provider in that order and hands the values to
 * AppModule.Companion.getSectionStateMappingManager, whose result must not be null. Two of these
 * inputs have factories in this package: OverviewMappingManager is built from the forms store,
 * dispatcher, branding use case and resource provider, and StringResourcesUtil is built from the
 * Application. When those factories back the providers, one get() here can fetch the forms store
 * twice, once directly and once inside the OverviewMappingManager.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.feature.forms.data.network.IFormsStore;
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager;
import com.talsatec.views.common.resources.StringResourcesUtil;
import com.talsatec.views.templateui.utils.StatesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetSectionStateMappingManagerFactory implements Factory<SectionStateMappingManager> {
  private final Provider<IFormsStore> formsStoreProvider;

  /**
   * The OverviewMappingManager also takes an IFormsStore. Whether its store and the one passed
   * beside it are the same object depends on how the IFormsStore provider is bound.
   */
  private final Provider<OverviewMappingManager> overviewMappingManagerProvider;

  private final Provider<StringResourcesUtil> stringResourcesUtilProvider;

  private final Provider<StatesHelper> statesHelperProvider;

  private final Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider;

  public AppModule_Companion_GetSectionStateMappingManagerFactory(
      Provider<IFormsStore> formsStoreProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider,
      Provider<StringResourcesUtil> stringResourcesUtilProvider,
      Provider<StatesHelper> statesHelperProvider,
      Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider) {
    this.formsStoreProvider = formsStoreProvider;
    this.overviewMappingManagerProvider = overviewMappingManagerProvider;
    this.stringResourcesUtilProvider = stringResourcesUtilProvider;
    this.statesHelperProvider = statesHelperProvider;
    this.getDataSourceChoicesUseCaseProvider = getDataSourceChoicesUseCaseProvider;
  }

  @Override
  public SectionStateMappingManager get() {
    // If any of the five providers throws, the providers after it are not read and the module
    // method is not called.
    return getSectionStateMappingManager(formsStoreProvider.get(), overviewMappingManagerProvider.get(), stringResourcesUtilProvider.get(), statesHelperProvider.get(), getDataSourceChoicesUseCaseProvider.get());
  }

  public static AppModule_Companion_GetSectionStateMappingManagerFactory create(
      Provider<IFormsStore> formsStoreProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider,
      Provider<StringResourcesUtil> stringResourcesUtilProvider,
      Provider<StatesHelper> statesHelperProvider,
      Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider) {
    return new AppModule_Companion_GetSectionStateMappingManagerFactory(formsStoreProvider, overviewMappingManagerProvider, stringResourcesUtilProvider, statesHelperProvider, getDataSourceChoicesUseCaseProvider);
  }

  public static SectionStateMappingManager getSectionStateMappingManager(IFormsStore formsStore,
      OverviewMappingManager overviewMappingManager, StringResourcesUtil stringResourcesUtil,
      StatesHelper statesHelper, GetDataSourceChoicesUseCase getDataSourceChoicesUseCase) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getSectionStateMappingManager(formsStore, overviewMappingManager, stringResourcesUtil, statesHelper, getDataSourceChoicesUseCase));
  }
}
