/*
 * Fills a HomeFragment's featureFlagManager field from a Dagger Provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injector, which only assigns the
 * field.
 */
package com.talsatec.kiosk_android.home.ui.fragment;

import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HomeFragment_MembersInjector(Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HomeFragment_MembersInjector(featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() runs at every injection, so whether fragments share one FeatureFlagManager depends on
    // how the provider is scoped.
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectFeatureFlagManager(HomeFragment instance,
      FeatureFlagManager featureFlagManager) {
    // Direct assignment from this package, so the field cannot be private; a null value is stored
    // as is.
    instance.featureFlagManager = featureFlagManager;
  }
}
