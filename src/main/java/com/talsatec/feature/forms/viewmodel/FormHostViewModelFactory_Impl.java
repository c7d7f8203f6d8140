/*
 * Adapts the caller-facing FormHostViewModelFactory to FormHostViewModel_Factory. create forwards
 * the FormHostArgs to the delegate, and the delegate supplies the other dependencies.
 */
package com.talsatec.feature.forms.viewmodel;

import com.talsatec.feature.forms.ui.model.FormHostArgs;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FormHostViewModelFactory_Impl implements FormHostViewModelFactory {
  private final FormHostViewModel_Factory delegateFactory;

  FormHostViewModelFactory_Impl(FormHostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FormHostViewModel create(FormHostArgs formHostArgs) {
    return delegateFactory.get(formHostArgs);
  }

  /**
   * Both static creators wrap one new adapter in an InstanceFactory, so the returned provider
   * gives back that same adapter on each get. They differ only in the provider type they return.
   */
  public static Provider<FormHostViewModelFactory> create(
      FormHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FormHostViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FormHostViewModelFactory> createFactoryProvider(
      FormHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FormHostViewModelFactory_Impl(delegateFactory));
  }
}
