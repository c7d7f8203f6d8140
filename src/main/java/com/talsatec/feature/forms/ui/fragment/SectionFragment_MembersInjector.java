/*
 * Sets the countryHelper and workManager fields of a SectionFragment that already exists. The
 * constructor or create stores one provider per field. injectMembers reads each provider once and
 * hands the value to the matching static setter, which assigns the field directly, so both fields
 * must stay non-private.
 */
package com.talsatec.feature.forms.ui.fragment;

import androidx.work.WorkManager;

import com.talsatec.views.templateui.CountryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  private final Provider<CountryHelper> countryHelperProvider;

  private final Provider<WorkManager> workManagerProvider;

  public SectionFragment_MembersInjector(Provider<CountryHelper> countryHelperProvider,
      Provider<WorkManager> workManagerProvider) {
    this.countryHelperProvider = countryHelperProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<SectionFragment> create(
      Provider<CountryHelper> countryHelperProvider, Provider<WorkManager> workManagerProvider) {
    return new SectionFragment_MembersInjector(countryHelperProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(SectionFragment instance) {
    // The country helper is set before the work manager, but neither setter reads the other field,
    // so the order does not change the result.
    injectCountryHelper(instance, countryHelperProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectCountryHelper(SectionFragment instance, CountryHelper countryHelper) {
    instance.countryHelper = countryHelper;
  }

  public static void injectWorkManager(SectionFragment instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
