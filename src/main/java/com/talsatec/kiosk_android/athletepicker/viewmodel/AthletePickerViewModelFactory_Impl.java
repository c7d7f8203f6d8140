/*
 * Adapts AthletePickerViewModel_Factory to the AthletePickerViewModelFactory interface, so callers
 * pass runtime values such as session, game and form ids while the AthletesStore still comes from
 * the dependency graph. Both static create methods wrap one new instance in an InstanceFactory, so
 * every get on the returned provider yields that same adapter.
 */
package com.talsatec.kiosk_android.athletepicker.viewmodel;

import com.talsatec.data.common.model.Game;
import com.talsatec.data.common.model.TrainingSession;
import com.talsatec.kiosk_android.base.BaseActivity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AthletePickerViewModelFactory_Impl implements AthletePickerViewModelFactory {
  private final AthletePickerViewModel_Factory delegateFactory;

  AthletePickerViewModelFactory_Impl(AthletePickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AthletePickerViewModel create(int trainingSessionId, String trainingSessionName,
      int gameId, int formId, BaseActivity.ActivityName navigateToActivity, Game game,
      TrainingSession trainingSession) {
    // The seven arguments are forwarded unchanged and in the same order; the delegate adds the
    // injected store.
    return delegateFactory.get(trainingSessionId, trainingSessionName, gameId, formId, navigateToActivity, game, trainingSession);
  }

  public static Provider<AthletePickerViewModelFactory> create(
      AthletePickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AthletePickerViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AthletePickerViewModelFactory> createFactoryProvider(
      AthletePickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AthletePickerViewModelFactory_Impl(delegateFactory));
  }
}
