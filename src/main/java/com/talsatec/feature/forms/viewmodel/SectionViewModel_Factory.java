/*
 * Builds SectionViewModel instances from nine injected dependencies and five values chosen by the
 * caller. The constructor or create stores providers for a coroutine dispatcher, an Rx background
 * scheduler, two mapping managers, the form database controller, three use cases and a time
 * source. get reads every provider, then passes those values to newInstance, followed by the form
 * key, section tag, menu-overview flag, validation type and prepopulate data. newInstance calls
 * the view model constructor, and SectionViewModelFactory_Impl calls get.
 */
package com.talsatec.feature.forms.viewmodel;

import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.feature.forms.data.db.FormDatabaseController;
import com.talsatec.feature.forms.data.db.model.FormKey;
import com.talsatec.feature.forms.data.db.model.PrePopulateData;
import com.talsatec.feature.forms.usecase.GetSectionUseCase;
import com.talsatec.feature.forms.usecase.GetUpdatedNextSingleChoiceListUseCase;
import com.talsatec.feature.forms.usecase.ValidateFormsUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager;
import com.talsatec.views.templateui.model.FormValidationType;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements no provider interface. A view model can only be built through get, which needs the
 * five caller values.
 */
public final class SectionViewModel_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * An RxJava Scheduler held beside the coroutine dispatcher, so the view model receives both a
   * coroutine dispatcher and an Rx scheduler.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<OverviewMappingManager> overviewMappingManagerProvider;

  private final Provider<SectionStateMappingManager> sectionStateMappingManagerProvider;

  private final Provider<FormDatabaseController> formDatabaseControllerProvider;

  private final Provider<ValidateFormsUseCase> validateFormsUseCaseProvider;

  private final Provider<GetSectionUseCase> getSectionUseCaseProvider;

  private final Provider<GetUpdatedNextSingleChoiceListUseCase> getUpdatedNextSingleChoiceListUseCaseProvider;

  /**
   * Holds a provider of CurrentTimeProvider, which is resolved on each get like the other
   * providers.
   */
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public SectionViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider,
      Provider<SectionStateMappingManager> sectionStateMappingManagerProvider,
      Provider<FormDatabaseController> formDatabaseControllerProvider,
      Provider<ValidateFormsUseCase> validateFormsUseCaseProvider,
      Provider<GetSectionUseCase> getSectionUseCaseProvider,
      Provider<GetUpdatedNextSingleChoiceListUseCase> getUpdatedNextSingleChoiceListUseCaseProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.overviewMappingManagerProvider = overviewMappingManagerProvider;
    this.sectionStateMappingManagerProvider = sectionStateMappingManagerProvider;
    this.formDatabaseControllerProvider = formDatabaseControllerProvider;
    this.validateFormsUseCaseProvider = validateFormsUseCaseProvider;
    this.getSectionUseCaseProvider = getSectionUseCaseProvider;
    this.getUpdatedNextSingleChoiceListUseCaseProvider = getUpdatedNextSingleChoiceListUseCaseProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  public SectionViewModel get(FormKey formKey, String sectionTag, boolean hasMenuOverview,
      FormValidationType formValidationType, PrePopulateData prePopulateData) {
    // Every get reads all nine providers in declaration order, so each view model receives values
    // resolved at that moment. The caller values follow in the same order as the parameters of
    // get. For example, a call with hasMenuOverview false and a null prePopulateData passes false
    // and null straight through, because nothing here checks them.
    return newInstance(dispatcherProvider.get(), backgroundSchedulerProvider.get(), overviewMappingManagerProvider.get(), sectionStateMappingManagerProvider.get(), formDatabaseControllerProvider.get(), validateFormsUseCaseProvider.get(), getSectionUseCaseProvider.get(), getUpdatedNextSingleChoiceListUseCaseProvider.get(), currentTimeProvider.get(), formKey, sectionTag, hasMenuOverview, formValidationType, prePopulateData);
  }

  /**
   * Only stores the providers. None of them is read until get is called.
   */
  public static SectionViewModel_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<OverviewMappingManager> overviewMappingManagerProvider,
      Provider<SectionStateMappingManager> sectionStateMappingManagerProvider,
      Provider<FormDatabaseController> formDatabaseControllerProvider,
      Provider<ValidateFormsUseCase> validateFormsUseCaseProvider,
      Provider<GetSectionUseCase> getSectionUseCaseProvider,
      Provider<GetUpdatedNextSingleChoiceListUseCase> getUpdatedNextSingleChoiceListUseCaseProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    return new SectionViewModel_Factory(dispatcherProvider, backgroundSchedulerProvider, overviewMappingManagerProvider, sectionStateMappingManagerProvider, formDatabaseControllerProvider, validateFormsUseCaseProvider, getSectionUseCaseProvider, getUpdatedNextSingleChoiceListUseCaseProvider, currentTimeProvider);
  }

  /**
   * Takes fourteen positional parameters: nine dependencies, then five caller values. Their order
   * must match the SectionViewModel constructor exactly, so a change there must be repeated here
   * and in get.
   */
  public static SectionViewModel newInstance(CoroutineDispatcher dispatcher,
      Scheduler backgroundScheduler, OverviewMappingManager overviewMappingManager,
      SectionStateMappingManager sectionStateMappingManager,
      FormDatabaseController formDatabaseController, ValidateFormsUseCase validateFormsUseCase,
      GetSectionUseCase getSectionUseCase,
      GetUpdatedNextSingleChoiceListUseCase getUpdatedNextSingleChoiceListUseCase,
      CurrentTimeProvider currentTimeProvider, FormKey formKey, String sectionTag,
      boolean hasMenuOverview, FormValidationType formValidationType,
      PrePopulateData prePopulateData) {
    return new SectionViewModel(dispatcher, backgroundScheduler, overviewMappingManager, sectionStateMappingManager, formDatabaseController, validateFormsUseCase, getSectionUseCase, getUpdatedNextSingleChoiceListUseCase, currentTimeProvider, formKey, sectionTag, hasMenuOverview, formValidationType, prePopulateData);
  }
}
