/*
 * Supplies QuestionnaireViewModel instances to Dagger from a QuestionnaireStore provider. create()
 * only wraps the provider, so nothing is resolved until get() runs. get() then fetches the store
 * and passes it to newInstance, the single place the constructor is called.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel;

import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireViewModel_Factory implements Factory<QuestionnaireViewModel> {
  private final Provider<QuestionnaireStore> questionnaireStoreProvider;

  public QuestionnaireViewModel_Factory(
      Provider<QuestionnaireStore> questionnaireStoreProvider) {
    this.questionnaireStoreProvider = questionnaireStoreProvider;
  }

  @Override
  public QuestionnaireViewModel get() {
    // The store is re-fetched on each call rather than cached in this factory, so the binding's
    // scope decides whether view models share one store.
    return newInstance(questionnaireStoreProvider.get());
  }

  public static QuestionnaireViewModel_Factory create(
      Provider<QuestionnaireStore> questionnaireStoreProvider) {
    return new QuestionnaireViewModel_Factory(questionnaireStoreProvider);
  }

  public static QuestionnaireViewModel newInstance(QuestionnaireStore questionnaireStore) {
    return new QuestionnaireViewModel(questionnaireStore);
  }
}
