/*
 * Fills the FeatureFlagManager field of AthleteGameRpeFragment for Dagger. injectMembers reads one
 * value from the stored provider and passes it to the static injectFeatureFlagManager, which
 * assigns the field directly. Because of that direct assignment, the fragment's field must stay
 * non-private and visible within this package.
 */
package com.talsatec.kiosk_android.games.ui.fragment;

import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AthleteGameRpeFragment_MembersInjector implements MembersInjector<AthleteGameRpeFragment> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AthleteGameRpeFragment_MembersInjector(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<AthleteGameRpeFragment> create(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AthleteGameRpeFragment_MembersInjector(featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(AthleteGameRpeFragment instance) {
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectFeatureFlagManager(AthleteGameRpeFragment instance,
      FeatureFlagManager featureFlagManager) {
    // Plain assignment: injecting a second time replaces the earlier manager instead of failing.
    instance.featureFlagManager = featureFlagManager;
  }
}
