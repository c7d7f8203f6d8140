/*
 * Sets ServerSelectionFragment's view model factory field from a provider. injectMembers asks the
 * provider for a factory each time it runs and hands it to the static setter, which writes the
 * field directly. For this to work, the field must be reachable from Java in this package, as the
 * public backing field of a lateinit property is.
 */
package com.talsatec.views.common.serverselection.ui;

import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServerSelectionFragment_MembersInjector implements MembersInjector<ServerSelectionFragment> {
  private final Provider<ServerSelectionViewModelFactory> serverSelectionViewModelFactoryProvider;

  public ServerSelectionFragment_MembersInjector(
      Provider<ServerSelectionViewModelFactory> serverSelectionViewModelFactoryProvider) {
    this.serverSelectionViewModelFactoryProvider = serverSelectionViewModelFactoryProvider;
  }

  public static MembersInjector<ServerSelectionFragment> create(
      Provider<ServerSelectionViewModelFactory> serverSelectionViewModelFactoryProvider) {
    return new ServerSelectionFragment_MembersInjector(serverSelectionViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServerSelectionFragment instance) {
    // One get per injection; whether that is a new factory or a shared one depends on the
    // provider's binding.
    injectServerSelectionViewModelFactory(instance, serverSelectionViewModelFactoryProvider.get());
  }

  public static void injectServerSelectionViewModelFactory(ServerSelectionFragment instance,
      ServerSelectionViewModelFactory serverSelectionViewModelFactory) {
    // Plain field write, with no check of the value passed.
    instance.serverSelectionViewModelFactory = serverSelectionViewModelFactory;
  }
}
