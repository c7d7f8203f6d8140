package com.talsatec.kiosk_android;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.talsatec.data.common.AppDatabaseController;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.data.common.model.User;
import com.talsatec.data.common.provider.AppResourceProvider;
import com.talsatec.data.common.provider.IAppResourceProvider;
import com.talsatec.data.common.settings.datastore.IAppSettingsDataStore;
import com.talsatec.feature.common.user.IOrgSquadManager;
import com.talsatec.feature.common.user.IUserManagerHandler;
import com.talsatec.feature.common.user.OrgSquadManager;
import com.talsatec.feature.forms.data.db.FormDatabaseController;
import com.talsatec.feature.forms.data.network.AwsApi;
import com.talsatec.feature.forms.data.network.FormsStore;
import com.talsatec.feature.forms.data.network.KitmanFormsApi;
import com.talsatec.feature.forms.data.network.MedicalExaminerStore;
import com.talsatec.feature.forms.data.network.model.IAwsStore;
import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags;
import com.talsatec.feature.forms.usecase.ApplyConditionalsUseCase;
import com.talsatec.feature.forms.usecase.GetAttachmentMetadataUseCase;
import com.talsatec.feature.forms.usecase.GetCachedAnswersUseCase;
import com.talsatec.feature.forms.usecase.GetCachedStatesUseCase;
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;
import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase;
import com.talsatec.feature.forms.usecase.GetInjuryExtraAssociationUseCase;
import com.talsatec.feature.forms.usecase.GetOrgBrandingUseCase;
import com.talsatec.feature.forms.usecase.PostFormAndAttachmentsUseCase;
import com.talsatec.feature.forms.usecase.UploadAttachmentUseCase;
import com.talsatec.feature.forms.usecase.UploadPresignedAttachmentUseCase;
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager;
import com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory;
import com.talsatec.feature.forms.worker.WorkerHelper;
import com.talsatec.kiosk_android.concussion.FormResultsHelper;
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule;
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;
import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.kiosk_android.login.data.UserManagerHandler;
import com.talsatec.kiosk_android.login.data.UserManagerLogin;
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator;
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator;
import com.talsatec.kiosk_android.networking.NetworkHelper;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.analytics.api.IMixPanelAnalytics;
import com.talsatec.network.analytics.login.LoginAnalytics;
import com.talsatec.network.analytics.usecase.LogOutUserAnalyticsUseCase;
import com.talsatec.network.analytics.usecase.SignInUserAnalyticsUseCase;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.branch_io.BranchIoManager;
import com.talsatec.network.branch_io.IBranchIoManager;
import com.talsatec.network.client.graphql.GraphQlClient;
import com.talsatec.network.client.graphql.IGraphQlClient;
import com.talsatec.network.common.INetworkHelper;
import com.talsatec.network.common.api.ApiProvider;
import com.talsatec.network.di.NetworkModule_GetAuthorizationServiceFactory;
import com.talsatec.network.featureflag.FeatureFlagManager;
import com.talsatec.network.interceptor.GraphQlInterceptor;
import com.talsatec.network.launcher.IOauthLauncher;
import com.talsatec.network.launcher.OauthLauncher;
import com.talsatec.network.model.LocalNetworkFeatureFlags;
import com.talsatec.network.prefs.TsoSharedPrefs;
import com.talsatec.network.provider.UnauthorizedUserApiCreator;
import com.talsatec.network.service.AuthorizationServiceProvider;
import com.talsatec.network.service.IAuthorizationServiceProvider;
import com.talsatec.network.store.UserStore;
import com.talsatec.network.store.graphql.GraphQlStore;
import com.talsatec.network.store.login.LoginStore;
import com.talsatec.network.store.unauthorized.UnauthorizedUserStore;
import com.talsatec.views.common.resources.StringResourcesUtil;
import com.talsatec.views.login.utility.IViewFirebaseAnalytics;
import com.talsatec.views.templateui.CountryHelper;
import com.talsatec.views.templateui.usecase.GetMimeTypeFromFileUseCase;
import com.talsatec.views.templateui.utils.StatesHelper;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.reactivex.Scheduler;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthorizationService;

/**
 * Holds the application-wide object graph. Fields named ...Provider that are wrapped in
 * DoubleCheck hand out one shared instance for the life of this component. The private factory
 * methods below build a new object on every call.
 */
public final class DaggerKioskApplication_HiltComponents_SingletonC {
  /**
   * One instance per application. Every Provider field must be assigned by the constructor before
   * any get() call, because a provider field that is still null fails on first use.
   */
  private static final class SingletonCImpl extends KioskApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final LocalFeatureFlagsModule localFeatureFlagsModule;

    /**
     * Passed to each SwitchingProvider so it can reach the other providers and factory methods of
     * this same graph.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<UserSessionController> getUserSessionControllerProvider;

    private Provider<FormDatabaseController> getFormDatabaseControllerProvider;

    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<CoroutineScope> getDataStoreCoroutineScopeProvider;

    private Provider<DataStore<Preferences>> getAppSettingsPrefsDataStoreProvider;

    private Provider<IAppSettingsDataStore> getAppSettingsDataStoreProvider;

    private Provider<NetworkUrlController> getNetworkUrlControllerProvider;

    private Provider<CoroutineDispatcher> providesMainDispatcherProvider;

    private Provider<SharedPreferences> provideSquadAndOrgSharedPreferencesProvider;

    private Provider<OrgSquadManager> orgSquadManagerProvider;

    private Provider<AppDatabaseController> getAppDatabaseControllerProvider;

    private Provider<FeatureFlagManager> getFeatureFlagManagerProvider;

    private Provider<IMixPanelAnalytics> getMixPanelAnalyticsProvider;

    private Provider<UserManager> getUserManagerProvider;

    private Provider<UserManagerHandler> userManagerHandlerProvider;

    private Provider<NetworkHelper> networkHelperProvider;

    private Provider<INetworkHelper> bindNetworkHelperProvider;

    private Provider<AuthenticatedKitmanFormsApiCreator> getAuthenticatedKitmanNFLApiCreatorProvider;

    private Provider<ApiProvider<KitmanFormsApi, User>> getAuthenticatedKitmanNFLApiProvider;

    private Provider<CoroutineContext> getCoroutineContextProvider;

    private Provider<FormsStore> formsStoreProvider;

    private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

    private Provider<LocalFormFeatureFlags> providesLocalFormFeatureFlagsProvider;

    private Provider<IAppResourceProvider> providesAppResourceProvider;

    private Provider<SectionStateMappingManager> getSectionStateMappingManagerProvider;

    private Provider<OverviewMappingManager> getOverviewMappingManagerProvider;

    private Provider<AwsApi> getAwsApiProvider;

    private Provider<IAwsStore> bindAwsStoreProvider;

    private Provider<FormPostHelper> formPostHelperProvider;

    private Provider<UnauthorizedUserApiCreator> getUnauthorizedUserApiCreatorProvider;

    private Provider<ApiProvider<TalsaTecAPI, String>> getUnauthenticatedUserApiProvider;

    private Provider<MedicalExaminerStore> medicalExaminerStoreProvider;

    private Provider<FormPostWorker_AssistedFactory> formPostWorker_AssistedFactoryProvider;

    private Provider<IBranchIoManager> getBranchIoManagerProvider;

    private Provider<Scheduler> providesRxSchedulersIoProvider;

    private Provider<GraphQlStore> graphQlStoreProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<LocalNetworkFeatureFlags> providesLocalNetworkFeatureFlagsProvider;

    private Provider<SharedPreferences> providesTsoSharedPrefsProvider;

    private Provider<TsoSharedPrefs> tsoSharedPrefsProvider;

    private Provider<ApolloClient> providesApolloClientProvider;

    private Provider<IGraphQlClient> providesGraphQlClientProvider;

    private Provider<UserStore> userStoreProvider;

    private Provider<UnauthorizedUserStore> unauthorizedUserStoreProvider;

    private Provider<IUserManagerHandler> bindUserManagerHandlerProvider;

    private Provider<FirebaseDynamicLinks> providesFirebaseDynamicLinksProvider;

    private Provider<LoginAnalytics> loginAnalyticsProvider;

    private Provider<LoginStore> loginStoreProvider;

    private Provider<UserManagerLogin> userManagerLoginProvider;

    private Provider<LogInKitmanApiCreator> getLogInKitmanApiCreatorProvider;

    private Provider<ApiProvider<TalsaTecAPI, String>> getLogInKitmanApiProvider;

    private Provider<IAuthorizationServiceProvider> getAuthorizationServiceProvider;

    private Provider<IOauthLauncher> getOauthLauncherProvider;

    private Provider<DelayedRecallTimerHelper> getDelayedRecallTimerHelperProvider;

    /**
     * Both modules are stored before the initialize steps run. Later provider lookups read
     * applicationContextModule and localFeatureFlagsModule from these fields, not from the
     * parameters.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.localFeatureFlagsModule = localFeatureFlagsModuleParam;
      // The provider fields are assigned across four steps in a fixed order. SwitchingProvider
      // builds nothing when it is created, so each step only has to run before the first get(),
      // not before the objects it depends on.
      initialize(applicationContextModuleParam, localFeatureFlagsModuleParam);
      initialize2(applicationContextModuleParam, localFeatureFlagsModuleParam);
      initialize3(applicationContextModuleParam, localFeatureFlagsModuleParam);
      initialize4(applicationContextModuleParam, localFeatureFlagsModuleParam);
    }

    /**
     * Unscoped, so each call makes a new use case. The analytics instance inside it is shared
     * through the DoubleCheck provider.
     */
    private SignInUserAnalyticsUseCase signInUserAnalyticsUseCase() {
      return new SignInUserAnalyticsUseCase(getMixPanelAnalyticsProvider.get());
    }

    private LogOutUserAnalyticsUseCase logOutUserAnalyticsUseCase() {
      return new LogOutUserAnalyticsUseCase(getMixPanelAnalyticsProvider.get());
    }

    private GetOrgBrandingUseCase getOrgBrandingUseCase() {
      // Takes the IOrgSquadManager binding rather than OrgSquadManager directly. Both resolve to
      // the same cached object, since the bind provider wraps the raw SwitchingProvider in
      // DoubleCheck.
      return new GetOrgBrandingUseCase(providesDefaultDispatcherProvider.get(), providesLocalFormFeatureFlagsProvider.get(), bindOrgSquadManagerProvider.get(), providesAppResourceProvider.get());
    }

    /**
     * Declared beside the factory methods but assigned in initialize like the other provider
     * fields. It is still null until that step has run.
     */
    private Provider<IOrgSquadManager> bindOrgSquadManagerProvider;

    private Provider<WorkerHelper> getWorkerHelperProvider;

    private Provider<FormResultsHelper> getFormResultsHelperProvider;

    private Provider<LegacyFormDatabaseController> getLegacyFormDatabaseControllerProvider;

    private Provider<DelayedRecallTimerReceiver> getDelayedRecallTimerReceiverProvider;

    private Provider<StatesHelper> statesHelperProvider;

    private Provider<WorkManager> getWorkManagerProvider;

    private AppResourceProvider appResourceProvider() {
      // A new AppResourceProvider on each call. Callers that want the shared one go through
      // providesAppResourceProvider instead.
      return new AppResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetCachedAnswersUseCase getCachedAnswersUseCase() {
      // Builds its own GetCachedStatesUseCase, and with it a fresh ApplyConditionalsUseCase. No
      // state is shared with other use cases built from this graph.
      return new GetCachedAnswersUseCase(providesIoDispatcherProvider.get(), getFormDatabaseControllerProvider.get(), getCachedStatesUseCase());
    }

    private GetInjuryExtraAssociationUseCase getInjuryExtraAssociationUseCase() {
      // Gets a separate GetCachedStatesUseCase from the one getCachedAnswersUseCase makes. The two
      // use cases share only the database controller and mapping managers, which are cached.
      return new GetInjuryExtraAssociationUseCase(providesIoDispatcherProvider.get(), getCachedStatesUseCase());
    }

    private GetAttachmentMetadataUseCase getAttachmentMetadataUseCase() {
      return new GetAttachmentMetadataUseCase(providesIoDispatcherProvider.get());
    }

    private GetMimeTypeFromFileUseCase getMimeTypeFromFileUseCase() {
      return new GetMimeTypeFromFileUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private UploadPresignedAttachmentUseCase uploadPresignedAttachmentUseCase() {
      return new UploadPresignedAttachmentUseCase(providesIoDispatcherProvider.get(), getMimeTypeFromFileUseCase(), formsStoreProvider.get(), bindAwsStoreProvider.get());
    }

    private UploadAttachmentUseCase uploadAttachmentUseCase() {
      return new UploadAttachmentUseCase(providesIoDispatcherProvider.get(), formsStoreProvider.get());
    }

    private ApplyConditionalsUseCase applyConditionalsUseCase() {
      return new ApplyConditionalsUseCase(providesIoDispatcherProvider.get(), getSectionStateMappingManagerProvider.get());
    }

    private GetCachedStatesUseCase getCachedStatesUseCase() {
      // Every call makes a new chain: GetCachedStatesUseCase, then ApplyConditionalsUseCase. The
      // dispatcher, database controller and both mapping managers are the same cached objects each
      // time.
      return new GetCachedStatesUseCase(providesIoDispatcherProvider.get(), getFormDatabaseControllerProvider.get(), getOverviewMappingManagerProvider.get(), getSectionStateMappingManagerProvider.get(), applyConditionalsUseCase());
    }

    private PostFormAndAttachmentsUseCase postFormAndAttachmentsUseCase() {
      // Both upload paths are built on each call. The presigned path also pulls in the AWS store
      // and MIME-type lookup, so one post builds about five objects.
      return new PostFormAndAttachmentsUseCase(providesIoDispatcherProvider.get(), formPostHelperProvider.get(), formsStoreProvider.get(), uploadPresignedAttachmentUseCase(), uploadAttachmentUseCase());
    }

    /**
     * Keyed by the worker's fully qualified class name. HiltWorkerFactory looks the worker up by
     * that name when WorkManager asks for it, so the string must match the class name exactly or
     * the worker cannot be created through this factory. The raw Provider cast only widens the
     * generic type for the map. The map has exactly one entry.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.talsatec.feature.forms.worker.FormPostWorker", ((Provider) (formPostWorker_AssistedFactoryProvider)));
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // A new HiltWorkerFactory on each call, but every copy reads the same assisted-factory
      // provider. Workers built through any copy therefore get the same dependencies.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private BranchIoManager branchIoManager() {
      return new BranchIoManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private OauthLauncher oauthLauncher() {
      return new OauthLauncher(providesAppResourceProvider.get());
    }

    private AuthorizationServiceProvider authorizationServiceProvider() {
      return new AuthorizationServiceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AuthorizationService authorizationService() {
      // The AuthorizationService comes from the cached IAuthorizationServiceProvider binding. This
      // method itself caches nothing, so repeat calls go back to that provider each time.
      return NetworkModule_GetAuthorizationServiceFactory.getAuthorizationService(getAuthorizationServiceProvider.get());
    }

    private GraphQlInterceptor graphQlInterceptor() {
      // Built fresh per call from three shared singletons: URL controller, session controller and
      // network helper.
      return new GraphQlInterceptor(getNetworkUrlControllerProvider.get(), getUserSessionControllerProvider.get(), bindNetworkHelperProvider.get());
    }

    private Provider<GetFormNavigationRootsUseCase> getGetFormNavigationRootUseCaseProvider;

    private Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider;

    private Provider<CountryHelper> getCountryHelperProvider;

    private GraphQlClient graphQlClient() {
      // Each GraphQlClient is new, but all of them wrap the single cached ApolloClient.
      return new GraphQlClient(providesApolloClientProvider.get());
    }

    private Provider<StringResourcesUtil> getStringResourcesUtilProvider;

    private Provider<IViewFirebaseAnalytics> getViewFirebaseAnalyticsProvider;

    private Provider<KioskLocalFeatureFlags> providesKioskLocalFeatureFlagsProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<QuestionnaireStore> questionnaireStoreProvider;

    private Provider<TrainingSessionStore> trainingSessionStoreProvider;

    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      // Ids in SwitchingProvider pick the object to build. Each id must stay tied to the same
      // type, or a get() returns the wrong object or fails its cast. The ids follow dependency
      // order, not the order of these lines. For example, the settings data store is 10, and the
      // store and scope it relies on are 11 and 12.
      this.getUserSessionControllerProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionController>(singletonCImpl, 0));
      this.getFormDatabaseControllerProvider = DoubleCheck.provider(new SwitchingProvider<FormDatabaseController>(singletonCImpl, 2));
      this.providesIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 3));
      this.getDataStoreCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 12));
      // Needs the scope from id 12 when it is first read. Because every provider here is lazy,
      // assigning it before or after that scope makes no difference.
      this.getAppSettingsPrefsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 11));
      this.getAppSettingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<IAppSettingsDataStore>(singletonCImpl, 10));
      this.getNetworkUrlControllerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUrlController>(singletonCImpl, 9));
      this.providesMainDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 14));
      this.provideSquadAndOrgSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 15));
      this.getAppDatabaseControllerProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabaseController>(singletonCImpl, 18));
      this.getFeatureFlagManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagManager>(singletonCImpl, 19));
      this.getMixPanelAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<IMixPanelAnalytics>(singletonCImpl, 20));
      this.getUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonCImpl, 17));
      // Left unwrapped on purpose. Only the interface binding on the next line is cached, so all
      // IUserManagerHandler users share one instance. A direct get() on this raw provider builds a
      // new UserManagerHandler each time.
      this.userManagerHandlerProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.bindUserManagerHandlerProvider = DoubleCheck.provider((Provider) userManagerHandlerProvider);
      // Same pattern as the user manager handler. The shared instance lives behind
      // bindOrgSquadManagerProvider, and this raw provider creates a new OrgSquadManager per
      // get().
      this.orgSquadManagerProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.bindOrgSquadManagerProvider = DoubleCheck.provider((Provider) orgSquadManagerProvider);
      // Same pattern again. Anything that needs the one shared network helper, such as
      // graphQlInterceptor, reads bindNetworkHelperProvider, not this field.
      this.networkHelperProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindNetworkHelperProvider = DoubleCheck.provider((Provider) networkHelperProvider);
      this.getAuthenticatedKitmanNFLApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatedKitmanFormsApiCreator>(singletonCImpl, 8));
      // Relies on the creator from id 8. Both are cached, so the authenticated forms API is
      // created once per application.
      this.getAuthenticatedKitmanNFLApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<KitmanFormsApi, User>>(singletonCImpl, 7));
      this.getCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(singletonCImpl, 22));
      // Shared by several use cases, including the two upload paths and the form post use case.
      // Whatever state FormsStore keeps is common to all of them.
      this.formsStoreProvider = DoubleCheck.provider(new SwitchingProvider<FormsStore>(singletonCImpl, 6));
      this.providesDefaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 23));
      // The form feature flags are read once and then cached. Later changes to the module's inputs
      // do not reach this object after its first get().
      this.providesLocalFormFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<LocalFormFeatureFlags>(singletonCImpl, 24));
    }
  }
}
