/*
 * Produces the ApiProvider of KitmanFormsApi keyed by User by combining the forms API creator with
 * a source of User. get resolves the creator first and the user source second, then passes both to
 * AppModule.Companion.getAuthenticatedKitmanNFLApiProvider and null-checks the result. The factory
 * holds only its two providers, so every get call repeats the module call.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.data.common.model.User;
import com.talsatec.feature.forms.data.network.KitmanFormsApi;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ApiProvider of KitmanFormsApi. Unlike the TalsaTecAPI provider factory it
 * takes a NullableBoxSubjectProvider of User instead of a UserManager.
 */
public final class AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory implements Factory<ApiProvider<KitmanFormsApi, User>> {
  private final Provider<AuthenticatedKitmanFormsApiCreator> authenticatedKitmanFormsApiCreatorProvider;

  /**
   * Supplies the NullableBoxSubjectProvider object itself rather than a User, so no User value is
   * read in this factory. What the ApiProvider does with it is decided in the module method.
   */
  private final Provider<ApiProvider.NullableBoxSubjectProvider<User>> userProvider;

  public AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory(
      Provider<AuthenticatedKitmanFormsApiCreator> authenticatedKitmanFormsApiCreatorProvider,
      Provider<ApiProvider.NullableBoxSubjectProvider<User>> userProvider) {
    this.authenticatedKitmanFormsApiCreatorProvider = authenticatedKitmanFormsApiCreatorProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ApiProvider<KitmanFormsApi, User> get() {
    return getAuthenticatedKitmanNFLApiProvider(authenticatedKitmanFormsApiCreatorProvider.get(), userProvider.get());
  }

  public static AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory create(
      Provider<AuthenticatedKitmanFormsApiCreator> authenticatedKitmanFormsApiCreatorProvider,
      Provider<ApiProvider.NullableBoxSubjectProvider<User>> userProvider) {
    return new AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory(authenticatedKitmanFormsApiCreatorProvider, userProvider);
  }

  /**
   * The parameter is named user, but its type is the NullableBoxSubjectProvider of User, not a
   * User.
   */
  public static ApiProvider<KitmanFormsApi, User> getAuthenticatedKitmanNFLApiProvider(
      AuthenticatedKitmanFormsApiCreator authenticatedKitmanFormsApiCreator,
      ApiProvider.NullableBoxSubjectProvider<User> user) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAuthenticatedKitmanNFLApiProvider(authenticatedKitmanFormsApiCreator, user));
  }
}
