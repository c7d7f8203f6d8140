/*
 * Supplies LegacyFormsViewModel instances to Dagger from a single GetFormTemplatesUseCase
 * provider. get() resolves the use case and hands it to newInstance, which is the only caller of
 * the view model's constructor. create() just stores the provider.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel;

import com.talsatec.kiosk_android.legacy.forms.usecase.GetFormTemplatesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyFormsViewModel_Factory implements Factory<LegacyFormsViewModel> {
  private final Provider<GetFormTemplatesUseCase> getFormTemplatesUseCaseProvider;

  public LegacyFormsViewModel_Factory(
      Provider<GetFormTemplatesUseCase> getFormTemplatesUseCaseProvider) {
    this.getFormTemplatesUseCaseProvider = getFormTemplatesUseCaseProvider;
  }

  @Override
  public LegacyFormsViewModel get() {
    // The provider is queried on every get(), so each view model receives whatever use-case
    // instance that binding yields at the time.
    return newInstance(getFormTemplatesUseCaseProvider.get());
  }

  public static LegacyFormsViewModel_Factory create(
      Provider<GetFormTemplatesUseCase> getFormTemplatesUseCaseProvider) {
    return new LegacyFormsViewModel_Factory(getFormTemplatesUseCaseProvider);
  }

  public static LegacyFormsViewModel newInstance(
      GetFormTemplatesUseCase getFormTemplatesUseCase) {
    return new LegacyFormsViewModel(getFormTemplatesUseCase);
  }
}
