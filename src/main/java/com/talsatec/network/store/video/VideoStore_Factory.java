/*
 * Creates VideoStore objects for Dagger from two API dependencies, each behind its own Provider.
 * get() resolves both and passes them to newInstance in constructor order. create() and
 * newInstance() take them in that same order, so the two Providers must not be swapped.
 */
package com.talsatec.network.store.video;

import com.talsatec.network.api.KalturaApi;
import com.talsatec.network.api.TsoVideosApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStore_Factory implements Factory<VideoStore> {
  private final Provider<TsoVideosApi> tsoVideosApiProvider;

  private final Provider<KalturaApi> kalturaApiProvider;

  public VideoStore_Factory(Provider<TsoVideosApi> tsoVideosApiProvider,
      Provider<KalturaApi> kalturaApiProvider) {
    this.tsoVideosApiProvider = tsoVideosApiProvider;
    this.kalturaApiProvider = kalturaApiProvider;
  }

  @Override
  public VideoStore get() {
    // The TsoVideosApi Provider is queried before the second one, and both are resolved again on
    // every call. The factory keeps no built store.
    return newInstance(tsoVideosApiProvider.get(), kalturaApiProvider.get());
  }

  public static VideoStore_Factory create(Provider<TsoVideosApi> tsoVideosApiProvider,
      Provider<KalturaApi> kalturaApiProvider) {
    return new VideoStore_Factory(tsoVideosApiProvider, kalturaApiProvider);
  }

  public static VideoStore newInstance(TsoVideosApi tsoVideosApi, KalturaApi kalturaApi) {
    return new VideoStore(tsoVideosApi, kalturaApi);
  }
}
