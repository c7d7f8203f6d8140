/*
 * Fills two fields of an IndividualSessionRpeFragment, userManager and featureFlagManager, from
 * Dagger providers. injectMembers takes one value from each provider and hands it to a static
 * per-field injector that only assigns it. The static injectors can also be called directly with
 * ready-made values.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment;

import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndividualSessionRpeFragment_MembersInjector implements MembersInjector<IndividualSessionRpeFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public IndividualSessionRpeFragment_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<IndividualSessionRpeFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new IndividualSessionRpeFragment_MembersInjector(userManagerProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(IndividualSessionRpeFragment instance) {
    // The user manager is fetched and set first. If its provider throws, featureFlagManager is
    // left unset.
    injectUserManager(instance, userManagerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectUserManager(IndividualSessionRpeFragment instance,
      UserManager userManager) {
    // Plain assignment with no check, so a null from the provider ends up in the field.
    instance.userManager = userManager;
  }

  public static void injectFeatureFlagManager(IndividualSessionRpeFragment instance,
      FeatureFlagManager featureFlagManager) {
    // Same direct store as above, which requires the field to be visible within this package.
    instance.featureFlagManager = featureFlagManager;
  }
}
