/*
 * Constructs FormLauncher objects for Dagger from a coroutine dispatcher, a
 * FormDatabaseController, a SectionStateMappingManager and an OverviewMappingManager. The four
 * Providers are captured by the constructor or by create and left unresolved until get, which
 * reads them in declaration order and passes the results to newInstance. newInstance is the only
 * place here that calls the FormLauncher constructor. A change to that constructor's parameters
 * therefore needs matching changes to the fields, create, get and newInstance together.
 */
package com.talsatec.feature.forms.ui;

import com.talsatec.feature.forms.data.db.FormDatabaseController;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FormLauncher_Factory implements Factory<FormLauncher> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FormDatabaseController> formDatabaseControllerProvider;

  private final Provider<SectionStateMappingManager> sectionStateMappingManagerProvider;

  private final Provider<OverviewMappingManager> overviewMappingManagerProvider;

  public FormLauncher_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FormDatabaseController> formDatabaseControllerProvider,
      Provider<SectionStateMappingManager> sectionStateMappingManagerProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.formDatabaseControllerProvider = formDatabaseControllerProvider;
    this.sectionStateMappingManagerProvider = sectionStateMappingManagerProvider;
    this.overviewMappingManagerProvider = overviewMappingManagerProvider;
  }

  /**
   * Calls each provider once per request, dispatcher first and overview mapping manager last, and
   * builds a new FormLauncher every time.
   */
  @Override
  public FormLauncher get() {
    return newInstance(dispatcherProvider.get(), formDatabaseControllerProvider.get(), sectionStateMappingManagerProvider.get(), overviewMappingManagerProvider.get());
  }

  public static FormLauncher_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FormDatabaseController> formDatabaseControllerProvider,
      Provider<SectionStateMappingManager> sectionStateMappingManagerProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider) {
    return new FormLauncher_Factory(dispatcherProvider, formDatabaseControllerProvider, sectionStateMappingManagerProvider, overviewMappingManagerProvider);
  }

  /**
   * Can be used without Dagger to construct a FormLauncher from dependencies the caller already
   * holds.
   */
  public static FormLauncher newInstance(CoroutineDispatcher dispatcher,
      FormDatabaseController formDatabaseController,
      SectionStateMappingManager sectionStateMappingManager,
      OverviewMappingManager overviewMappingManager) {
    return new FormLauncher(dispatcher, formDatabaseController, sectionStateMappingManager, overviewMappingManager);
  }
}
