/*
 * Constructs GameListViewModel from two injected use cases, GetDataSourceChoicesUseCase and
 * GetFilteredChoicesUseCase, and a source string chosen at call time. Because of that runtime
 * argument, get takes a parameter and the class is not a Dagger Factory.
 * GameListViewModelFactory_Impl reaches it through create(source).
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.GetFilteredChoicesUseCase;

import javax.inject.Provider;

public final class GameListViewModel_Factory {
  private final Provider<GetDataSourceChoicesUseCase> getDataSourceUseCaseProvider;

  private final Provider<GetFilteredChoicesUseCase> getFilteredChoicesUseCaseProvider;

  public GameListViewModel_Factory(Provider<GetDataSourceChoicesUseCase> getDataSourceUseCaseProvider,
      Provider<GetFilteredChoicesUseCase> getFilteredChoicesUseCaseProvider) {
    this.getDataSourceUseCaseProvider = getDataSourceUseCaseProvider;
    this.getFilteredChoicesUseCaseProvider = getFilteredChoicesUseCaseProvider;
  }

  /**
   * Each call resolves both use case providers again and passes source unchanged, including null
   * or empty, to the view model constructor.
   */
  public GameListViewModel get(String source) {
    return newInstance(getDataSourceUseCaseProvider.get(), getFilteredChoicesUseCaseProvider.get(), source);
  }

  public static GameListViewModel_Factory create(
      Provider<GetDataSourceChoicesUseCase> getDataSourceUseCaseProvider,
      Provider<GetFilteredChoicesUseCase> getFilteredChoicesUseCaseProvider) {
    return new GameListViewModel_Factory(getDataSourceUseCaseProvider, getFilteredChoicesUseCaseProvider);
  }

  /**
   * Takes the same three values in the same order as the constructor and adds no checks.
   */
  public static GameListViewModel newInstance(GetDataSourceChoicesUseCase getDataSourceUseCase,
      GetFilteredChoicesUseCase getFilteredChoicesUseCase, String source) {
    return new GameListViewModel(getDataSourceUseCase, getFilteredChoicesUseCase, source);
  }
}
