/*
 * Implements SectionViewModelFactory by forwarding five call-time values unchanged to
 * SectionViewModel_Factory.get: the form key, section tag, menu-overview flag, validation type and
 * prepopulate data. get then adds the injected dependencies.
 */
package com.talsatec.feature.forms.viewmodel;

import com.talsatec.feature.forms.data.db.model.FormKey;
import com.talsatec.feature.forms.data.db.model.PrePopulateData;
import com.talsatec.views.templateui.model.FormValidationType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SectionViewModelFactory_Impl implements SectionViewModelFactory {
  private final SectionViewModel_Factory delegateFactory;

  SectionViewModelFactory_Impl(SectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SectionViewModel create(FormKey formKey, String sectionTag, boolean hasMenuOverview,
      FormValidationType formValidationType, PrePopulateData prePopulateData) {
    return delegateFactory.get(formKey, sectionTag, hasMenuOverview, formValidationType, prePopulateData);
  }

  /**
   * Each static creator wraps a single new adapter in an InstanceFactory, so every get on the
   * returned provider yields that adapter. The two differ only in which Provider type they return.
   */
  public static Provider<SectionViewModelFactory> create(
      SectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SectionViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SectionViewModelFactory> createFactoryProvider(
      SectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SectionViewModelFactory_Impl(delegateFactory));
  }
}
