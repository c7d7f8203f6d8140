/*
 * Supplies StringResourcesUtil by handing the Application, fetched at get() time, to
 * AppModule.Companion.getStringResourcesUtil and rejecting a null return.
 */
package com.talsatec.kiosk_android.di;

import android.app.Application;

import com.talsatec.views.common.resources.StringResourcesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetStringResourcesUtilFactory implements Factory<StringResourcesUtil> {
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_GetStringResourcesUtilFactory(Provider<Application> applicationProvider
  ) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringResourcesUtil get() {
    // Each call repeats the module call. A utility of this type is one of the five inputs of the
    // SectionStateMappingManager factory, so reading that factory's StringResourcesUtil provider
    // can lead here.
    return getStringResourcesUtil(applicationProvider.get());
  }

  public static AppModule_Companion_GetStringResourcesUtilFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_GetStringResourcesUtilFactory(applicationProvider);
  }

  public static StringResourcesUtil getStringResourcesUtil(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getStringResourcesUtil(application));
  }
}
