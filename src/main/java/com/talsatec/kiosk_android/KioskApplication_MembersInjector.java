/*
 * Fills five fields of a KioskApplication instance from dependency providers. The providers are
 * captured once, through the constructor or the static create factory, and no dependency is
 * resolved until injectMembers runs. That method calls get() on each provider and passes the
 * result to a matching static setter that writes the field. Each static setter can also be called
 * on its own to set one field without touching the others.
 */
package com.talsatec.kiosk_android;

import androidx.hilt.work.HiltWorkerFactory;

import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.feature.forms.worker.WorkerHelper;
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags;
import com.talsatec.network.branch_io.IBranchIoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KioskApplication_MembersInjector implements MembersInjector<KioskApplication> {
  /**
   * The providers are stored instead of their values, so resolving each dependency waits until
   * injectMembers is called.
   */
  private final Provider<UserSessionController> userSessionControllerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<WorkerHelper> workerHelperProvider;

  private final Provider<IBranchIoManager> branchIoManagerProvider;

  private final Provider<KioskLocalFeatureFlags> kioskLocalFeatureFlagsProvider;

  public KioskApplication_MembersInjector(
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<WorkerHelper> workerHelperProvider,
      Provider<IBranchIoManager> branchIoManagerProvider,
      Provider<KioskLocalFeatureFlags> kioskLocalFeatureFlagsProvider) {
    this.userSessionControllerProvider = userSessionControllerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.branchIoManagerProvider = branchIoManagerProvider;
    this.kioskLocalFeatureFlagsProvider = kioskLocalFeatureFlagsProvider;
  }

  /**
   * Static factory equivalent to the constructor; it takes the providers in the same order.
   */
  public static MembersInjector<KioskApplication> create(
      Provider<UserSessionController> userSessionControllerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<WorkerHelper> workerHelperProvider,
      Provider<IBranchIoManager> branchIoManagerProvider,
      Provider<KioskLocalFeatureFlags> kioskLocalFeatureFlagsProvider) {
    return new KioskApplication_MembersInjector(userSessionControllerProvider, workerFactoryProvider, workerHelperProvider, branchIoManagerProvider, kioskLocalFeatureFlagsProvider);
  }

  @Override
  public void injectMembers(KioskApplication instance) {
    // Fields are set in a fixed order: session controller, worker factory, worker helper, branch
    // manager, then feature flags. If a provider's get() throws, the fields after it are left
    // unset.
    injectUserSessionController(instance, userSessionControllerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectWorkerHelper(instance, workerHelperProvider.get());
    injectBranchIoManager(instance, branchIoManagerProvider.get());
    injectKioskLocalFeatureFlags(instance, kioskLocalFeatureFlagsProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null leaves the field null.
   */
  public static void injectUserSessionController(KioskApplication instance,
      UserSessionController userSessionController) {
    instance.userSessionController = userSessionController;
  }

  public static void injectWorkerFactory(KioskApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectWorkerHelper(KioskApplication instance, WorkerHelper workerHelper) {
    instance.workerHelper = workerHelper;
  }

  public static void injectBranchIoManager(KioskApplication instance,
      IBranchIoManager branchIoManager) {
    instance.branchIoManager = branchIoManager;
  }

  public static void injectKioskLocalFeatureFlags(KioskApplication instance,
      KioskLocalFeatureFlags kioskLocalFeatureFlags) {
    instance.kioskLocalFeatureFlags = kioskLocalFeatureFlags;
  }
}
