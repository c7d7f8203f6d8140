package com.talsatec.kiosk_android;

import android.app.Activity;
import com.google.common.collect.ImmutableMap;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel_HiltModules;
import com.talsatec.feature.forms.ui.activity.FormHostActivity;
import com.talsatec.feature.forms.viewmodel.FormHostViewModel;
import com.talsatec.feature.forms.viewmodel.FormHostViewModel_HiltModules;
import com.talsatec.feature.forms.viewmodel.SectionViewModel;
import com.talsatec.feature.forms.viewmodel.SectionViewModel_HiltModules;
import com.talsatec.kiosk_android.base.BaseActivity;
import com.talsatec.kiosk_android.base.BaseActivity_MembersInjector;
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity;
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity_MembersInjector;
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel;
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory;
import com.talsatec.kiosk_android.entry.EntryActivity;
import com.talsatec.kiosk_android.entry.EntryActivity_MembersInjector;
import com.talsatec.kiosk_android.entry.EntryViewModel;
import com.talsatec.kiosk_android.entry.EntryViewModel_HiltModules;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel_HiltModules;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel_HiltModules;
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity;
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity_MembersInjector;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel_HiltModules;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel_HiltModules;
import com.talsatec.kiosk_android.main.activity.MainActivity;
import com.talsatec.kiosk_android.main.activity.MainActivity_MembersInjector;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.ui.activity.GameListActivity;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel_HiltModules;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel_HiltModules;
import com.talsatec.views.common.serverselection.ui.ServerSelectionActivity;
import com.talsatec.views.login.ui.TwoFactorCodeActivity;
import com.talsatec.views.login.viewmodel.LoginViewModel;
import com.talsatec.views.login.viewmodel.LoginViewModel_HiltModules;
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModel;
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel_HiltModules;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerKioskApplication_HiltComponents_SingletonC {
  /**
   * Activity-level component: injects members into activities and hands out child builders. Each
   * builder it returns carries this component together with its singleton and retained parents.
   */
  private static final class ActivityCImpl extends KioskApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to fragment and view builders so that child components can reach the activity-level
     * bindings.
     */
    private final ActivityCImpl activityCImpl = this;

    private Provider<AssessmentFormViewModelFactory> assessmentFormViewModelFactoryProvider;

    private Provider<ServerSelectionSharedViewModelFactory> serverSelectionSharedViewModelFactoryProvider;

    /**
     * No members to inject for this activity; the call exists only to satisfy the component
     * interface.
     */
    @Override
    public void injectFormHostActivity(FormHostActivity formHostActivity) {
    }

    @Override
    public void injectServerSelectionActivity(ServerSelectionActivity arg0) {
    }

    @Override
    public void injectTwoFactorCodeActivity(TwoFactorCodeActivity arg0) {
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Map keys are view model class names as strings, so a class is only loaded when it is
      // looked up. Only view models listed here can be obtained through the view model component.
      // Adding one needs a matching name in LazyClassKeyProvider plus an entry here. The 17 is a
      // sizing hint equal to the current entry count; a wrong count does not drop entries.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(17).put(LazyClassKeyProvider.com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel, AthleteGameRpeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_entry_EntryViewModel, EntryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_FormHostViewModel, FormHostViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel, GameListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_games_viewmodel_GamesViewModel, GamesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel, IndividualSessionRpeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel, IndividualSessionsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel, LegacyFormsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_views_login_viewmodel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_main_viewmodel_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel, MedicalExaminerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel, QuestionnaireViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_SectionViewModel, SectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_feature_forms_playground_db_TestFormDbViewModel, TestFormDbViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel, TrainingSessionRpeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel, TrainingSessionsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel, TwoFactorCodeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The view model builder gets only the singleton and retained components, not this activity
      // component. View models therefore cannot depend on activity-level bindings.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * BaseActivity members: the shared user manager and a logout use case, which is built on each
     * call.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }

    /**
     * Base class members are set first, then the subclass member, matching the order of field
     * injection from superclass to subclass.
     */
    private AssessmentQuestionsActivity injectAssessmentQuestionsActivity2(
        AssessmentQuestionsActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      AssessmentQuestionsActivity_MembersInjector.injectViewModelFactory(instance, assessmentFormViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only EntryActivity's own members are set here. None of the BaseActivity members are
     * injected.
     */
    private EntryActivity injectEntryActivity2(EntryActivity instance) {
      EntryActivity_MembersInjector.injectNetworkUrlController(instance, singletonCImpl.getNetworkUrlControllerProvider.get());
      EntryActivity_MembersInjector.injectServerSelectViewModelFactory(instance, serverSelectionSharedViewModelFactoryProvider.get());
      EntryActivity_MembersInjector.injectGetServerRegionUseCase(instance, getServerRegionUseCase());
      EntryActivity_MembersInjector.injectGetLegacyServerRegionUseCase(instance, getLegacyServerRegionUseCase());
      EntryActivity_MembersInjector.injectKioskLocalFeatureFlags(instance, singletonCImpl.providesKioskLocalFeatureFlagsProvider.get());
      return instance;
    }

    /**
     * The user manager is set by both the base and the subclass injector. Both values come from
     * the same singleton provider.
     */
    private ReportsActivity injectReportsActivity2(ReportsActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      ReportsActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      return instance;
    }

    /**
     * Base members first, then the URL and session controllers, both taken from singleton
     * providers.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      MainActivity_MembersInjector.injectNetworkUrlController(instance, singletonCImpl.getNetworkUrlControllerProvider.get());
      MainActivity_MembersInjector.injectUserSessionController(instance, singletonCImpl.getUserSessionControllerProvider.get());
      return instance;
    }

    /**
     * Only the BaseActivity members; GameListActivity gets nothing of its own here.
     */
    private GameListActivity injectGameListActivity2(GameListActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }

    // View model class names used as map keys, so the classes are only loaded when looked up.
    private static final class LazyClassKeyProvider {
      static String com_talsatec_kiosk_android_entry_EntryViewModel = "com.talsatec.kiosk_android.entry.EntryViewModel";

      static String com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel = "com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel";

      static String com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel = "com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel";

      static String com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel = "com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel";

      static String com_talsatec_views_login_viewmodel_LoginViewModel = "com.talsatec.views.login.viewmodel.LoginViewModel";

      static String com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel = "com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel";

      static String com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel = "com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel";

      static String com_talsatec_kiosk_android_games_viewmodel_GamesViewModel = "com.talsatec.kiosk_android.games.viewmodel.GamesViewModel";

      static String com_talsatec_feature_forms_viewmodel_FormHostViewModel = "com.talsatec.feature.forms.viewmodel.FormHostViewModel";

      static String com_talsatec_feature_forms_viewmodel_SectionViewModel = "com.talsatec.feature.forms.viewmodel.SectionViewModel";

      static String com_talsatec_feature_forms_playground_db_TestFormDbViewModel = "com.talsatec.feature.forms.playground.db.TestFormDbViewModel";

      static String com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel = "com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel";

      static String com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel = "com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel";

      static String com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel = "com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel";

      static String com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel = "com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel";

      static String com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel = "com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel";

      static String com_talsatec_kiosk_android_main_viewmodel_MainViewModel = "com.talsatec.kiosk_android.main.viewmodel.MainViewModel";

      EntryViewModel com_talsatec_kiosk_android_entry_EntryViewModel2;

      AthleteGameRpeViewModel com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel2;

      IndividualSessionRpeViewModel com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel2;

      IndividualSessionsViewModel com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel2;

      LoginViewModel com_talsatec_views_login_viewmodel_LoginViewModel2;

      TrainingSessionsViewModel com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel2;

      TrainingSessionRpeViewModel com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel2;

      GamesViewModel com_talsatec_kiosk_android_games_viewmodel_GamesViewModel2;

      FormHostViewModel com_talsatec_feature_forms_viewmodel_FormHostViewModel2;

      SectionViewModel com_talsatec_feature_forms_viewmodel_SectionViewModel2;

      TestFormDbViewModel com_talsatec_feature_forms_playground_db_TestFormDbViewModel2;

      QuestionnaireViewModel com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel2;

      GameListViewModel com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel2;

      LegacyFormsViewModel com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel2;

      MedicalExaminerViewModel com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel2;

      TwoFactorCodeViewModel com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel2;

      MainViewModel com_talsatec_kiosk_android_main_viewmodel_MainViewModel2;
    }

    /**
     * One Provider class serves several bindings, chosen by the int id. It holds all three
     * component levels so each case can reach the scope it needs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory 
          // Each get() returns a new factory object, and each create() call builds a new view
          // model. Shared dependencies come from the singleton providers; the two use cases come
          // from this activity component. The caller's runtime arguments are passed last, in the
          // same order as the constructor parameters.
          return (T) new AssessmentFormViewModelFactory() {
            @Override
            public AssessmentFormViewModel create(int athleteId, int assessmentTypeId,
                String assessmentTypeName, String assessmentTypeFormType,
                CoroutineDispatcher dispatcher) {
              return new AssessmentFormViewModel(singletonCImpl.concussionFormStoreProvider.get(), singletonCImpl.getDelayedRecallTimerReceiverProvider.get(), singletonCImpl.getDelayedRecallTimerHelperProvider.get(), singletonCImpl.getLegacyFormDatabaseControllerProvider.get(), singletonCImpl.getFormResultsHelperProvider.get(), singletonCImpl.concussionFormPostHelperProvider.get(), activityCImpl.uploadSignatureUseCase(), activityCImpl.submitConcussionFormUseCase(), athleteId, assessmentTypeId, assessmentTypeName, assessmentTypeFormType, dispatcher);
            }
          };

          case 1: // com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory 
          return (T) new ServerSelectionSharedViewModelFactory() {
            @Override
            public ServerSelectionSharedViewModel create(String initialServer,
                List<String> serverList) {
              // Built only from the caller's arguments, with nothing injected. The factory still
              // exists so the activity can supply those values at creation time.
              return new ServerSelectionSharedViewModel(initialServer, serverList);
            }
          };

          // Only ids 0 and 1 are handled. Any other id throws AssertionError on the first get(),
          // not when the provider is built. Ids must stay in step with the SwitchingProvider
          // instances this component creates.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the activity before build(). Singleton and retained parents are fixed at
   * construction.
   */
  private static final class ActivityCBuilder implements KioskApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here, at the call, rather than later inside the component.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ActivityC build() {
      // Fails if activity() was never called, so an ActivityCImpl never exists without its
      // activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
