/*
 * Constructs PlayerListViewModel instances from three injected use cases plus a form id, event
 * value, event label and athlete-filter flag given at call time. The constructor only stores the
 * three providers, so no use case is obtained until get runs. At that point each provider is asked
 * once, and the results go to newInstance together with the runtime values. newInstance is the
 * single place that calls the view model constructor, so any change to that constructor's
 * parameters must be mirrored there and in get.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import com.talsatec.kiosk_android.medicalforms.usecase.FilterAthletesUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.GetSquadsWithFormStatusUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.RefreshSquadsFormStatusUseCase;

import javax.inject.Provider;

public final class PlayerListViewModel_Factory {
  private final Provider<GetSquadsWithFormStatusUseCase> getSquadsWithFormStatusUseCaseProvider;

  private final Provider<FilterAthletesUseCase> filterAthletesUseCaseProvider;

  private final Provider<RefreshSquadsFormStatusUseCase> refreshSquadsFormStatusUseCaseProvider;

  public PlayerListViewModel_Factory(Provider<GetSquadsWithFormStatusUseCase> getSquadsWithFormStatusUseCaseProvider,
      Provider<FilterAthletesUseCase> filterAthletesUseCaseProvider,
      Provider<RefreshSquadsFormStatusUseCase> refreshSquadsFormStatusUseCaseProvider) {
    this.getSquadsWithFormStatusUseCaseProvider = getSquadsWithFormStatusUseCaseProvider;
    this.filterAthletesUseCaseProvider = filterAthletesUseCaseProvider;
    this.refreshSquadsFormStatusUseCaseProvider = refreshSquadsFormStatusUseCaseProvider;
  }

  /**
   * Providers are read in the fixed order squads, filter, refresh. The string parameters come as
   * value then label, and PlayerListViewModelFactory_Impl relies on this when it reorders its
   * arguments.
   */
  public PlayerListViewModel get(int formId, String eventValue, String eventLabel,
      boolean isAthletesFiltered) {
    return newInstance(getSquadsWithFormStatusUseCaseProvider.get(), filterAthletesUseCaseProvider.get(), refreshSquadsFormStatusUseCaseProvider.get(), formId, eventValue, eventLabel, isAthletesFiltered);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PlayerListViewModel_Factory create(
      Provider<GetSquadsWithFormStatusUseCase> getSquadsWithFormStatusUseCaseProvider,
      Provider<FilterAthletesUseCase> filterAthletesUseCaseProvider,
      Provider<RefreshSquadsFormStatusUseCase> refreshSquadsFormStatusUseCaseProvider) {
    return new PlayerListViewModel_Factory(getSquadsWithFormStatusUseCaseProvider, filterAthletesUseCaseProvider, refreshSquadsFormStatusUseCaseProvider);
  }

  /**
   * Argument order here must match the PlayerListViewModel constructor exactly.
   */
  public static PlayerListViewModel newInstance(
      GetSquadsWithFormStatusUseCase getSquadsWithFormStatusUseCase,
      FilterAthletesUseCase filterAthletesUseCase,
      RefreshSquadsFormStatusUseCase refreshSquadsFormStatusUseCase, int formId, String eventValue,
      String eventLabel, boolean isAthletesFiltered) {
    return new PlayerListViewModel(getSquadsWithFormStatusUseCase, filterAthletesUseCase, refreshSquadsFormStatusUseCase, formId, eventValue, eventLabel, isAthletesFiltered);
  }
}
