package com.talsatec.kiosk_android;

import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel;
import com.talsatec.feature.forms.usecase.FormPostWorkerUseCase;
import com.talsatec.feature.forms.usecase.GetNextSingleChoiceListUseCase;
import com.talsatec.feature.forms.usecase.GetNextSingleChoiceMappedUseCase;
import com.talsatec.feature.forms.usecase.GetSectionUseCase;
import com.talsatec.feature.forms.usecase.GetUpdatedNextSingleChoiceListUseCase;
import com.talsatec.feature.forms.usecase.GetUpdatedStateMenuCountUseCase;
import com.talsatec.feature.forms.usecase.SaveFormAnswersUseCase;
import com.talsatec.feature.forms.usecase.UpdateFormAnswersUseCase;
import com.talsatec.feature.forms.usecase.UpdateSingleChoiceListRecursivelyUseCase;
import com.talsatec.feature.forms.usecase.ValidateFormsUseCase;
import com.talsatec.feature.forms.viewmodel.FormHostViewModelFactory;
import com.talsatec.feature.forms.viewmodel.SectionViewModelFactory;
import com.talsatec.kiosk_android.entry.EntryViewModel;
import com.talsatec.kiosk_android.games.usecase.GetGamesUseCase;
import com.talsatec.kiosk_android.games.usecase.SubmitAthleteGameRpeUseCase;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.usecase.GetTrainingSessionTypesUseCase;
import com.talsatec.kiosk_android.individualtrainingsessions.usecase.SubmitIndividualSessionRpeUseCase;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel;
import com.talsatec.kiosk_android.legacy.forms.usecase.GetFormTemplatesUseCase;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel;
import com.talsatec.kiosk_android.medicalforms.usecase.GetMedicalExaminersUseCase;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel;
import com.talsatec.kiosk_android.trainingsessions.usecase.GetKioskTrainingSessionsUseCase;
import com.talsatec.kiosk_android.trainingsessions.usecase.SubmitTrainingSessionRpeUseCase;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel;
import com.talsatec.network.usecase.GetOauthConfigUseCase;
import com.talsatec.network.usecase.GetOauthTokenUseCase;
import com.talsatec.network.usecase.GetSessionUseCase;
import com.talsatec.network.usecase.LoginTalsaTecUseCase;
import com.talsatec.network.usecase.LoginSsoUseCase;
import com.talsatec.network.usecase.LoginTwoFactorCodeUseCase;
import com.talsatec.network.usecase.StoreGraphQlUserPermissionsUseCase;
import com.talsatec.network.usecase.StoreTsoAuthUseCase;
import com.talsatec.views.login.viewmodel.LoginViewModel;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;

/**
 * Generated Dagger component for the application. Wires use cases and view models
 * to the singleton component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerKioskApplication_HiltComponents_SingletonC {
  // Instances are never created directly. Callers go through builder().
  private DaggerKioskApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // The view-level component only keeps references to its parent components. The View passed to
  // the constructor is accepted but not stored, so this graph holds nothing tied to a single view.
  private static final class ViewWithFragmentCImpl extends KioskApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  private static final class ViewWithFragmentCBuilder implements KioskApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected right here, so a missing view is caught at the call site rather
      // than later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewWithFragmentC build() {
      // This throws if view(View) was never called. Every built ViewWithFragmentC therefore came
      // from a builder that was given a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Per-ViewModel graph. Each instance gets its own SavedStateHandle, and every provider below is
  // bound to this instance through viewModelCImpl. State built here is never shared between two
  // view models unless it comes from singletonCImpl.
  private static final class ViewModelCImpl extends KioskApplication_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AthleteGameRpeViewModel> athleteGameRpeViewModelProvider;

    private Provider<EntryViewModel> entryViewModelProvider;

    private Provider<FormHostViewModelFactory> formHostViewModelFactoryProvider;

    private Provider<GameListViewModelFactory> gameListViewModelFactoryProvider;

    private Provider<GamesViewModel> gamesViewModelProvider;

    private Provider<IndividualSessionRpeViewModel> individualSessionRpeViewModelProvider;

    private Provider<IndividualSessionsViewModel> individualSessionsViewModelProvider;

    private Provider<LegacyFormsViewModel> legacyFormsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MedicalExaminerViewModel> medicalExaminerViewModelProvider;

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    private Provider<SectionViewModelFactory> sectionViewModelFactoryProvider;

    private Provider<TestFormDbViewModel> testFormDbViewModelProvider;

    private Provider<TrainingSessionRpeViewModel> trainingSessionRpeViewModelProvider;

    private Provider<TrainingSessionsViewModel> trainingSessionsViewModelProvider;

    private Provider<TwoFactorCodeViewModel> twoFactorCodeViewModelProvider;

    /**
     * savedStateHandle is stored before initialize runs, and viewModelCImpl already refers to this
     * from its field initializer. The providers created in initialize therefore see a fully
     * assigned component. The lifecycle parameter is passed on to initialize but is not kept as a
     * field.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each helper in this group returns a new use case per call and pulls shared stores and
     * dispatchers from singletonCImpl. Only those singleton-side objects are shared between view
     * models.
     */
    private SubmitAthleteGameRpeUseCase submitAthleteGameRpeUseCase() {
      return new SubmitAthleteGameRpeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private StoreGraphQlUserPermissionsUseCase storeGraphQlUserPermissionsUseCase() {
      return new StoreGraphQlUserPermissionsUseCase(singletonCImpl.bindGraphQlStoreProvider.get());
    }

    private GetGamesUseCase getGamesUseCase() {
      return new GetGamesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.gamesStoreProvider.get());
    }

    private SubmitIndividualSessionRpeUseCase submitIndividualSessionRpeUseCase() {
      return new SubmitIndividualSessionRpeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private GetTrainingSessionTypesUseCase getTrainingSessionTypesUseCase() {
      return new GetTrainingSessionTypesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private GetFormTemplatesUseCase getFormTemplatesUseCase() {
      return new GetFormTemplatesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.questionnaireStoreProvider.get());
    }

    private LoginTalsaTecUseCase loginTalsaTecUseCase() {
      return new LoginTalsaTecUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindUserManagerLoginProvider.get());
    }

    private GetOauthConfigUseCase getOauthConfigUseCase() {
      return new GetOauthConfigUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.providesLocalNetworkFeatureFlagsProvider.get());
    }

    private GetOauthTokenUseCase getOauthTokenUseCase() {
      return new GetOauthTokenUseCase(singletonCImpl.getAuthorizationServiceProvider.get(), singletonCImpl.providesAppResourceProvider.get());
    }

    private LoginSsoUseCase loginSsoUseCase() {
      return new LoginSsoUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.bindUserManagerLoginProvider.get());
    }

    private StoreTsoAuthUseCase storeTsoAuthUseCase() {
      return new StoreTsoAuthUseCase(singletonCImpl.bindTsoSharedPrefsProvider.get(), singletonCImpl.bindLoginAnalyticsProvider.get());
    }

    private GetSessionUseCase getSessionUseCase() {
      // GetSessionUseCase receives a freshly built StoreTsoAuthUseCase, so asking for a session
      // constructs the TSO auth store wrapper as part of the same call.
      return new GetSessionUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.bindUserStoreProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), storeTsoAuthUseCase());
    }

    private GetMedicalExaminersUseCase getMedicalExaminersUseCase() {
      return new GetMedicalExaminersUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.medicalExaminerStoreProvider.get());
    }

    private SubmitTrainingSessionRpeUseCase submitTrainingSessionRpeUseCase() {
      return new SubmitTrainingSessionRpeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private GetKioskTrainingSessionsUseCase getKioskTrainingSessionsUseCase() {
      return new GetKioskTrainingSessionsUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private LoginTwoFactorCodeUseCase loginTwoFactorCodeUseCase() {
      return new LoginTwoFactorCodeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.bindUnauthorizedUserStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.bindUserManagerLoginProvider.get(), singletonCImpl.getUserSessionControllerProvider.get());
    }

    private FormPostWorkerUseCase formPostWorkerUseCase() {
      return new FormPostWorkerUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getWorkManagerProvider.get());
    }

    private GetUpdatedStateMenuCountUseCase getUpdatedStateMenuCountUseCase() {
      return new GetUpdatedStateMenuCountUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getSectionStateMappingManagerProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get());
    }

    private ValidateFormsUseCase validateFormsUseCase() {
      // Validation depends on a new GetUpdatedStateMenuCountUseCase each time. Both read through
      // the same singleton section-state mapping manager and form database controller.
      return new ValidateFormsUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get(), getUpdatedStateMenuCountUseCase());
    }

    private SaveFormAnswersUseCase saveFormAnswersUseCase() {
      // A new CurrentTimeProvider is created for every SaveFormAnswersUseCase, rather than being
      // taken from the singleton graph.
      return new SaveFormAnswersUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.applyConditionalsUseCase(), singletonCImpl.getFormDatabaseControllerProvider.get(), new CurrentTimeProvider());
    }

    /**
     * The single-choice list helpers run on the default dispatcher, not the IO one. Their work is
     * in-memory list mapping, whereas database and network use cases above are given
     * providesIoDispatcherProvider.
     */
    private GetNextSingleChoiceMappedUseCase getNextSingleChoiceMappedUseCase() {
      return new GetNextSingleChoiceMappedUseCase(singletonCImpl.providesDefaultDispatcherProvider.get());
    }

    private UpdateSingleChoiceListRecursivelyUseCase updateSingleChoiceListRecursivelyUseCase() {
      return new UpdateSingleChoiceListRecursivelyUseCase(singletonCImpl.providesDefaultDispatcherProvider.get());
    }

    private GetNextSingleChoiceListUseCase getNextSingleChoiceListUseCase() {
      return new GetNextSingleChoiceListUseCase(singletonCImpl.providesDefaultDispatcherProvider.get(), singletonCImpl.applyConditionalsUseCase(), getNextSingleChoiceMappedUseCase(), updateSingleChoiceListRecursivelyUseCase());
    }

    /**
     * This builds its own SaveFormAnswersUseCase and GetNextSingleChoiceListUseCase. Because none
     * of these helper methods cache, GetSectionUseCase and UpdateFormAnswersUseCase never share a
     * SaveFormAnswersUseCase instance. Only the singletonCImpl dependencies underneath, such as
     * the form database controller, can be common.
     */
    private GetSectionUseCase getSectionUseCase() {
      return new GetSectionUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.getSectionStateMappingManagerProvider.get(), saveFormAnswersUseCase(), getNextSingleChoiceListUseCase());
    }

    private UpdateFormAnswersUseCase updateFormAnswersUseCase() {
      return new UpdateFormAnswersUseCase(singletonCImpl.providesIoDispatcherProvider.get(), saveFormAnswersUseCase(), singletonCImpl.getFormDatabaseControllerProvider.get());
    }

    /**
     * A single call creates a whole new chain: a mapped use case, a recursive list updater, and an
     * UpdateFormAnswersUseCase with its own SaveFormAnswersUseCase. Any per-instance state in
     * these objects is therefore private to this one consumer.
     */
    private GetUpdatedNextSingleChoiceListUseCase getUpdatedNextSingleChoiceListUseCase() {
      return new GetUpdatedNextSingleChoiceListUseCase(singletonCImpl.providesDefaultDispatcherProvider.get(), getNextSingleChoiceMappedUseCase(), updateSingleChoiceListRecursivelyUseCase(), updateFormAnswersUseCase());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The trailing integer is the only thing that tells these SwitchingProvider instances apart.
      // Ids 0 to 16 must stay unique and match what each field is declared to provide. A reused or
      // swapped id would hand a map key the wrong type, and the failure would only surface at the
      // cast.
      this.athleteGameRpeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.entryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.gamesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.individualSessionRpeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.individualSessionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.legacyFormsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.medicalExaminerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.questionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.testFormDbViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.trainingSessionRpeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.trainingSessionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.twoFactorCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // The three factories are wrapped in SingleCheck, which caches the first value it creates.
      // So this component hands out one factory instance for its lifetime. The view model
      // providers above are not wrapped, so each get() builds a fresh object.
      this.formHostViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.gameListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.sectionViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 14 matches the 14 view model entries below. The three factory
      // providers (ids 14 to 16) are not ViewModels and are deliberately left out. Adding a view
      // model means adding its entry here and raising this number.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(14)
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel, ((Provider) athleteGameRpeViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_entry_EntryViewModel, ((Provider) entryViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_games_viewmodel_GamesViewModel, ((Provider) gamesViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel, ((Provider) individualSessionRpeViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel, ((Provider) individualSessionsViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel, ((Provider) legacyFormsViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_views_login_viewmodel_LoginViewModel, ((Provider) loginViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_main_viewmodel_MainViewModel, ((Provider) mainViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel, ((Provider) medicalExaminerViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel, ((Provider) questionnaireViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_feature_forms_playground_db_TestFormDbViewModel, ((Provider) testFormDbViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel, ((Provider) trainingSessionRpeViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel, ((Provider) trainingSessionsViewModelProvider))
        .put(LazyClassKeyProvider.com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel, ((Provider) twoFactorCodeViewModelProvider))
        .build());
    }

  }

}
