/*
 * Assembles FormsStore objects for Dagger from four dependencies: an ApiProvider parameterised
 * with KitmanFormsApi and User, a FormDatabaseController, a nullable box subject provider for
 * User, and a CoroutineContext. The constructor or create stores one Provider per dependency. get
 * resolves all four and hands them to newInstance, which calls the FormsStore constructor with the
 * arguments in the same order.
 */
package com.talsatec.feature.forms.data.network;

import com.talsatec.data.common.model.User;
import com.talsatec.feature.forms.data.db.FormDatabaseController;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class FormsStore_Factory implements Factory<FormsStore> {
  /**
   * Holds a Provider of the ApiProvider itself, so get passes the ApiProvider object to FormsStore
   * rather than an API instance taken from it.
   */
  private final Provider<ApiProvider<KitmanFormsApi, User>> formsApiProvider;

  private final Provider<FormDatabaseController> formDatabaseControllerProvider;

  private final Provider<ApiProvider.NullableBoxSubjectProvider<User>> userProvider;

  /**
   * Unlike the other factories here, this one takes a general CoroutineContext rather than a
   * CoroutineDispatcher.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  public FormsStore_Factory(Provider<ApiProvider<KitmanFormsApi, User>> formsApiProvider,
      Provider<FormDatabaseController> formDatabaseControllerProvider,
      Provider<ApiProvider.NullableBoxSubjectProvider<User>> userProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.formsApiProvider = formsApiProvider;
    this.formDatabaseControllerProvider = formDatabaseControllerProvider;
    this.userProvider = userProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Each call resolves all four providers and returns a new FormsStore.
   */
  @Override
  public FormsStore get() {
    return newInstance(formsApiProvider.get(), formDatabaseControllerProvider.get(), userProvider.get(), coroutineContextProvider.get());
  }

  public static FormsStore_Factory create(
      Provider<ApiProvider<KitmanFormsApi, User>> formsApiProvider,
      Provider<FormDatabaseController> formDatabaseControllerProvider,
      Provider<ApiProvider.NullableBoxSubjectProvider<User>> userProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new FormsStore_Factory(formsApiProvider, formDatabaseControllerProvider, userProvider, coroutineContextProvider);
  }

  public static FormsStore newInstance(ApiProvider<KitmanFormsApi, User> formsApiProvider,
      FormDatabaseController formDatabaseController,
      ApiProvider.NullableBoxSubjectProvider<User> userProvider, CoroutineContext coroutineContext) {
    return new FormsStore(formsApiProvider, formDatabaseController, userProvider, coroutineContext);
  }
}
