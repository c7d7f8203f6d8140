/*
 * Builds TsoCalendarStore objects for Dagger. get() asks the held Provider for a TsoCalendarApi
 * and passes it to newInstance, which calls the store's constructor.
 */
package com.talsatec.network.store.calendar;

import com.talsatec.network.api.TsoCalendarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TsoCalendarStore_Factory implements Factory<TsoCalendarStore> {
  private final Provider<TsoCalendarApi> tsoCalendarApiProvider;

  public TsoCalendarStore_Factory(Provider<TsoCalendarApi> tsoCalendarApiProvider) {
    this.tsoCalendarApiProvider = tsoCalendarApiProvider;
  }

  @Override
  public TsoCalendarStore get() {
    // Nothing is cached, so each call constructs a new store, even when the Provider returns the
    // same TsoCalendarApi.
    return newInstance(tsoCalendarApiProvider.get());
  }

  public static TsoCalendarStore_Factory create(Provider<TsoCalendarApi> tsoCalendarApiProvider) {
    return new TsoCalendarStore_Factory(tsoCalendarApiProvider);
  }

  public static TsoCalendarStore newInstance(TsoCalendarApi tsoCalendarApi) {
    return new TsoCalendarStore(tsoCalendarApi);
  }
}
