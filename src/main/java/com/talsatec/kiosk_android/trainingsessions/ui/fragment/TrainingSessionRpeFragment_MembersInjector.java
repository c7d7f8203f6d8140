/*
 * Fills the userManager and featureFlagManager fields of a TrainingSessionRpeFragment.
 * injectMembers reads each provider once per call and assigns the user manager before the feature
 * flag manager. Each static inject method writes a single field directly, so the fields must be
 * reachable from this package and stay unset until one of these methods runs.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment;

import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingSessionRpeFragment_MembersInjector implements MembersInjector<TrainingSessionRpeFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public TrainingSessionRpeFragment_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<TrainingSessionRpeFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new TrainingSessionRpeFragment_MembersInjector(userManagerProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(TrainingSessionRpeFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null leaves the field null.
   */
  public static void injectUserManager(TrainingSessionRpeFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Like injectUserManager, this can be called on its own to set just this one field.
   */
  public static void injectFeatureFlagManager(TrainingSessionRpeFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
