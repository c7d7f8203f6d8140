/*
 * Fills the viewModelFactory field of an AthletePickerFragment. injectMembers asks the held
 * provider for a factory and passes it to the static injectViewModelFactory, which assigns the
 * field directly.
 */
package com.talsatec.kiosk_android.athletepicker.ui.fragment;

import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AthletePickerFragment_MembersInjector implements MembersInjector<AthletePickerFragment> {
  private final Provider<AthletePickerViewModelFactory> viewModelFactoryProvider;

  public AthletePickerFragment_MembersInjector(
      Provider<AthletePickerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AthletePickerFragment> create(
      Provider<AthletePickerViewModelFactory> viewModelFactoryProvider) {
    return new AthletePickerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AthletePickerFragment instance) {
    // The provider is asked on every call, so injecting twice may give the fragment a different
    // factory object, depending on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AthletePickerFragment instance,
      AthletePickerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
