/*
 * Fills the viewModelFactory field of a SectionSignOffFragment through Dagger's MembersInjector
 * contract. injectMembers fetches a factory from the stored provider and hands it to the static
 * setter. Other code can also call that setter directly with a factory it already holds.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment;

import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionSignOffFragment_MembersInjector implements MembersInjector<SectionSignOffFragment> {
  private final Provider<AssessmentFormViewModelFactory> viewModelFactoryProvider;

  public SectionSignOffFragment_MembersInjector(
      Provider<AssessmentFormViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SectionSignOffFragment> create(
      Provider<AssessmentFormViewModelFactory> viewModelFactoryProvider) {
    return new SectionSignOffFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SectionSignOffFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SectionSignOffFragment instance,
      AssessmentFormViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must stay visible from this package; making it private
    // would break this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
