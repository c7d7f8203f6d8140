/*
 * Creates AthletePickerViewModel objects from an injected AthletesStore plus seven caller-supplied
 * values. get reads a store from the provider and passes it, with the arguments, to newInstance,
 * which calls the view model constructor. The class does not implement Factory because get needs
 * parameters; AthletePickerViewModelFactory_Impl exposes it through an interface.
 */
package com.talsatec.kiosk_android.athletepicker.viewmodel;

import com.talsatec.data.common.model.Game;
import com.talsatec.data.common.model.TrainingSession;
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;
import com.talsatec.kiosk_android.base.BaseActivity;

import javax.inject.Provider;

public final class AthletePickerViewModel_Factory {
  private final Provider<AthletesStore> athletesStoreProvider;

  public AthletePickerViewModel_Factory(Provider<AthletesStore> athletesStoreProvider) {
    this.athletesStoreProvider = athletesStoreProvider;
  }

  public AthletePickerViewModel get(int trainingSessionId, String trainingSessionName, int gameId,
      int formId, BaseActivity.ActivityName navigateToActivity, Game game, TrainingSession trainingSession) {
    // The store is fetched on each call, so two view models share one store only if its provider
    // returns the same instance.
    return newInstance(athletesStoreProvider.get(), trainingSessionId, trainingSessionName, gameId, formId, navigateToActivity, game, trainingSession);
  }

  public static AthletePickerViewModel_Factory create(
      Provider<AthletesStore> athletesStoreProvider) {
    return new AthletePickerViewModel_Factory(athletesStoreProvider);
  }

  public static AthletePickerViewModel newInstance(AthletesStore athletesStore,
      int trainingSessionId, String trainingSessionName, int gameId, int formId,
      BaseActivity.ActivityName navigateToActivity, Game game, TrainingSession trainingSession) {
    return new AthletePickerViewModel(athletesStore, trainingSessionId, trainingSessionName, gameId, formId, navigateToActivity, game, trainingSession);
  }
}
