/*
 * Binds IUserBoxSubjectProvider. get() takes an OrgSquadManager from orgSquadManagerProvider and
 * passes it to CommonModule's provideUserBoxProvider. The manager is resolved only when get()
 * runs. This class keeps no instance, so each get() call repeats the module call.
 */
package com.talsatec.feature.common.di;

import com.talsatec.feature.common.user.IUserBoxSubjectProvider;
import com.talsatec.feature.common.user.OrgSquadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideUserBoxProviderFactory implements Factory<IUserBoxSubjectProvider> {
  private final Provider<OrgSquadManager> orgSquadManagerProvider;

  public CommonModule_ProvideUserBoxProviderFactory(
      Provider<OrgSquadManager> orgSquadManagerProvider) {
    this.orgSquadManagerProvider = orgSquadManagerProvider;
  }

  @Override
  public IUserBoxSubjectProvider get() {
    return provideUserBoxProvider(orgSquadManagerProvider.get());
  }

  public static CommonModule_ProvideUserBoxProviderFactory create(
      Provider<OrgSquadManager> orgSquadManagerProvider) {
    return new CommonModule_ProvideUserBoxProviderFactory(orgSquadManagerProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module yields null, so consumers never receive a null
   * subject provider.
   */
  public static IUserBoxSubjectProvider provideUserBoxProvider(OrgSquadManager orgSquadManager) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideUserBoxProvider(orgSquadManager));
  }
}
