/*
 * Fills a QuestionnaireFragment's featureFlagManager field from a provider. injectMembers asks the
 * provider for a value on every call and passes it to the static setter, which writes the field
 * directly.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

import com.talsatec.network.featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireFragment_MembersInjector implements MembersInjector<QuestionnaireFragment> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public QuestionnaireFragment_MembersInjector(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<QuestionnaireFragment> create(
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new QuestionnaireFragment_MembersInjector(featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(QuestionnaireFragment instance) {
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Works because the field is package-private and this class shares its package.
   */
  public static void injectFeatureFlagManager(QuestionnaireFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
