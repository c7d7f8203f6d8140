/*
 * Builds GetLegacyServerRegionUseCase objects from a provider of the Firebase Dynamic Links
 * client. The provider is stored once. Each get call resolves it and passes the client to
 * newInstance, so every call builds a new use case.
 */
package com.talsatec.network.usecase;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLegacyServerRegionUseCase_Factory implements Factory<GetLegacyServerRegionUseCase> {
  private final Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider;

  public GetLegacyServerRegionUseCase_Factory(
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider) {
    this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
  }

  @Override
  public GetLegacyServerRegionUseCase get() {
    return newInstance(firebaseDynamicLinksProvider.get());
  }

  public static GetLegacyServerRegionUseCase_Factory create(
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider) {
    return new GetLegacyServerRegionUseCase_Factory(firebaseDynamicLinksProvider);
  }

  /**
   * This is the direct construction path for callers that already hold a FirebaseDynamicLinks
   * instance.
   */
  public static GetLegacyServerRegionUseCase newInstance(
      FirebaseDynamicLinks firebaseDynamicLinks) {
    return new GetLegacyServerRegionUseCase(firebaseDynamicLinks);
  }
}
