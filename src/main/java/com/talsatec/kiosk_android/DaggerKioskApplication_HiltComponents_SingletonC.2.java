package com.talsatec.kiosk_android;

import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import com.talsatec.data.common.AppDatabaseController;
import com.talsatec.data.common.model.User;
import com.talsatec.data.common.settings.datastore.IAppSettingsDataStore;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.feature.common.user.IUserManagerHandler;
import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.feature.forms.data.db.model.FormKey;
import com.talsatec.feature.forms.data.db.model.PrePopulateData;
import com.talsatec.feature.forms.data.network.AthleteStore;
import com.talsatec.feature.forms.data.network.AwsStore;
import com.talsatec.feature.forms.data.network.FormsStore;
import com.talsatec.feature.forms.data.network.IAthleteStore;
import com.talsatec.feature.forms.data.network.model.IAwsStore;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel;
import com.talsatec.feature.forms.ui.model.FormHostArgs;
import com.talsatec.feature.forms.viewmodel.FormHostViewModel;
import com.talsatec.feature.forms.viewmodel.FormHostViewModelFactory;
import com.talsatec.feature.forms.viewmodel.SectionViewModel;
import com.talsatec.feature.forms.viewmodel.SectionViewModelFactory;
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper;
import com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory;
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper;
import com.talsatec.kiosk_android.concussion.data.network.ConcussionFormStore;
import com.talsatec.kiosk_android.entry.EntryViewModel;
import com.talsatec.kiosk_android.games.data.GamesStore;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel;
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore;
import com.talsatec.kiosk_android.medicalforms.data.IAssessmentTypesStore;
import com.talsatec.kiosk_android.medicalforms.usecase.GetFilteredChoicesUseCase;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel;
import com.talsatec.network.analytics.login.ILoginAnalytics;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.INetworkHelper;
import com.talsatec.network.common.api.ApiProvider;
import com.talsatec.network.data.IUserManagerLogin;
import com.talsatec.network.prefs.ITsoSharedPrefs;
import com.talsatec.network.store.IUserStore;
import com.talsatec.network.store.graphql.IGraphQlStore;
import com.talsatec.network.store.login.ILoginStore;
import com.talsatec.network.store.unauthorized.IUnauthorizedUserStore;
import com.talsatec.views.login.utility.AnalyticsManager;
import com.talsatec.views.login.viewmodel.LoginViewModel;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel;
import com.talsatec.views.templateui.model.FormValidationType;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerKioskApplication_HiltComponents_SingletonC {
  private static final class SingletonCImpl extends KioskApplication_HiltComponents.SingletonC {
    private Provider<AppDatabaseController> getAppDatabaseControllerProvider;

    private Provider<IAppSettingsDataStore> getAppSettingsDataStoreProvider;

    private Provider<DataStore<Preferences>> getAppSettingsPrefsDataStoreProvider;

    private Provider<ILoginAnalytics> bindLoginAnalyticsProvider;

    private Provider<IAssessmentTypesStore> bindAssessmentTypesStoreProvider;

    private Provider<AssessmentTypesStore> assessmentTypesStoreProvider;

    private Provider<IAthleteStore> bindAthleteStoreProvider;

    private Provider<AthleteStore> athleteStoreProvider;

    private Provider<ILoginStore> bindLoginStoreProvider;

    private Provider<IUnauthorizedUserStore> bindUnauthorizedUserStoreProvider;

    private Provider<IUserStore> bindUserStoreProvider;

    private Provider<IGraphQlStore> bindGraphQlStoreProvider;

    private Provider<ConcussionFormStore> concussionFormStoreProvider;

    private Provider<ITsoSharedPrefs> bindTsoSharedPrefsProvider;

    private Provider<IUserManagerHandler> bindUserManagerHandlerProvider;

    private Provider<IUserManagerLogin> bindUserManagerLoginProvider;

    private Provider<ConcussionFormPostHelper> concussionFormPostHelperProvider;

    private Provider<GamesStore> gamesStoreProvider;

    private Provider<IOrgSquadManager> bindOrgSquadManagerProvider;

    private Provider<FormPostHelper> formPostHelperProvider;

    private Provider<FormPostWorker_AssistedFactory> formPostWorker_AssistedFactoryProvider;

    private Provider<AuthenticatedKitmanApiCreator> getAuthenticatedKitmanApiCreatorProvider;

    private Provider<ApiProvider<TalsaTecAPI, User>> getAuthenticatedKitmanApiProvider;

    private Provider<AthletesStore> athletesStoreProvider;

    private Provider<FormsStore> formsStoreProvider;

    private Provider<INetworkHelper> bindNetworkHelperProvider;

    private Provider<AwsStore> awsStoreProvider;

    private Provider<IAwsStore> bindAwsStoreProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

  }

  private static final class ViewModelCImpl extends KioskApplication_HiltComponents.ViewModelC {
    private Provider<FormHostViewModelFactory> formHostViewModelFactoryProvider;

    private Provider<GameListViewModelFactory> gameListViewModelFactoryProvider;

    private Provider<SectionViewModelFactory> sectionViewModelFactoryProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // The map keys are class-name strings rather than Class objects, so a view model class is
      // only referenced when looked up; each factory provider is resolved once here when the map
      // is built.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(
          LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_FormHostViewModel,
          formHostViewModelFactoryProvider.get(),
          LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel,
          gameListViewModelFactoryProvider.get(),
          LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_SectionViewModel,
          sectionViewModelFactoryProvider.get()));
    }

    /**
     * One provider class serves every binding in this component, choosing what to build by id; the
     * ids must match the cases below, and an unknown id fails loudly with an AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Cases 0 to 13 build a new view model on every get(), so each call yields a separate
        // instance with freshly resolved use cases.
        switch (id) {
          case 0:
          return (T) new AthleteGameRpeViewModel(viewModelCImpl.submitAthleteGameRpeUseCase());

          case 1:
          return (T) new EntryViewModel(singletonCImpl.getUserManagerProvider.get(),
              viewModelCImpl.storeGraphQlUserPermissionsUseCase());

          case 2:
          return (T) new GamesViewModel(viewModelCImpl.getGamesUseCase());

          case 3:
          return (T) new IndividualSessionRpeViewModel(viewModelCImpl.submitIndividualSessionRpeUseCase());

          case 4:
          return (T) new IndividualSessionsViewModel(viewModelCImpl.getTrainingSessionTypesUseCase());

          case 5:
          return (T) new LegacyFormsViewModel(viewModelCImpl.getFormTemplatesUseCase());

          case 6:
          // This is the only case that passes the component's SavedStateHandle, so the login view
          // model shares the handle the builder required for this component.
          return (T) new LoginViewModel(
              singletonCImpl.getStringResourcesUtilProvider.get(),
              singletonCImpl.analyticsManagerProvider.get(),
              viewModelCImpl.loginTalsaTecUseCase(),
              viewModelCImpl.getOauthConfigUseCase(),
              viewModelCImpl.getOauthTokenUseCase(),
              viewModelCImpl.loginSsoUseCase(),
              viewModelCImpl.savedStateHandle,
              singletonCImpl.bindLoginAnalyticsProvider.get());

          case 7:
          return (T) new MainViewModel(singletonCImpl.getFeatureFlagManagerProvider.get(),
              viewModelCImpl.getSessionUseCase());

          case 8:
          return (T) new MedicalExaminerViewModel(viewModelCImpl.getMedicalExaminersUseCase());

          case 9:
          return (T) new QuestionnaireViewModel(singletonCImpl.questionnaireStoreProvider.get());

          case 10:
          return (T) new TestFormDbViewModel(singletonCImpl.getFormDatabaseControllerProvider.get());

          case 11:
          return (T) new TrainingSessionRpeViewModel(viewModelCImpl.submitTrainingSessionRpeUseCase());

          case 12:
          return (T) new TrainingSessionsViewModel(viewModelCImpl.getKioskTrainingSessionsUseCase());

          case 13:
          return (T) new TwoFactorCodeViewModel(viewModelCImpl.loginTwoFactorCodeUseCase(),
              singletonCImpl.bindLoginAnalyticsProvider.get());

          // Cases 14 to 16 return assisted factories instead of view models, because each view
          // model also needs runtime arguments that the graph cannot supply.
          case 14:
          {
            return (T) new FormHostViewModelFactory() {
              @Override
              public FormHostViewModel create(FormHostArgs formHostArgs) {
                // Injected dependencies are resolved inside create(), not when the factory is
                // made, so every created view model gets its own use case instances and a new
                // CurrentTimeProvider.
                return new FormHostViewModel(
                    singletonCImpl.providesDefaultDispatcherProvider.get(),
                    new CurrentTimeProvider(),
                    singletonCImpl.getWorkerHelperProvider.get(),
                    viewModelCImpl.formPostWorkerUseCase(),
                    singletonCImpl.getGetFormNavigationRootUseCaseProvider.get(),
                    viewModelCImpl.getUpdatedStateMenuCountUseCase(),
                    formHostArgs);
              }
            };
          }

          case 15:
          {
            // The dataSource string is passed straight through; GetFilteredChoicesUseCase is built
            // directly rather than taken from the graph.
            return (T) new GameListViewModelFactory() {
              @Override
              public GameListViewModel create(String dataSource) {
                return new GameListViewModel(
                    singletonCImpl.getDataSourceChoicesUseCaseProvider.get(), new GetFilteredChoicesUseCase(), dataSource);
              }
            };
          }

          case 16:
          {
            return (T) new SectionViewModelFactory() {
              @Override
              public SectionViewModel create(FormKey formKey, String sectionTag, boolean hasMenuOverview,
                  FormValidationType formValidationType, PrePopulateData prePopulateData) {
                // The graph-supplied arguments come first and the five caller arguments last, in
                // the same order as the create() parameters; reordering either list must be
                // matched in the SectionViewModel constructor.
                return new SectionViewModel(
                    singletonCImpl.providesDefaultDispatcherProvider.get(),
                    singletonCImpl.providesRxSchedulersIoProvider.get(),
                    singletonCImpl.getOverviewMappingManagerProvider.get(),
                    singletonCImpl.getSectionStateMappingManagerProvider.get(),
                    singletonCImpl.getFormDatabaseControllerProvider.get(),
                    viewModelCImpl.validateFormsUseCase(),
                    viewModelCImpl.getSectionUseCase(),
                    viewModelCImpl.getUpdatedNextSingleChoiceListUseCase(),
                    new CurrentTimeProvider(),
                    formKey,
                    sectionTag,
                    hasMenuOverview,
                    formValidationType,
                    prePopulateData);
              }
            };
          }

          // Reaching this means an id was assigned with no matching case, which is a wiring
          // mismatch rather than a runtime condition to recover from.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class-name keys for the view model maps.
    private static final class LazyClassKeyProvider {
      /**
       * Each key is the fully qualified class name written out as a string so that lookups do not
       * need to load the class.
       */
      static String com_talsatec_feature_forms_playground_db_TestFormDbViewModel = "com.talsatec.feature.forms.playground.db.TestFormDbViewModel";

      static String com_talsatec_feature_forms_viewmodel_FormHostViewModel = "com.talsatec.feature.forms.viewmodel.FormHostViewModel";

      static String com_talsatec_feature_forms_viewmodel_SectionViewModel = "com.talsatec.feature.forms.viewmodel.SectionViewModel";

      static String com_talsatec_kiosk_android_entry_EntryViewModel = "com.talsatec.kiosk_android.entry.EntryViewModel";

      static String com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel = "com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel";

      static String com_talsatec_kiosk_android_games_viewmodel_GamesViewModel = "com.talsatec.kiosk_android.games.viewmodel.GamesViewModel";

      static String com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel = "com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel";

      static String com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel = "com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel";

      static String com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel = "com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel";

      static String com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel = "com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel";

      static String com_talsatec_kiosk_android_main_viewmodel_MainViewModel = "com.talsatec.kiosk_android.main.viewmodel.MainViewModel";

      static String com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel = "com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel";

      static String com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel = "com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel";

      static String com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel = "com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel";

      static String com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel = "com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel";

      static String com_talsatec_views_login_viewmodel_LoginViewModel = "com.talsatec.views.login.viewmodel.LoginViewModel";

      static String com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel = "com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel";

      /**
       * These typed fields are never read here; they keep a direct reference to each view model
       * type alongside its string key.
       */
      TestFormDbViewModel com_talsatec_feature_forms_playground_db_TestFormDbViewModel2;

      FormHostViewModel com_talsatec_feature_forms_viewmodel_FormHostViewModel2;

      SectionViewModel com_talsatec_feature_forms_viewmodel_SectionViewModel2;

      EntryViewModel com_talsatec_kiosk_android_entry_EntryViewModel2;

      AthleteGameRpeViewModel com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel2;

      GamesViewModel com_talsatec_kiosk_android_games_viewmodel_GamesViewModel2;

      IndividualSessionRpeViewModel com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel2;

      IndividualSessionsViewModel com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel2;

      LegacyFormsViewModel com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel2;

      QuestionnaireViewModel com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel2;

      MainViewModel com_talsatec_kiosk_android_main_viewmodel_MainViewModel2;

      GameListViewModel com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel2;

      MedicalExaminerViewModel com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel2;

      TrainingSessionRpeViewModel com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel2;

      TrainingSessionsViewModel com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel2;

      LoginViewModel com_talsatec_views_login_viewmodel_LoginViewModel2;

      TwoFactorCodeViewModel com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel2;
    }
  }

  /**
   * A new builder is needed per view model component; both setters must be called before build(),
   * which rejects a missing value.
   */
  private static final class ViewModelCBuilder implements KioskApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here at the call rather than later inside build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewModelC build() {
      // These checks run in the order the inputs are declared, so a builder missing both values
      // reports the SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The lifecycle is passed to the component even though none of the view model bindings shown
      // here use it.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * The view component only holds references to its parent components; the View it is built with
   * is accepted but not stored.
   */
  private static final class ViewCImpl extends KioskApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ViewCBuilder implements KioskApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view is rejected at the setter, so build() only fails when view() was never called
      // at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }
}
