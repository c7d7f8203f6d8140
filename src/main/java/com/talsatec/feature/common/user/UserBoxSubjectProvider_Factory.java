/*
 * Builds UserBoxSubjectProvider instances for Dagger around an OrgSquadManager taken from a
 * Provider when get is called.
 */
package com.talsatec.feature.common.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBoxSubjectProvider_Factory implements Factory<UserBoxSubjectProvider> {
  /**
   * Typed to the concrete OrgSquadManager rather than IOrgSquadManager, so the binding this
   * provider resolves has to supply that class.
   */
  private final Provider<OrgSquadManager> orgSquadManagerProvider;

  public UserBoxSubjectProvider_Factory(Provider<OrgSquadManager> orgSquadManagerProvider) {
    this.orgSquadManagerProvider = orgSquadManagerProvider;
  }

  @Override
  public UserBoxSubjectProvider get() {
    return newInstance(orgSquadManagerProvider.get());
  }

  public static UserBoxSubjectProvider_Factory create(
      Provider<OrgSquadManager> orgSquadManagerProvider) {
    return new UserBoxSubjectProvider_Factory(orgSquadManagerProvider);
  }

  /**
   * Creates the subject provider directly from a manager the caller already holds.
   */
  public static UserBoxSubjectProvider newInstance(OrgSquadManager orgSquadManager) {
    return new UserBoxSubjectProvider(orgSquadManager);
  }
}
