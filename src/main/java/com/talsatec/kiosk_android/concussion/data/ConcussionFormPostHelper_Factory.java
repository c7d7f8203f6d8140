/*
 * Builds ConcussionFormPostHelper objects from a LegacyFormDatabaseController and a
 * CurrentTimeProvider. The factory keeps both providers, and each get asks them for values in that
 * order. It passes the values to newInstance, which calls the helper constructor. The static
 * create wraps the two providers in a new factory.
 */
package com.talsatec.kiosk_android.concussion.data;

import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConcussionFormPostHelper_Factory implements Factory<ConcussionFormPostHelper> {
  private final Provider<LegacyFormDatabaseController> legacyFormDatabaseControllerProvider;

  // The field name drops the usual Provider suffix: this is a Provider of a CurrentTimeProvider,
  // not the time source itself.
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public ConcussionFormPostHelper_Factory(
      Provider<LegacyFormDatabaseController> legacyFormDatabaseControllerProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    this.legacyFormDatabaseControllerProvider = legacyFormDatabaseControllerProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public ConcussionFormPostHelper get() {
    // A new helper is built on every call; it shares the controller and clock with other helpers
    // only if their providers return shared instances.
    return newInstance(legacyFormDatabaseControllerProvider.get(), currentTimeProvider.get());
  }

  public static ConcussionFormPostHelper_Factory create(
      Provider<LegacyFormDatabaseController> legacyFormDatabaseControllerProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    return new ConcussionFormPostHelper_Factory(legacyFormDatabaseControllerProvider, currentTimeProvider);
  }

  public static ConcussionFormPostHelper newInstance(
      LegacyFormDatabaseController legacyFormDatabaseController,
      CurrentTimeProvider currentTimeProvider) {
    return new ConcussionFormPostHelper(legacyFormDatabaseController, currentTimeProvider);
  }
}
