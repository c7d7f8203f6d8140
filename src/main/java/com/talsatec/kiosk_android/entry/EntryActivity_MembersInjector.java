/*
 * Fills the injectable fields of an EntryActivity: a network URL controller, a server-selection
 * view-model factory, two server-region use cases and the kiosk feature flags. injectMembers
 * resolves each of the five providers once per call and hands each value to a matching static
 * setter that writes the activity field directly, so those fields must be non-private and visible
 * in this package. The static setters also let a caller assign one field without the rest.
 * Injection must run before the activity reads any of these fields, or they are still unset.
 */
package com.talsatec.kiosk_android.entry;

import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.usecase.GetLegacyServerRegionUseCase;
import com.talsatec.network.usecase.GetServerRegionUseCase;
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  private final Provider<ServerSelectionSharedViewModelFactory> serverSelectViewModelFactoryProvider;

  private final Provider<GetServerRegionUseCase> getServerRegionUseCaseProvider;

  private final Provider<GetLegacyServerRegionUseCase> getLegacyServerRegionUseCaseProvider;

  private final Provider<KioskLocalFeatureFlags> kioskLocalFeatureFlagsProvider;

  /**
   * Providers are kept unresolved; nothing is fetched until injectMembers runs.
   */
  public EntryActivity_MembersInjector(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<ServerSelectionSharedViewModelFactory> serverSelectViewModelFactoryProvider,
      Provider<GetServerRegionUseCase> getServerRegionUseCaseProvider,
      Provider<GetLegacyServerRegionUseCase> getLegacyServerRegionUseCaseProvider,
      Provider<KioskLocalFeatureFlags> kioskLocalFeatureFlagsProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
    this.serverSelectViewModelFactoryProvider = serverSelectViewModelFactoryProvider;
    this.getServerRegionUseCaseProvider = getServerRegionUseCaseProvider;
    this.getLegacyServerRegionUseCaseProvider = getLegacyServerRegionUseCaseProvider;
    this.kioskLocalFeatureFlagsProvider = kioskLocalFeatureFlagsProvider;
  }

  /**
   * Static creator mirrors the constructor so wiring code can build the injector through one entry
   * point.
   */
  public static MembersInjector<EntryActivity> create(
      Provider<NetworkUrlController> networkUrlControllerProvider,
      Provider<ServerSelectionSharedViewModelFactory> serverSelectViewModelFactoryProvider,
      Provider<GetServerRegionUseCase> getServerRegionUseCaseProvider,
      Provider<GetLegacyServerRegionUseCase> getLegacyServerRegionUseCaseProvider,
      Provider<KioskLocalFeatureFlags> kioskLocalFeatureFlagsProvider) {
    return new EntryActivity_MembersInjector(networkUrlControllerProvider, serverSelectViewModelFactoryProvider, getServerRegionUseCaseProvider, getLegacyServerRegionUseCaseProvider, kioskLocalFeatureFlagsProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // Fields are written in this order; if a provider throws partway, the earlier fields stay set
    // and the later ones are not written, since nothing is undone.
    injectNetworkUrlController(instance, networkUrlControllerProvider.get());
    injectServerSelectViewModelFactory(instance, serverSelectViewModelFactoryProvider.get());
    injectGetServerRegionUseCase(instance, getServerRegionUseCaseProvider.get());
    injectGetLegacyServerRegionUseCase(instance, getLegacyServerRegionUseCaseProvider.get());
    injectKioskLocalFeatureFlags(instance, kioskLocalFeatureFlagsProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument overwrites the field with null.
   */
  public static void injectNetworkUrlController(EntryActivity instance,
      NetworkUrlController networkUrlController) {
    instance.networkUrlController = networkUrlController;
  }

  public static void injectServerSelectViewModelFactory(EntryActivity instance,
      ServerSelectionSharedViewModelFactory serverSelectViewModelFactory) {
    instance.serverSelectViewModelFactory = serverSelectViewModelFactory;
  }

  public static void injectGetServerRegionUseCase(EntryActivity instance,
      GetServerRegionUseCase getServerRegionUseCase) {
    instance.getServerRegionUseCase = getServerRegionUseCase;
  }

  public static void injectGetLegacyServerRegionUseCase(EntryActivity instance,
      GetLegacyServerRegionUseCase getLegacyServerRegionUseCase) {
    instance.getLegacyServerRegionUseCase = getLegacyServerRegionUseCase;
  }

  /**
   * Called last by injectMembers, so the flags field is written only after the other four.
   */
  public static void injectKioskLocalFeatureFlags(EntryActivity instance,
      KioskLocalFeatureFlags kioskLocalFeatureFlags) {
    instance.kioskLocalFeatureFlags = kioskLocalFeatureFlags;
  }
}
