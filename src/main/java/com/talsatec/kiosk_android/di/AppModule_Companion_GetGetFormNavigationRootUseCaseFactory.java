/*
 * Builds a GetFormNavigationRootsUseCase from a CoroutineDispatcher and an OverviewMappingManager
 * and passes both to AppModule.Companion.getGetFormNavigationRootUseCase. Both values are taken
 * from their providers only when get() runs. Any work needed to build the mapping manager
 * therefore happens at that moment, not when this factory is created.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_Companion_GetGetFormNavigationRootUseCaseFactory implements Factory<GetFormNavigationRootsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OverviewMappingManager> overviewMappingManagerProvider;

  public AppModule_Companion_GetGetFormNavigationRootUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.overviewMappingManagerProvider = overviewMappingManagerProvider;
  }

  @Override
  public GetFormNavigationRootsUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher is fetched before the mapping
    // manager. If either provider throws, the exception leaves get() before the module method is
    // reached.
    return getGetFormNavigationRootUseCase(dispatcherProvider.get(), overviewMappingManagerProvider.get());
  }

  public static AppModule_Companion_GetGetFormNavigationRootUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider) {
    return new AppModule_Companion_GetGetFormNavigationRootUseCaseFactory(dispatcherProvider, overviewMappingManagerProvider);
  }

  public static GetFormNavigationRootsUseCase getGetFormNavigationRootUseCase(
      CoroutineDispatcher dispatcher, OverviewMappingManager overviewMappingManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getGetFormNavigationRootUseCase(dispatcher, overviewMappingManager));
  }
}
