/*
 * Supplies the IAppResourceProvider binding. get() takes an AppResourceProvider from the injected
 * provider and passes it to DataModule's providesAppResourceProvider. This class caches nothing,
 * so every get() call asks both the upstream provider and the module again.
 */
package com.talsatec.data.common.di;

import com.talsatec.data.common.provider.AppResourceProvider;
import com.talsatec.data.common.provider.IAppResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesAppResourceProviderFactory implements Factory<IAppResourceProvider> {
  /**
   * Read only inside get(), so the AppResourceProvider is resolved when a value is requested, not
   * when the factory is built.
   */
  private final Provider<AppResourceProvider> appResourceProvider;

  public DataModule_ProvidesAppResourceProviderFactory(
      Provider<AppResourceProvider> appResourceProvider) {
    this.appResourceProvider = appResourceProvider;
  }

  @Override
  public IAppResourceProvider get() {
    return providesAppResourceProvider(appResourceProvider.get());
  }

  public static DataModule_ProvidesAppResourceProviderFactory create(
      Provider<AppResourceProvider> appResourceProvider) {
    return new DataModule_ProvidesAppResourceProviderFactory(appResourceProvider);
  }

  /**
   * Static path for callers that already hold an AppResourceProvider; checkNotNullFromProvides
   * throws if the module method returns null, so a null never reaches the injection site.
   */
  public static IAppResourceProvider providesAppResourceProvider(
      AppResourceProvider appResourceProvider) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesAppResourceProvider(appResourceProvider));
  }
}
