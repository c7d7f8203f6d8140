/*
 * A Hilt module installed in the singleton component, so most bindings here exist once per
 * application. It builds the database controllers, settings storage, the URL controller read by
 * every API creator and by the feature flag manager, the API creators with their ApiProvider
 * wrappers, and helpers for timers, workers, analytics and mapping. Several providers feed one
 * another: UserManager is the User source of the authenticated TalsaTecAPI provider,
 * OverviewMappingManager feeds both the navigation roots use case and the section state mapping,
 * and WorkManager backs WorkerHelper.
 */
package com.talsatec.kiosk_android.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkManager
import com.google.gson.Gson
import com.talsatec.data.common.AppDatabaseController
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.User
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.data.common.settings.datastore.AppSettingsDataStore
import com.talsatec.data.common.settings.datastore.IAppSettingsDataStore
import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.network.AwsApi
import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.KitmanFormsApi
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase
import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase
import com.talsatec.feature.forms.usecase.GetOrgBrandingUseCase
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import com.talsatec.feature.forms.worker.WorkerHelper
import com.talsatec.kiosk_android.concussion.FormResultsHelper
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver
import com.talsatec.kiosk_android.db.DbConstants
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.analytics.api.IMixPanelAnalytics
import com.talsatec.network.analytics.api.MixPanelAnalytics
import com.talsatec.network.analytics.usecase.LogOutUserAnalyticsUseCase
import com.talsatec.network.analytics.usecase.SignInUserAnalyticsUseCase
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.featureflag.FeatureFlagManager
import com.talsatec.network.featureflag.LaunchDarklyBuilder
import com.talsatec.views.common.resources.StringResourcesUtil
import com.talsatec.views.login.utility.IViewFirebaseAnalytics
import com.talsatec.views.templateui.CountryHelper
import com.talsatec.views.templateui.utils.StatesHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

/**
 * The app's own bindings: databases, settings, API providers, stores' helpers and the feature
 * managers that the kiosk's screens share.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {
    /**
     * The providers sit in the companion object because the module class is abstract and never
     * instantiated. Dagger calls them without a module instance.
     */
    companion object {
        /**
         * The app database has its own name in DbConstants, separate from the forms and legacy
         * form databases below. Sharing a name would point two controllers at the same file.
         */
        @Provides
        @Singleton
        fun getAppDatabaseController(application: Application): AppDatabaseController =
            AppDatabaseController(application, DbConstants.APP_DB_NAME)

        @Provides
        @Singleton
        fun getAppSettingsDataStore(dataStore: DataStore<Preferences>): IAppSettingsDataStore =
            AppSettingsDataStore(dataStore)

        @Provides
        @Singleton
        fun getAuthenticatedKitmanApiCreator(
            networkUrlController: NetworkUrlController,
            userSessionController: UserSessionController,
            orgSquadManager: IOrgSquadManager,
            networkHelper: INetworkHelper
        ): AuthenticatedKitmanApiCreator =
            AuthenticatedKitmanApiCreator(networkUrlController, userSessionController, orgSquadManager, networkHelper)

        /**
         * Dagger tells this binding apart from the other ApiProvider bindings by its full generic
         * type. ApiProvider<TalsaTecAPI, User> is distinct from both the KitmanFormsApi provider
         * and the String-keyed login provider.
         */
        @Provides
        @Singleton
        fun getAuthenticatedKitmanApiProvider(
            authenticatedKitmanApiCreator: AuthenticatedKitmanApiCreator,
            userManager: UserManager
        ): ApiProvider<TalsaTecAPI, User> = AsyncApiProvider(authenticatedKitmanApiCreator, userManager)

        @Provides
        @Singleton
        fun getAuthenticatedKitmanNFLApiCreator(
            networkUrlController: NetworkUrlController,
            userSessionController: UserSessionController,
            orgSquadManager: IOrgSquadManager,
            networkHelper: INetworkHelper
        ): AuthenticatedKitmanFormsApiCreator =
            AuthenticatedKitmanFormsApiCreator(networkUrlController, userSessionController, orgSquadManager, networkHelper)

        /**
         * Takes its User source as a NullableBoxSubjectProvider<User>, whereas the TalsaTecAPI
         * provider above takes UserManager.
         */
        @Provides
        @Singleton
        fun getAuthenticatedKitmanNFLApiProvider(
            authenticatedKitmanFormsApiCreator: AuthenticatedKitmanFormsApiCreator,
            user: ApiProvider.NullableBoxSubjectProvider<User>
        ): ApiProvider<KitmanFormsApi, User> = AsyncApiProvider(authenticatedKitmanFormsApiCreator, user)

        /**
         * AwsApi gets its own plain OkHttpClient, not one of the authenticated creators. Because
         * the binding is a singleton, apiURL is read once, when it is first requested. Retrofit's
         * baseUrl throws IllegalArgumentException unless the URL ends in a slash.
         */
        @Provides
        @Singleton
        fun getAwsApi(networkUrlController: NetworkUrlController): AwsApi = Retrofit.Builder()
            .baseUrl(networkUrlController.networkURL.apiURL)
            .client(OkHttpClient())
            .build()
            .create(AwsApi::class.java)

        /**
         * Not scoped, so each request calls this again, though every call returns the same
         * Dispatchers.IO.
         */
        @Provides
        fun getCoroutineContext(): CoroutineContext = Dispatchers.IO

        @Provides
        @Singleton
        fun getCountryHelper(application: Application, gson: Gson): CountryHelper = CountryHelper(application, gson)

        /**
         * SupervisorJob keeps a failing child coroutine from cancelling the scope or its other
         * children. Being a singleton, the scope lasts as long as the application's component.
         */
        @Provides
        @Singleton
        fun getDataStoreCoroutineScope(ioDispatcher: CoroutineDispatcher): CoroutineScope =
            CoroutineScope(ioDispatcher + SupervisorJob())

        @Provides
        @Singleton
        fun getDelayedRecallTimerHelper(application: Application): DelayedRecallTimerHelper =
            DelayedRecallTimerHelper(application)

        @Provides
        @Singleton
        fun getDelayedRecallTimerReceiver(application: Application): DelayedRecallTimerReceiver =
            DelayedRecallTimerReceiver(application)

        /**
         * The feature flag manager shares the URL controller with the API creators.
         */
        @Provides
        @Singleton
        fun getFeatureFlagManager(
            application: Application,
            networkUrlController: NetworkUrlController,
            launchDarklyBuilder: LaunchDarklyBuilder
        ): FeatureFlagManager = FeatureFlagManager(application, networkUrlController, launchDarklyBuilder)

        @Provides
        @Singleton
        fun getFormDatabaseController(application: Application): FormDatabaseController =
            FormDatabaseController(application, DbConstants.FORMS_DB_NAME)

        @Provides
        @Singleton
        fun getFormResultsHelper(application: Application): FormResultsHelper = FormResultsHelper(application)

        /**
         * Unscoped, so each injection gets a new use case. The OverviewMappingManager it wraps is
         * the singleton provided further down.
         */
        @Provides
        fun getGetFormNavigationRootUseCase(
            dispatcher: CoroutineDispatcher,
            overviewMappingManager: OverviewMappingManager
        ): GetFormNavigationRootsUseCase = GetFormNavigationRootsUseCase(dispatcher, overviewMappingManager)

        /**
         * One Gson instance is shared app-wide, including by CountryHelper.
         */
        @Provides
        @Singleton
        fun getGson(application: Application): Gson = Gson()

        @Provides
        @Singleton
        fun getLegacyFormDatabaseController(application: Application): LegacyFormDatabaseController =
            LegacyFormDatabaseController(application, DbConstants.FORM_DB_NAME)

        @Provides
        @Singleton
        fun getLogInKitmanApiCreator(
            networkUrlController: NetworkUrlController,
            networkHelper: INetworkHelper
        ): LogInKitmanApiCreator = LogInKitmanApiCreator(networkUrlController, networkHelper)

        /**
         * Its String-typed source comes from
         * LogInKitmanApiCreator.networkUrlControllerBoxedProvider over the same URL controller.
         * The authenticated providers take a User source instead.
         */
        @Provides
        @Singleton
        fun getLogInKitmanApiProvider(
            logInKitmanApiCreator: LogInKitmanApiCreator,
            networkUrlController: NetworkUrlController
        ): ApiProvider<TalsaTecAPI, String> = AsyncApiProvider(
            logInKitmanApiCreator,
            LogInKitmanApiCreator.networkUrlControllerBoxedProvider(networkUrlController)
        )

        @Provides
        @Singleton
        fun getMixPanelAnalytics(context: Context): IMixPanelAnalytics = MixPanelAnalytics(context)

        /**
         * This single controller backs the authenticated, forms, login and AwsApi clients as well
         * as the feature flags.
         */
        @Provides
        @Singleton
        fun getNetworkUrlController(
            application: Application,
            appSettingsDataStore: IAppSettingsDataStore
        ): NetworkUrlController = NetworkUrlController(application)

        @Provides
        @Singleton
        fun getOverviewMappingManager(
            formsStore: IFormsStore,
            dispatcher: CoroutineDispatcher,
            getOrgBrandingUseCase: GetOrgBrandingUseCase,
            appResourceProvider: IAppResourceProvider
        ): OverviewMappingManager = OverviewMappingManager(formsStore, dispatcher, getOrgBrandingUseCase, appResourceProvider)

        /**
         * Reuses the singleton OverviewMappingManager rather than building its own.
         */
        @Provides
        @Singleton
        fun getSectionStateMappingManager(
            formsStore: IFormsStore,
            overviewMappingManager: OverviewMappingManager,
            stringResourcesUtil: StringResourcesUtil,
            statesHelper: StatesHelper,
            getDataSourceChoicesUseCase: GetDataSourceChoicesUseCase
        ): SectionStateMappingManager = SectionStateMappingManager(
            formsStore, overviewMappingManager, stringResourcesUtil, statesHelper, getDataSourceChoicesUseCase
        )

        @Provides
        @Singleton
        fun getStringResourcesUtil(application: Application): StringResourcesUtil = StringResourcesUtil(application)

        /**
         * UserManager combines the session, the app database, feature flags and the sign-in and
         * sign-out analytics use cases. The authenticated TalsaTecAPI provider uses it as its User
         * source.
         */
        @Provides
        @Singleton
        fun getUserManager(
            ioDispatcher: CoroutineDispatcher,
            appDatabaseController: AppDatabaseController,
            userSessionController: UserSessionController,
            featureFlagManager: FeatureFlagManager,
            signInUserAnalyticsUseCase: SignInUserAnalyticsUseCase,
            logOutUserAnalyticsUseCase: LogOutUserAnalyticsUseCase
        ): UserManager = UserManager(
            ioDispatcher, appDatabaseController, userSessionController, featureFlagManager,
            signInUserAnalyticsUseCase, logOutUserAnalyticsUseCase
        )

        @Provides
        @Singleton
        fun getUserSessionController(application: Application): UserSessionController = UserSessionController(application)

        /**
         * This implementation only writes a Timber info line and sends nothing elsewhere. For
         * category "Login", action "Tap", label "Submit" and null metadata it logs "LoginTap:
         * Submit {}", because orEmpty turns null into an empty map.
         */
        @Provides
        @Singleton
        fun getViewFirebaseAnalytics(): IViewFirebaseAnalytics = object : IViewFirebaseAnalytics {
            override fun trackEvent(category: String, action: String, label: String, metadata: HashMap<String, String>?) {
                Timber.i("$category$action: $label ${metadata.orEmpty()}")
            }
        }

        /**
         * getInstance returns the process-wide WorkManager and throws IllegalStateException if
         * WorkManager has not been initialised.
         */
        @Provides
        @Singleton
        fun getWorkManager(application: Application): WorkManager = WorkManager.getInstance(application)

        @Provides
        @Singleton
        fun getWorkerHelper(workManager: WorkManager): WorkerHelper = WorkerHelper(workManager)
    }
}
