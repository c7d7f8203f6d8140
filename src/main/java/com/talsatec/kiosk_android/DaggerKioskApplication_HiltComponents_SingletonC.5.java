package com.talsatec.kiosk_android;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.google.gson.Gson;
import com.talsatec.data.common.AppDatabaseController;
import com.talsatec.data.common.di.DataModule_GetAppSettingsPrefsDataStoreFactory;
import com.talsatec.data.common.di.DataModule_ProvidesAppResourceProviderFactory;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.data.common.model.User;
import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.data.common.settings.datastore.IAppSettingsDataStore;
import com.talsatec.feature.common.di.CommonModule_ProvidesDefaultDispatcherFactory;
import com.talsatec.feature.common.di.CommonModule_ProvidesMainDispatcherFactory;
import com.talsatec.feature.common.di.CommonModule_ProvidesRxSchedulersIoFactory;
import com.talsatec.feature.common.di.SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.feature.common.user.IUserManagerHandler;
import com.talsatec.feature.common.user.OrgSquadManager;
import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.feature.forms.data.db.FormDatabaseController;
import com.talsatec.feature.forms.data.network.AthleteStore;
import com.talsatec.feature.forms.data.network.AwsApi;
import com.talsatec.feature.forms.data.network.AwsStore;
import com.talsatec.feature.forms.data.network.FormsStore;
import com.talsatec.feature.forms.data.network.IAthleteStore;
import com.talsatec.feature.forms.data.network.KitmanFormsApi;
import com.talsatec.feature.forms.data.network.MedicalExaminerStore;
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.worker.FormPostWorker;
import com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory;
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper;
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;
import com.talsatec.kiosk_android.concussion.data.network.ConcussionFormStore;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAppDatabaseControllerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAppSettingsDataStoreFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetAwsApiFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetCoroutineContextFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetCountryHelperFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetDataStoreCoroutineScopeFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetDelayedRecallTimerHelperFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetDelayedRecallTimerReceiverFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetFeatureFlagManagerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetFormDatabaseControllerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetFormResultsHelperFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetGetFormNavigationRootUseCaseFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetGsonFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetLegacyFormDatabaseControllerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetLogInKitmanApiCreatorFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetLogInKitmanApiProviderFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetMixPanelAnalyticsFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetNetworkUrlControllerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetOverviewMappingManagerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetSectionStateMappingManagerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetStringResourcesUtilFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetUserManagerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetUserSessionControllerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetViewFirebaseAnalyticsFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetWorkManagerFactory;
import com.talsatec.kiosk_android.di.AppModule_Companion_GetWorkerHelperFactory;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory;
import com.talsatec.kiosk_android.di.UseCaseModule_GetDataSourceChoicesUseCaseFactory;
import com.talsatec.kiosk_android.games.data.GamesStore;
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;
import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.kiosk_android.login.data.UserManagerHandler;
import com.talsatec.kiosk_android.login.data.UserManagerLogin;
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator;
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator;
import com.talsatec.kiosk_android.networking.NetworkHelper;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.analytics.api.IMixPanelAnalytics;
import com.talsatec.network.analytics.login.LoginAnalytics;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.client.graphql.IGraphQlClient;
import com.talsatec.network.common.INetworkHelper;
import com.talsatec.network.common.api.ApiProvider;
import com.talsatec.network.common.di.CoreModule_ProvidesIoDispatcherFactory;
import com.talsatec.network.di.NetworkModule_GetAuthorizationServiceProviderFactory;
import com.talsatec.network.di.NetworkModule_GetBranchIoManagerFactory;
import com.talsatec.network.di.NetworkModule_GetOauthLauncherFactory;
import com.talsatec.network.di.NetworkModule_GetUnauthenticatedUserApiProviderFactory;
import com.talsatec.network.di.NetworkModule_GetUnauthorizedUserApiCreatorFactory;
import com.talsatec.network.di.NetworkModule_ProvidesApolloClientFactory;
import com.talsatec.network.di.NetworkModule_ProvidesFirebaseDynamicLinksFactory;
import com.talsatec.network.di.NetworkModule_ProvidesGraphQlClientFactory;
import com.talsatec.network.di.NetworkModule_ProvidesGsonFactory;
import com.talsatec.network.di.SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory;
import com.talsatec.network.featureflag.FeatureFlagManager;
import com.talsatec.network.featureflag.LaunchDarklyBuilder;
import com.talsatec.network.prefs.TsoSharedPrefs;
import com.talsatec.network.provider.UnauthorizedUserApiCreator;
import com.talsatec.network.service.IAuthorizationServiceProvider;
import com.talsatec.network.store.UserStore;
import com.talsatec.network.store.graphql.GraphQlStore;
import com.talsatec.network.store.login.LoginStore;
import com.talsatec.network.store.unauthorized.UnauthorizedUserStore;
import com.talsatec.views.common.resources.StringResourcesUtil;
import com.talsatec.views.login.utility.AnalyticsManager;
import com.talsatec.views.login.utility.IViewFirebaseAnalytics;
import com.talsatec.views.templateui.utils.StatesHelper;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DaggerKioskApplication_HiltComponents_SingletonC {

  /**
   * The singleton-scoped component. Each field below holds the single Provider through which its
   * binding is reached, so two fields of the same type, such as the two SharedPreferences or the
   * two ApiProvider<TalsaTecAPI, String> providers, stay separate bindings and are never
   * interchangeable.
   */
  private static final class SingletonCImpl extends KioskApplication_HiltComponents.SingletonC {

    private Provider<OverviewMappingManager> getOverviewMappingManagerProvider;

    private Provider<FormsStore> formsStoreProvider;

    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<StringResourcesUtil> getStringResourcesUtilProvider;

    private Provider<StatesHelper> statesHelperProvider;

    private Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider;

    private Provider<SharedPreferences> provideSquadAndOrgSharedPreferencesProvider;

    private Provider<IOrgSquadManager> bindOrgSquadManagerProvider;

    private Provider<UserManager> getUserManagerProvider;

    private Provider<FeatureFlagManager> getFeatureFlagManagerProvider;

    private Provider<NetworkUrlController> getNetworkUrlControllerProvider;

    private Provider<AuthenticatedKitmanFormsApiCreator> getAuthenticatedKitmanNFLApiCreatorProvider;

    private Provider<CoroutineContext> getCoroutineContextProvider;

    private Provider<INetworkHelper> bindNetworkHelperProvider;

    private Provider<ApiProvider<KitmanFormsApi, User>> getAuthenticatedKitmanNFLApiProvider;

    private Provider<AppDatabaseController> getAppDatabaseControllerProvider;

    private Provider<UserSessionController> getUserSessionControllerProvider;

    private Provider<IMixPanelAnalytics> getMixPanelAnalyticsProvider;

    private Provider<IViewFirebaseAnalytics> getViewFirebaseAnalyticsProvider;

    private Provider<CoroutineDispatcher> providesMainDispatcherProvider;

    private Provider<IUserManagerHandler> bindUserManagerHandlerProvider;

    private Provider<AuthenticatedKitmanApiCreator> getAuthenticatedKitmanApiCreatorProvider;

    private Provider<UnauthorizedUserApiCreator> getUnauthorizedUserApiCreatorProvider;

    private Provider<IAuthorizationServiceProvider> getAuthorizationServiceProvider;

    private Provider<SharedPreferences> providesTsoSharedPrefsProvider;

    private Provider<CoroutineScope> getDataStoreCoroutineScopeProvider;

    private Provider<DataStore<Preferences>> getAppSettingsPrefsDataStoreProvider;

    private Provider<IAppSettingsDataStore> getAppSettingsDataStoreProvider;

    private Provider<IGraphQlClient> providesGraphQlClientProvider;

    private Provider<ApiProvider<TalsaTecAPI, String>> getUnauthenticatedUserApiProvider;

    private Provider<LogInKitmanApiCreator> getLogInKitmanApiCreatorProvider;

    private Provider<ApiProvider<TalsaTecAPI, String>> getLogInKitmanApiProvider;

    private Provider<IAppResourceProvider> providesAppResourceProvider;

    private Provider<IAthleteStore> bindAthleteStoreProvider;

    private Provider<ApiProvider<TalsaTecAPI, User>> getAuthenticatedKitmanApiProvider;

    private Provider<AwsApi> getAwsApiProvider;

    private Provider<FormDatabaseController> getFormDatabaseControllerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<LegacyFormDatabaseController> getLegacyFormDatabaseControllerProvider;

    private Provider<WorkManager> getWorkManagerProvider;

    /**
     * Self-reference handed to every SwitchingProvider so a branch in get() can reach the other
     * provider fields and the helper methods of this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Used only by the local feature-flag branches (24, 37 and 68); those factories read their
     * values from this module instance.
     */
    private final LocalFeatureFlagsModule localFeatureFlagsModule;

    /**
     * One class stands in for every binding: the id picks which object get() builds. Routing
     * everything through one switch keeps a single Provider implementation instead of one class
     * per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the branch in get(). Each id must match exactly one case label; an id with no case
       * reaches the default branch and throws AssertionError when get() is first called, not when
       * the provider is created.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked. It only holds if the id given to this provider matches the
       * type of the field it is stored in. A mismatch does not fail here; it shows up as a
       * ClassCastException where the caller uses the value.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every branch builds a fresh object from its dependencies each time it runs. Dependencies
        // are always fetched through the component's provider fields, never by calling another
        // case directly, so whatever sharing those fields apply also applies here.
        switch (id) {
          case 0: // com.talsatec.data.common.login.UserSessionController 
          // The controller gets the Application, not an Activity context, so it can outlive any
          // screen.
          return (T) AppModule_Companion_GetUserSessionControllerFactory.getUserSessionController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory 
          // This branch returns a factory, not a worker. The worker's dependencies are resolved
          // inside create(), so each worker run fetches them when WorkManager builds it, not when
          // the factory is made.
          return (T) new FormPostWorker_AssistedFactory() {
            @Override
            public FormPostWorker create(Context context, WorkerParameters workerParams) {
              // The context and WorkerParameters come from WorkManager for each run; only the
              // database controller, the post use case and the IO dispatcher come from this
              // component. postFormAndAttachmentsUseCase() is called on every create(), so each
              // worker gets its own use case instance.
              return new FormPostWorker(context, workerParams, singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.postFormAndAttachmentsUseCase(), singletonCImpl.providesIoDispatcherProvider.get());
            }
          };

          case 2: // com.talsatec.feature.forms.data.db.FormDatabaseController 
          return (T) AppModule_Companion_GetFormDatabaseControllerFactory.getFormDatabaseController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) CoreModule_ProvidesIoDispatcherFactory.providesIoDispatcher();

          case 4: // com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper 
          // CurrentTimeProvider is built directly, not fetched from a provider, so this helper
          // never shares its time source with another object.
          return (T) new FormPostHelper(singletonCImpl.getCachedAnswersUseCase(), singletonCImpl.getInjuryExtraAssociationUseCase(), singletonCImpl.getAttachmentMetadataUseCase(), new CurrentTimeProvider(), singletonCImpl.bindAthleteStoreProvider.get());

          case 5: // com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager 
          return (T) AppModule_Companion_GetOverviewMappingManagerFactory.getOverviewMappingManager(singletonCImpl.formsStoreProvider.get(), singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getOrgBrandingUseCase(), singletonCImpl.providesAppResourceProvider.get());

          case 6: // com.talsatec.feature.forms.data.network.FormsStore 
          // Forms go through the forms API provider built in case 7, not the general TalsaTecAPI
          // provider of case 39. Both take the user from the same UserManager.
          return (T) new FormsStore(singletonCImpl.getAuthenticatedKitmanNFLApiProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getCoroutineContextProvider.get());

          case 7: // com.talsatec.network.common.api.ApiProvider<com.talsatec.feature.forms.data.network.KitmanFormsApi,com.talsatec.data.common.model.User> 
          // The API provider is keyed by User. It is built from the creator (case 8) and the
          // UserManager (case 17), so building it first builds both of those chains.
          return (T) AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory.getAuthenticatedKitmanNFLApiProvider(singletonCImpl.getAuthenticatedKitmanNFLApiCreatorProvider.get(), singletonCImpl.getUserManagerProvider.get());

          case 8: // com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator 
          // The creator needs the URL controller, the session controller, the org/squad manager
          // and the network helper. Building it therefore builds the settings DataStore chain
          // (cases 9 to 12) and the user manager chain (cases 13 and 16 to 19).
          return (T) AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory.getAuthenticatedKitmanNFLApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindOrgSquadManagerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 9: // com.talsatec.network.NetworkUrlController 
          // The URL controller reads the app settings store, so the settings DataStore has to be
          // buildable before any API creator, API provider or the feature-flag manager that
          // depends on this controller.
          return (T) AppModule_Companion_GetNetworkUrlControllerFactory.getNetworkUrlController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getAppSettingsDataStoreProvider.get());

          case 10: // com.talsatec.data.common.settings.datastore.IAppSettingsDataStore 
          // Wraps the raw Preferences DataStore from case 11 behind IAppSettingsDataStore.
          return (T) AppModule_Companion_GetAppSettingsDataStoreFactory.getAppSettingsDataStore(singletonCImpl.getAppSettingsPrefsDataStoreProvider.get());

          case 11: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // The DataStore is bound to the scope from case 12, which runs on the IO dispatcher of
          // case 3, so its reads and writes run on that dispatcher and not on the main thread.
          return (T) DataModule_GetAppSettingsPrefsDataStoreFactory.getAppSettingsPrefsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getDataStoreCoroutineScopeProvider.get());

          case 12: // kotlinx.coroutines.CoroutineScope 
          // The DataStore scope is derived from the IO dispatcher (case 3), not the main
          // dispatcher (case 14) or the default dispatcher (case 23).
          return (T) AppModule_Companion_GetDataStoreCoroutineScopeFactory.getDataStoreCoroutineScope(singletonCImpl.providesIoDispatcherProvider.get());

          case 13: // com.talsatec.feature.common.user.IOrgSquadManager 
          // OrgSquadManager is given the main dispatcher, unlike most stores here, which get the
          // IO dispatcher. It reads the squad/org SharedPreferences from case 15, not the TSO
          // preferences from case 42.
          return (T) new OrgSquadManager(singletonCImpl.providesMainDispatcherProvider.get(), singletonCImpl.provideSquadAndOrgSharedPreferencesProvider.get(), singletonCImpl.bindUserManagerHandlerProvider.get());

          case 14: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) CommonModule_ProvidesMainDispatcherFactory.providesMainDispatcher();

          case 15: // android.content.SharedPreferences 
          // One of two SharedPreferences bindings. Case 42 provides a different file, so code
          // asking for the squad/org preferences must use this binding's field.
          return (T) SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory.provideSquadAndOrgSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.talsatec.feature.common.user.IUserManagerHandler 
          // The handler only wraps the UserManager from case 17.
          return (T) new UserManagerHandler(singletonCImpl.getUserManagerProvider.get());

          case 17: // com.talsatec.kiosk_android.login.data.UserManager 
          // UserManager is reached from many stores and API providers. Its own dependencies
          // include the feature-flag manager, and through it the URL controller, so none of those
          // may in turn require UserManager or the chain becomes circular. The two analytics use
          // cases are built new on each call.
          return (T) AppModule_Companion_GetUserManagerFactory.getUserManager(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getAppDatabaseControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.getFeatureFlagManagerProvider.get(), singletonCImpl.signInUserAnalyticsUseCase(), singletonCImpl.logOutUserAnalyticsUseCase());

          case 18: // com.talsatec.data.common.AppDatabaseController 
          return (T) AppModule_Companion_GetAppDatabaseControllerFactory.getAppDatabaseController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 19: // com.talsatec.network.featureflag.FeatureFlagManager 
          // A new LaunchDarklyBuilder is created on every call of this branch; only the
          // Application and URL controller come from the component.
          return (T) AppModule_Companion_GetFeatureFlagManagerFactory.getFeatureFlagManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getNetworkUrlControllerProvider.get(), new LaunchDarklyBuilder());

          case 20: // com.talsatec.network.analytics.api.IMixPanelAnalytics 
          return (T) AppModule_Companion_GetMixPanelAnalyticsFactory.getMixPanelAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.talsatec.network.common.INetworkHelper 
          // The network helper holds the session controller, so the creators in cases 8, 40, 66
          // and 73 all see the same session state through it.
          return (T) new NetworkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getUserSessionControllerProvider.get());

          case 22: // kotlin.coroutines.CoroutineContext 
          // This context takes no inputs, so it is independent of the IO dispatcher of case 3 that
          // most stores use.
          return (T) AppModule_Companion_GetCoroutineContextFactory.getCoroutineContext();

          case 23:
          // A third CoroutineDispatcher binding, separate from the IO dispatcher (case 3) and the
          // main dispatcher (case 14).
          return (T) CommonModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher();

          case 24:
          return (T) LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory.providesLocalFormFeatureFlags(singletonCImpl.localFeatureFlagsModule);

          case 25: // com.talsatec.data.common.provider.IAppResourceProvider 
          return (T) DataModule_ProvidesAppResourceProviderFactory.providesAppResourceProvider(singletonCImpl.appResourceProvider());

          case 26:
          // Needs the forms store, overview mapping, string resources, state helper and
          // data-source choices use case. Both this branch and case 30 read formsStoreProvider, so
          // they share whatever FormsStore that provider returns.
          return (T) AppModule_Companion_GetSectionStateMappingManagerFactory.getSectionStateMappingManager(singletonCImpl.formsStoreProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get(), singletonCImpl.getStringResourcesUtilProvider.get(), singletonCImpl.statesHelperProvider.get(), singletonCImpl.getDataSourceChoicesUseCaseProvider.get());

          case 27: // com.talsatec.views.common.resources.StringResourcesUtil 
          return (T) AppModule_Companion_GetStringResourcesUtilFactory.getStringResourcesUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 28: // com.talsatec.views.templateui.utils.StatesHelper 
          // StatesHelper uses the Gson from case 29, which is built from the Application. It is
          // not the Gson from case 63, which takes no arguments.
          return (T) new StatesHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getGsonProvider.get());

          case 29: // com.google.gson.Gson 
          return (T) AppModule_Companion_GetGsonFactory.getGson(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 30: // com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase 
          return (T) UseCaseModule_GetDataSourceChoicesUseCaseFactory.getDataSourceChoicesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.formsStoreProvider.get());

          case 31: // com.talsatec.feature.forms.data.network.AthleteStore 
          return (T) new AthleteStore(singletonCImpl.getAuthenticatedKitmanNFLApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.providesIoDispatcherProvider.get());

          case 32: // com.talsatec.feature.forms.data.network.AwsStore 
          return (T) new AwsStore(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getAwsApiProvider.get());

          case 33: // com.talsatec.feature.forms.data.network.AwsApi 
          return (T) AppModule_Companion_GetAwsApiFactory.getAwsApi(singletonCImpl.getNetworkUrlControllerProvider.get());

          case 34:
          // The worker helper receives WorkManager from case 35, so work it schedules goes to the
          // same queue that the factory from case 1 creates workers for.
          return (T) AppModule_Companion_GetWorkerHelperFactory.getWorkerHelper(singletonCImpl.getWorkManagerProvider.get());

          case 35: // androidx.work.WorkManager 
          return (T) AppModule_Companion_GetWorkManagerFactory.getWorkManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 36:
          return (T) NetworkModule_GetBranchIoManagerFactory.getBranchIoManager(singletonCImpl.branchIoManager());

          case 37:
          return (T) LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory.providesKioskLocalFeatureFlags(singletonCImpl.localFeatureFlagsModule);

          case 38: // com.talsatec.network.store.UserStore 
          return (T) new UserStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get());

          case 39: // com.talsatec.network.common.api.ApiProvider<com.talsatec.network.api.TalsaTecAPI,com.talsatec.data.common.model.User> 
          // The general authenticated API provider, keyed by User. It backs the user, concussion,
          // athlete, assessment, training-session, games and questionnaire stores.
          return (T) AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory.getAuthenticatedKitmanApiProvider(singletonCImpl.getAuthenticatedKitmanApiCreatorProvider.get(), singletonCImpl.getUserManagerProvider.get());

          case 40: // com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator 
          return (T) AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory.getAuthenticatedKitmanApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindOrgSquadManagerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 41: // com.talsatec.network.prefs.TsoSharedPrefs 
          // Wraps the TSO SharedPreferences from case 42, not the squad/org file from case 15.
          return (T) new TsoSharedPrefs(singletonCImpl.providesTsoSharedPrefsProvider.get());

          case 42: // android.content.SharedPreferences 
          return (T) SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory.providesTsoSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43: // com.talsatec.kiosk_android.concussion.data.network.ConcussionFormStore 
          return (T) new ConcussionFormStore(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 44:
          return (T) AppModule_Companion_GetDelayedRecallTimerReceiverFactory.getDelayedRecallTimerReceiver(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 45:
          return (T) AppModule_Companion_GetDelayedRecallTimerHelperFactory.getDelayedRecallTimerHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 46: // com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController 
          return (T) AppModule_Companion_GetLegacyFormDatabaseControllerFactory.getLegacyFormDatabaseController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 47:
          return (T) AppModule_Companion_GetFormResultsHelperFactory.getFormResultsHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 48: // com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper 
          // Like case 4, the time source is created here and is not shared.
          return (T) new ConcussionFormPostHelper(singletonCImpl.getLegacyFormDatabaseControllerProvider.get(), new CurrentTimeProvider());

          case 49:
          return (T) NetworkModule_ProvidesFirebaseDynamicLinksFactory.providesFirebaseDynamicLinks();

          case 50:
          return (T) AppModule_Companion_GetCountryHelperFactory.getCountryHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getGsonProvider.get());

          case 51: // com.talsatec.kiosk_android.athletepicker.data.AthletesStore 
          return (T) new AthletesStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 52: // com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore 
          return (T) new AssessmentTypesStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 53:
          return (T) NetworkModule_GetOauthLauncherFactory.getOauthLauncher(singletonCImpl.oauthLauncher());

          case 54: // com.talsatec.network.service.IAuthorizationServiceProvider 
          return (T) NetworkModule_GetAuthorizationServiceProviderFactory.getAuthorizationServiceProvider(singletonCImpl.authorizationServiceProvider());

          case 55: // com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore 
          return (T) new TrainingSessionStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 56: // com.talsatec.network.store.graphql.GraphQlStore 
          return (T) new GraphQlStore(singletonCImpl.providesGraphQlClientProvider.get());

          case 57: // com.talsatec.network.client.graphql.IGraphQlClient 
          return (T) NetworkModule_ProvidesGraphQlClientFactory.providesGraphQlClient(singletonCImpl.graphQlClient());

          case 58:
          // The Apollo client is pointed at whatever base URL the URL controller supplies, plus an
          // interceptor built fresh on each call.
          return (T) NetworkModule_ProvidesApolloClientFactory.providesApolloClient(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.graphQlInterceptor());

          case 59: // com.talsatec.kiosk_android.games.data.GamesStore 
          return (T) new GamesStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 60: // com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore 
          return (T) new QuestionnaireStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 61: // com.talsatec.views.login.utility.AnalyticsManager 
          return (T) new AnalyticsManager(singletonCImpl.getViewFirebaseAnalyticsProvider.get());

          case 62: // com.talsatec.views.login.utility.IViewFirebaseAnalytics 
          return (T) AppModule_Companion_GetViewFirebaseAnalyticsFactory.getViewFirebaseAnalytics();

          case 63:
          // A second Gson binding that takes no context. It is separate from the Application-based
          // Gson in case 29.
          return (T) NetworkModule_ProvidesGsonFactory.providesGson();

          case 64: // com.talsatec.network.store.login.LoginStore 
          return (T) new LoginStore(singletonCImpl.getLogInKitmanApiProvider.get());

          case 65: // com.talsatec.network.common.api.ApiProvider<com.talsatec.network.api.TalsaTecAPI,java.lang.String> 
          // The login API provider is keyed by String, not User, and is built from the URL
          // controller. It does not depend on the UserManager.
          return (T) AppModule_Companion_GetLogInKitmanApiProviderFactory.getLogInKitmanApiProvider(singletonCImpl.getLogInKitmanApiCreatorProvider.get(), singletonCImpl.getNetworkUrlControllerProvider.get());

          case 66: // com.talsatec.kiosk_android.networking.LogInKitmanApiCreator 
          return (T) AppModule_Companion_GetLogInKitmanApiCreatorFactory.getLogInKitmanApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 67: // com.talsatec.kiosk_android.login.data.UserManagerLogin 
          return (T) new UserManagerLogin(singletonCImpl.getUserManagerProvider.get());

          case 68:
          return (T) LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory.providesLocalNetworkFeatureFlags(singletonCImpl.localFeatureFlagsModule);

          case 69: // com.talsatec.network.analytics.login.LoginAnalytics 
          return (T) new LoginAnalytics(singletonCImpl.getMixPanelAnalyticsProvider.get());

          case 70: // com.talsatec.feature.forms.data.network.MedicalExaminerStore 
          return (T) new MedicalExaminerStore(singletonCImpl.getAuthenticatedKitmanNFLApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getCoroutineContextProvider.get());

          case 71: // com.talsatec.network.store.unauthorized.UnauthorizedUserStore 
          return (T) new UnauthorizedUserStore(singletonCImpl.getUnauthenticatedUserApiProvider.get());

          case 72: // com.talsatec.network.common.api.ApiProvider<com.talsatec.network.api.TalsaTecAPI,java.lang.String> 
          // Also an ApiProvider<TalsaTecAPI, String>, but a separate binding from case 65. It is
          // built from the unauthorized creator of case 73, which, unlike the login creator, also
          // holds the session controller.
          return (T) NetworkModule_GetUnauthenticatedUserApiProviderFactory.getUnauthenticatedUserApiProvider(singletonCImpl.getUnauthorizedUserApiCreatorProvider.get());

          case 73: // com.talsatec.network.provider.UnauthorizedUserApiCreator 
          return (T) NetworkModule_GetUnauthorizedUserApiCreatorFactory.getUnauthorizedUserApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 74:
          return (T) AppModule_Companion_GetGetFormNavigationRootUseCaseFactory.getGetFormNavigationRootUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get());

          case 75:
          return (T) CommonModule_ProvidesRxSchedulersIoFactory.providesRxSchedulersIo();

          // An id outside 0 to 75 means a provider was created with a number that has no case. The
          // id is put into the error so the bad index shows up.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
