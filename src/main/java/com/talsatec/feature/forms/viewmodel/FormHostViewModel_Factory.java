/*
 * Builds FormHostViewModel instances from six injected dependencies plus a FormHostArgs supplied
 * at call time. The constructor or create stores providers for the dispatcher, the current time
 * source, the worker helper and three use cases. get reads each provider and passes the values,
 * with the args, to newInstance, which calls the view model constructor.
 * FormHostViewModelFactory_Impl calls get with the args it receives.
 */
package com.talsatec.feature.forms.viewmodel;

import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.feature.forms.ui.model.FormHostArgs;
import com.talsatec.feature.forms.usecase.FormPostWorkerUseCase;
import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase;
import com.talsatec.feature.forms.usecase.GetUpdatedStateMenuCountUseCase;
import com.talsatec.feature.forms.worker.WorkerHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements no provider interface. Its get takes a FormHostArgs, so only code that holds one,
 * such as FormHostViewModelFactory_Impl, can call it.
 */
public final class FormHostViewModel_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Holds a provider of CurrentTimeProvider, not the time source itself, and get resolves it on
   * each call.
   */
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  private final Provider<WorkerHelper> workerHelperProvider;

  private final Provider<FormPostWorkerUseCase> formPostWorkerUseCaseProvider;

  private final Provider<GetFormNavigationRootsUseCase> getFormNavigationRootsUseCaseProvider;

  private final Provider<GetUpdatedStateMenuCountUseCase> getUpdatedStateMenuCountUseCaseProvider;

  public FormHostViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<WorkerHelper> workerHelperProvider,
      Provider<FormPostWorkerUseCase> formPostWorkerUseCaseProvider,
      Provider<GetFormNavigationRootsUseCase> getFormNavigationRootsUseCaseProvider,
      Provider<GetUpdatedStateMenuCountUseCase> getUpdatedStateMenuCountUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.formPostWorkerUseCaseProvider = formPostWorkerUseCaseProvider;
    this.getFormNavigationRootsUseCaseProvider = getFormNavigationRootsUseCaseProvider;
    this.getUpdatedStateMenuCountUseCaseProvider = getUpdatedStateMenuCountUseCaseProvider;
  }

  public FormHostViewModel get(FormHostArgs formHostArgs) {
    // The six providers are read on every call, so each view model gets values resolved when it is
    // created. formHostArgs is passed through unchanged and goes last.
    return newInstance(dispatcherProvider.get(), currentTimeProvider.get(), workerHelperProvider.get(), formPostWorkerUseCaseProvider.get(), getFormNavigationRootsUseCaseProvider.get(), getUpdatedStateMenuCountUseCaseProvider.get(), formHostArgs);
  }

  public static FormHostViewModel_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<WorkerHelper> workerHelperProvider,
      Provider<FormPostWorkerUseCase> formPostWorkerUseCaseProvider,
      Provider<GetFormNavigationRootsUseCase> getFormNavigationRootsUseCaseProvider,
      Provider<GetUpdatedStateMenuCountUseCase> getUpdatedStateMenuCountUseCaseProvider) {
    return new FormHostViewModel_Factory(dispatcherProvider, currentTimeProvider, workerHelperProvider, formPostWorkerUseCaseProvider, getFormNavigationRootsUseCaseProvider, getUpdatedStateMenuCountUseCaseProvider);
  }

  /**
   * Parameter order matches the view model constructor, with formHostArgs last. A change to that
   * constructor must be copied here and in get.
   */
  public static FormHostViewModel newInstance(CoroutineDispatcher dispatcher,
      CurrentTimeProvider currentTimeProvider, WorkerHelper workerHelper,
      FormPostWorkerUseCase formPostWorkerUseCase,
      GetFormNavigationRootsUseCase getFormNavigationRootsUseCase,
      GetUpdatedStateMenuCountUseCase getUpdatedStateMenuCountUseCase,
      FormHostArgs formHostArgs) {
    return new FormHostViewModel(dispatcher, currentTimeProvider, workerHelper, formPostWorkerUseCase, getFormNavigationRootsUseCase, getUpdatedStateMenuCountUseCase, formHostArgs);
  }
}
