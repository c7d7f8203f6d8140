/*
 * Sets an AssessmentTypesFragment's form launcher and view-model factory from two Dagger
 * providers. injectMembers resolves the launcher first and then the factory, and writes both
 * straight into the fragment's fields through the static helpers. The helpers can also be called
 * on their own with ready values.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

import com.talsatec.feature.forms.ui.FormLauncher;
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentTypesFragment_MembersInjector implements MembersInjector<AssessmentTypesFragment> {
  private final Provider<FormLauncher> formLauncherProvider;

  private final Provider<AssessmentTypesModelFactory> viewModelFactoryProvider;

  public AssessmentTypesFragment_MembersInjector(Provider<FormLauncher> formLauncherProvider,
      Provider<AssessmentTypesModelFactory> viewModelFactoryProvider) {
    this.formLauncherProvider = formLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AssessmentTypesFragment> create(
      Provider<FormLauncher> formLauncherProvider,
      Provider<AssessmentTypesModelFactory> viewModelFactoryProvider) {
    return new AssessmentTypesFragment_MembersInjector(formLauncherProvider, viewModelFactoryProvider);
  }

  /**
   * The providers are resolved on every call, so injecting the same fragment twice may replace its
   * fields with different objects.
   */
  @Override
  public void injectMembers(AssessmentTypesFragment instance) {
    injectFormLauncher(instance, formLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so the fragment's formLauncher field must be visible to this package.
   */
  public static void injectFormLauncher(AssessmentTypesFragment instance,
      FormLauncher formLauncher) {
    instance.formLauncher = formLauncher;
  }

  /**
   * Same direct write, for the fragment's view-model factory field.
   */
  public static void injectViewModelFactory(AssessmentTypesFragment instance,
      AssessmentTypesModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
