package com.talsatec.kiosk_android;
import android.content.SharedPreferences;
import androidx.work.WorkManager;

import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.feature.forms.data.network.AthleteStore;
import com.talsatec.feature.forms.data.network.AwsApi;
import com.talsatec.feature.forms.data.network.AwsStore;
import com.talsatec.feature.forms.data.network.IAthleteStore;
import com.talsatec.feature.forms.data.network.MedicalExaminerStore;
import com.talsatec.feature.forms.data.network.model.IAwsStore;
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;
import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager;
import com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory;
import com.talsatec.feature.forms.worker.WorkerHelper;
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;
import com.talsatec.kiosk_android.concussion.FormResultsHelper;
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper;
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;
import com.talsatec.kiosk_android.concussion.data.network.ConcussionFormStore;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule;
import com.talsatec.kiosk_android.games.data.GamesStore;
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;
import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore;
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore;
import com.talsatec.kiosk_android.medicalforms.data.IAssessmentTypesStore;
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator;
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator;
import com.talsatec.network.analytics.login.ILoginAnalytics;
import com.talsatec.network.analytics.login.LoginAnalytics;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.branch_io.IBranchIoManager;
import com.talsatec.network.client.graphql.IGraphQlClient;
import com.talsatec.network.common.api.ApiProvider;
import com.talsatec.network.data.IUserManagerLogin;
import com.talsatec.network.launcher.IOauthLauncher;
import com.talsatec.network.model.LocalNetworkFeatureFlags;
import com.talsatec.network.prefs.ITsoSharedPrefs;
import com.talsatec.network.prefs.TsoSharedPrefs;
import com.talsatec.network.provider.UnauthorizedUserApiCreator;
import com.talsatec.network.service.IAuthorizationServiceProvider;
import com.talsatec.network.store.IUserStore;
import com.talsatec.network.store.UserStore;
import com.talsatec.network.store.graphql.GraphQlStore;
import com.talsatec.network.store.graphql.IGraphQlStore;
import com.talsatec.network.store.login.ILoginStore;
import com.talsatec.network.store.login.LoginStore;
import com.talsatec.network.store.unauthorized.IUnauthorizedUserStore;
import com.talsatec.views.common.resources.StringResourcesUtil;
import com.talsatec.views.login.utility.AnalyticsManager;
import com.talsatec.views.login.utility.IViewFirebaseAnalytics;
import com.talsatec.views.templateui.CountryHelper;
import com.talsatec.views.templateui.utils.StatesHelper;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.reactivex.Scheduler;
import java.util.Set;

public final class DaggerKioskApplication_HiltComponents_SingletonC {
  private static final class SingletonCImpl extends KioskApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<AssessmentTypesStore> assessmentTypesStoreProvider;

    private Provider<AthleteStore> athleteStoreProvider;

    private Provider<AthletesStore> athletesStoreProvider;

    private Provider<AwsStore> awsStoreProvider;

    private Provider<IAssessmentTypesStore> bindAssessmentTypesStoreProvider;

    private Provider<IAthleteStore> bindAthleteStoreProvider;

    private Provider<IAwsStore> bindAwsStoreProvider;

    private Provider<IGraphQlStore> bindGraphQlStoreProvider;

    private Provider<ILoginAnalytics> bindLoginAnalyticsProvider;

    private Provider<ILoginStore> bindLoginStoreProvider;

    private Provider<ITsoSharedPrefs> bindTsoSharedPrefsProvider;

    private Provider<IUnauthorizedUserStore> bindUnauthorizedUserStoreProvider;

    private Provider<IUserManagerLogin> bindUserManagerLoginProvider;

    private Provider<IUserStore> bindUserStoreProvider;

    private Provider<ConcussionFormPostHelper> concussionFormPostHelperProvider;

    private Provider<ConcussionFormStore> concussionFormStoreProvider;

    private Provider<FormPostHelper> formPostHelperProvider;

    private Provider<FormPostWorker_AssistedFactory> formPostWorker_AssistedFactoryProvider;

    private Provider<GamesStore> gamesStoreProvider;

    private Provider<AuthenticatedKitmanApiCreator> getAuthenticatedKitmanApiCreatorProvider;

    private Provider<ApiProvider<TalsaTecAPI, User>> getAuthenticatedKitmanApiProvider;

    private Provider<IAuthorizationServiceProvider> getAuthorizationServiceProvider;

    private Provider<AwsApi> getAwsApiProvider;

    private Provider<IBranchIoManager> getBranchIoManagerProvider;

    private Provider<CountryHelper> getCountryHelperProvider;

    private Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider;

    private Provider<DelayedRecallTimerHelper> getDelayedRecallTimerHelperProvider;

    private Provider<DelayedRecallTimerReceiver> getDelayedRecallTimerReceiverProvider;

    private Provider<FormResultsHelper> getFormResultsHelperProvider;

    private Provider<GetFormNavigationRootsUseCase> getGetFormNavigationRootUseCaseProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<LegacyFormDatabaseController> getLegacyFormDatabaseControllerProvider;

    private Provider<LogInKitmanApiCreator> getLogInKitmanApiCreatorProvider;

    private Provider<ApiProvider<TalsaTecAPI, String>> getLogInKitmanApiProvider;

    private Provider<IOauthLauncher> getOauthLauncherProvider;

    private Provider<OverviewMappingManager> getOverviewMappingManagerProvider;

    private Provider<SectionStateMappingManager> getSectionStateMappingManagerProvider;

    private Provider<StringResourcesUtil> getStringResourcesUtilProvider;

    private Provider<ApiProvider<TalsaTecAPI, String>> getUnauthenticatedUserApiProvider;

    private Provider<UnauthorizedUserApiCreator> getUnauthorizedUserApiCreatorProvider;

    private Provider<IViewFirebaseAnalytics> getViewFirebaseAnalyticsProvider;

    private Provider<WorkManager> getWorkManagerProvider;

    private Provider<WorkerHelper> getWorkerHelperProvider;

    private Provider<GraphQlStore> graphQlStoreProvider;

    private Provider<LoginAnalytics> loginAnalyticsProvider;

    private Provider<LoginStore> loginStoreProvider;

    private Provider<MedicalExaminerStore> medicalExaminerStoreProvider;

    private Provider<ApolloClient> providesApolloClientProvider;

    private Provider<IAppResourceProvider> providesAppResourceProvider;

    private Provider<FirebaseDynamicLinks> providesFirebaseDynamicLinksProvider;

    private Provider<IGraphQlClient> providesGraphQlClientProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<KioskLocalFeatureFlags> providesKioskLocalFeatureFlagsProvider;

    private Provider<LocalNetworkFeatureFlags> providesLocalNetworkFeatureFlagsProvider;

    private Provider<Scheduler> providesRxSchedulersIoProvider;

    private Provider<SharedPreferences> providesTsoSharedPrefsProvider;

    private Provider<QuestionnaireStore> questionnaireStoreProvider;

    private Provider<StatesHelper> statesHelperProvider;

    private Provider<TrainingSessionStore> trainingSessionStoreProvider;

    private Provider<TsoSharedPrefs> tsoSharedPrefsProvider;

    private Provider<UserStore> userStoreProvider;

    private void initialize2(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      // DoubleCheck wraps each provider so the first get() builds the object under a lock and
      // every later call returns that same object. This makes each wrapped binding one instance
      // per SingletonCImpl, even across threads.
      this.providesAppResourceProvider = DoubleCheck.provider(new SwitchingProvider<IAppResourceProvider>(singletonCImpl, 25));
      this.getOverviewMappingManagerProvider = DoubleCheck.provider(new SwitchingProvider<OverviewMappingManager>(singletonCImpl, 5));
      this.getStringResourcesUtilProvider = DoubleCheck.provider(new SwitchingProvider<StringResourcesUtil>(singletonCImpl, 27));
      this.getGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 29));
      this.statesHelperProvider = DoubleCheck.provider(new SwitchingProvider<StatesHelper>(singletonCImpl, 28));
      this.getDataSourceChoicesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetDataSourceChoicesUseCase>(singletonCImpl, 30));
      this.getSectionStateMappingManagerProvider = DoubleCheck.provider(new SwitchingProvider<SectionStateMappingManager>(singletonCImpl, 26));
      // The id picks which object this provider builds. Each id must stay unique within
      // SingletonCImpl, or two fields would produce the same type of object.
      this.athleteStoreProvider = new SwitchingProvider<>(singletonCImpl, 31);
      // Only the interface binding is cached. The concrete provider is left unscoped, so anything
      // that asks for AthleteStore directly gets a new instance on each get(), not the one shared
      // through IAthleteStore. The raw (Provider) cast lets a provider of the concrete type fill a
      // field typed to the interface.
      this.bindAthleteStoreProvider = DoubleCheck.provider((Provider) athleteStoreProvider);
      this.formPostHelperProvider = DoubleCheck.provider(new SwitchingProvider<FormPostHelper>(singletonCImpl, 4));
      this.getAwsApiProvider = DoubleCheck.provider(new SwitchingProvider<AwsApi>(singletonCImpl, 33));
      this.awsStoreProvider = new SwitchingProvider<>(singletonCImpl, 32);
      this.bindAwsStoreProvider = DoubleCheck.provider((Provider) awsStoreProvider);
      // SingleCheck caches the first value without locking. Concurrent first calls may each build
      // a factory, but after that one factory is reused. This is enough here because a second
      // factory behaves the same as the first.
      this.formPostWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FormPostWorker_AssistedFactory>(singletonCImpl, 1));
      // Building is deferred until get(), so assignment order within these methods does not decide
      // construction order. Every field must still be assigned before the first get(), because a
      // provider may reach any other field when it builds its object.
      this.getWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 35));
      this.getWorkerHelperProvider = DoubleCheck.provider(new SwitchingProvider<WorkerHelper>(singletonCImpl, 34));
      this.getBranchIoManagerProvider = DoubleCheck.provider(new SwitchingProvider<IBranchIoManager>(singletonCImpl, 36));
      this.providesKioskLocalFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<KioskLocalFeatureFlags>(singletonCImpl, 37));
      this.getAuthenticatedKitmanApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatedKitmanApiCreator>(singletonCImpl, 40));
      this.getAuthenticatedKitmanApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<TalsaTecAPI, User>>(singletonCImpl, 39));
      this.userStoreProvider = new SwitchingProvider<>(singletonCImpl, 38);
      // Same pattern as the athlete store: UserStore itself is unscoped, and only IUserStore
      // resolves to one shared instance.
      this.bindUserStoreProvider = DoubleCheck.provider((Provider) userStoreProvider);
      this.providesTsoSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 42));
      this.tsoSharedPrefsProvider = new SwitchingProvider<>(singletonCImpl, 41);
      // ITsoSharedPrefs resolves to one shared TsoSharedPrefs. The SharedPreferences it is built
      // from is cached separately above.
      this.bindTsoSharedPrefsProvider = DoubleCheck.provider((Provider) tsoSharedPrefsProvider);
    }

    /**
     * The same work continues from initialize2, split across methods, and takes the same module
     * arguments. It must run after initialize2 and before any provider is used.
     */
    private void initialize3(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      this.concussionFormStoreProvider = DoubleCheck.provider(new SwitchingProvider<ConcussionFormStore>(singletonCImpl, 43));
      this.getDelayedRecallTimerReceiverProvider = DoubleCheck.provider(new SwitchingProvider<DelayedRecallTimerReceiver>(singletonCImpl, 44));
      this.getDelayedRecallTimerHelperProvider = DoubleCheck.provider(new SwitchingProvider<DelayedRecallTimerHelper>(singletonCImpl, 45));
      this.getLegacyFormDatabaseControllerProvider = DoubleCheck.provider(new SwitchingProvider<LegacyFormDatabaseController>(singletonCImpl, 46));
      this.getFormResultsHelperProvider = DoubleCheck.provider(new SwitchingProvider<FormResultsHelper>(singletonCImpl, 47));
      this.concussionFormPostHelperProvider = DoubleCheck.provider(new SwitchingProvider<ConcussionFormPostHelper>(singletonCImpl, 48));
      this.providesFirebaseDynamicLinksProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseDynamicLinks>(singletonCImpl, 49));
      this.getCountryHelperProvider = DoubleCheck.provider(new SwitchingProvider<CountryHelper>(singletonCImpl, 50));
      this.athletesStoreProvider = DoubleCheck.provider(new SwitchingProvider<AthletesStore>(singletonCImpl, 51));
      this.assessmentTypesStoreProvider = new SwitchingProvider<>(singletonCImpl, 52);
      // IAssessmentTypesStore is the cached binding here. A plain AssessmentTypesStore request is
      // built fresh each time.
      this.bindAssessmentTypesStoreProvider = DoubleCheck.provider((Provider) assessmentTypesStoreProvider);
      this.getOauthLauncherProvider = DoubleCheck.provider(new SwitchingProvider<IOauthLauncher>(singletonCImpl, 53));
      this.getAuthorizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAuthorizationServiceProvider>(singletonCImpl, 54));
      this.trainingSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<TrainingSessionStore>(singletonCImpl, 55));
      // The Apollo client is cached on its own, so the GraphQL client and every store built on it
      // share one ApolloClient.
      this.providesApolloClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 58));
      this.providesGraphQlClientProvider = DoubleCheck.provider(new SwitchingProvider<IGraphQlClient>(singletonCImpl, 57));
      this.graphQlStoreProvider = new SwitchingProvider<>(singletonCImpl, 56);
      // GraphQlStore is unscoped, and only the IGraphQlStore binding is shared.
      this.bindGraphQlStoreProvider = DoubleCheck.provider((Provider) graphQlStoreProvider);
      this.gamesStoreProvider = DoubleCheck.provider(new SwitchingProvider<GamesStore>(singletonCImpl, 59));
      this.questionnaireStoreProvider = DoubleCheck.provider(new SwitchingProvider<QuestionnaireStore>(singletonCImpl, 60));
      this.getViewFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<IViewFirebaseAnalytics>(singletonCImpl, 62));
      this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 61));
      // This is a second Gson binding, separate from getGsonProvider. The two are cached
      // independently and may be configured differently, so swapping one for the other can change
      // serialization.
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 63));
      this.getLogInKitmanApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<LogInKitmanApiCreator>(singletonCImpl, 66));
      // Both the login API and the unauthenticated user API have the type
      // ApiProvider<TalsaTecAPI, String>. They are kept apart by separate fields and ids, so
      // choosing the wrong field would give a working client with the wrong setup.
      this.getLogInKitmanApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<TalsaTecAPI, String>>(singletonCImpl, 65));
    }

    /**
     * This is the last part of field setup. Like initialize3, it must finish before the component
     * hands out any object.
     */
    private void initialize4(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      this.loginStoreProvider = new SwitchingProvider<>(singletonCImpl, 64);
      // The interface-bound store, user-manager login, analytics and unauthorized-store fields
      // below are cached. Their concrete counterparts are not.
      this.bindLoginStoreProvider = DoubleCheck.provider((Provider) loginStoreProvider);
      this.userManagerLoginProvider = new SwitchingProvider<>(singletonCImpl, 67);
      this.bindUserManagerLoginProvider = DoubleCheck.provider((Provider) userManagerLoginProvider);
      this.providesLocalNetworkFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<LocalNetworkFeatureFlags>(singletonCImpl, 68));
      this.loginAnalyticsProvider = new SwitchingProvider<>(singletonCImpl, 69);
      this.bindLoginAnalyticsProvider = DoubleCheck.provider((Provider) loginAnalyticsProvider);
      this.medicalExaminerStoreProvider = DoubleCheck.provider(new SwitchingProvider<MedicalExaminerStore>(singletonCImpl, 70));
      this.getUnauthorizedUserApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<UnauthorizedUserApiCreator>(singletonCImpl, 73));
      // This shares its type with getLogInKitmanApiProvider and is distinguished only by field and
      // id.
      this.getUnauthenticatedUserApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<TalsaTecAPI, String>>(singletonCImpl, 72));
      this.unauthorizedUserStoreProvider = new SwitchingProvider<>(singletonCImpl, 71);
      this.bindUnauthorizedUserStoreProvider = DoubleCheck.provider((Provider) unauthorizedUserStoreProvider);
      this.getGetFormNavigationRootUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetFormNavigationRootsUseCase>(singletonCImpl, 74));
      // The Rx scheduler is shared, so all consumers of this binding run on the same Scheduler
      // instance.
      this.providesRxSchedulersIoProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(singletonCImpl, 75));
    }

    @Override
    public void injectKioskApplication(KioskApplication kioskApplication) {
      injectKioskApplication2(kioskApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Members are set in the order shown. Any worker helper, Branch IO manager or feature flag
     * that has not been built yet is created on its first get() here, during application
     * injection.
     */
    private KioskApplication injectKioskApplication2(KioskApplication instance) {
      KioskApplication_MembersInjector.injectUserSessionController(instance, getUserSessionControllerProvider.get());
      // A new HiltWorkerFactory is built on each call. The application gets whichever instance
      // exists at injection time.
      KioskApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      KioskApplication_MembersInjector.injectWorkerHelper(instance, getWorkerHelperProvider.get());
      KioskApplication_MembersInjector.injectBranchIoManager(instance, getBranchIoManagerProvider.get());
      KioskApplication_MembersInjector.injectKioskLocalFeatureFlags(instance, providesKioskLocalFeatureFlagsProvider.get());
      return instance;
    }

    /**
     * One provider class serves every binding, chosen by id, instead of one class per binding. It
     * holds only the component and the id and builds nothing until get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * The id is fixed at construction and never changes, so a provider always builds the same
       * binding.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
