/*
 * Fills the injected fields of an AssessmentQuestionsActivity from three providers. injectMembers
 * first sets the two fields inherited from BaseActivity, the user manager and the logout use case,
 * through BaseActivity_MembersInjector. It then sets the activity's own view-model factory,
 * pulling a value from each provider on every call.
 */
package com.talsatec.kiosk_android.concussion.ui.activity;

import com.talsatec.kiosk_android.base.BaseActivity_MembersInjector;
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.usecase.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssessmentQuestionsActivity_MembersInjector implements MembersInjector<AssessmentQuestionsActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<AssessmentFormViewModelFactory> viewModelFactoryProvider;

  public AssessmentQuestionsActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AssessmentFormViewModelFactory> viewModelFactoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Only stores the providers; nothing is injected until injectMembers runs.
  public static MembersInjector<AssessmentQuestionsActivity> create(
      Provider<UserManager> userManagerProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AssessmentFormViewModelFactory> viewModelFactoryProvider) {
    return new AssessmentQuestionsActivity_MembersInjector(userManagerProvider, logoutUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssessmentQuestionsActivity instance) {
    // Inherited fields are set through the base class's injector rather than assigned here.
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so viewModelFactory must stay visible to this package; being
  // static, it can be called without an injector instance.
  public static void injectViewModelFactory(AssessmentQuestionsActivity instance,
      AssessmentFormViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
