/*
 * Supplies a WorkerHelper by passing a WorkManager, taken from its provider on each get(), to the
 * companion of AppModule. The graph must bind a WorkManager for this factory to produce anything,
 * so it depends on WorkManager rather than directly on the Application.
 */
package com.talsatec.kiosk_android.di;

import androidx.work.WorkManager;

import com.talsatec.feature.forms.worker.WorkerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetWorkerHelperFactory implements Factory<WorkerHelper> {
  private final Provider<WorkManager> workManagerProvider;

  public AppModule_Companion_GetWorkerHelperFactory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkerHelper get() {
    return getWorkerHelper(workManagerProvider.get());
  }

  public static AppModule_Companion_GetWorkerHelperFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new AppModule_Companion_GetWorkerHelperFactory(workManagerProvider);
  }

  /**
   * A null WorkerHelper from the module fails here with a NullPointerException.
   */
  public static WorkerHelper getWorkerHelper(WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getWorkerHelper(workManager));
  }
}
