/*
 * Builds and holds the kiosk app's Hilt object graph as a tree of components. Builder.build()
 * creates the singleton component. Below it sit activity-retained, activity, fragment, view,
 * view-model and service components, and each builder passes its parents down by reference.
 * Objects come from SwitchingProvider classes whose get() picks a construction branch by an
 * integer id, and the wrapper around each provider decides whether the result is shared or
 * rebuilt. Activities and fragments get their fields through the inject methods, while view models
 * are made through class-name-keyed maps. Every child component reads shared objects through its
 * singletonCImpl reference, so all screens see the same stores, dispatchers and controllers.
 */
package com.talsatec.kiosk_android;

import android.app.Service;
import com.talsatec.feature.forms.playground.ExampleComponentFragment;
import com.talsatec.feature.forms.ui.FormLauncher;
import com.talsatec.feature.forms.ui.fragment.MenuFragment;
import com.talsatec.feature.forms.ui.fragment.MenuFragment_MembersInjector;
import com.talsatec.feature.forms.ui.fragment.ReentryDialogFragment;
import com.talsatec.feature.forms.ui.fragment.SectionFragment;
import com.talsatec.feature.forms.ui.fragment.SectionFragment_MembersInjector;
import com.talsatec.feature.forms.usecase.GetFormStatusUseCase;
import com.talsatec.feature.forms.viewmodel.ReentryDialogTimeTextHelper;
import com.talsatec.kiosk_android.athletepicker.ui.fragment.AthletePickerFragment;
import com.talsatec.kiosk_android.athletepicker.ui.fragment.AthletePickerFragment_MembersInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.DigitsBackwardsListSelectionFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.ImmediateMemoryListSelectionFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionBalanceTestFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSignOffFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSignOffFragment_MembersInjector;
import com.talsatec.kiosk_android.games.ui.fragment.AthleteGameRpeFragment;
import com.talsatec.kiosk_android.games.ui.fragment.AthleteGameRpeFragment_MembersInjector;
import com.talsatec.kiosk_android.games.ui.fragment.GamesFragment;
import com.talsatec.kiosk_android.home.ui.fragment.HomeFragment;
import com.talsatec.kiosk_android.home.ui.fragment.HomeFragment_MembersInjector;
import com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment.IndividualSessionRpeFragment;
import com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment.IndividualSessionRpeFragment_MembersInjector;
import com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment.IndividualTrainingSessionFragment;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.LegacyFormsFragment;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.QuestionnaireFragment;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.QuestionnaireFragment_MembersInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.AssessmentTypesFragment;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.AssessmentTypesFragment_MembersInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.GameListFragment;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.MedicalExaminerFragment;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerConfirmationDialogFragment;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerConfirmationDialogFragment_MembersInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerListFragment;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerListFragment_MembersInjector;
import com.talsatec.kiosk_android.medicalforms.usecase.GetAssessmentTypesUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.GetLinkedInjuriesUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.GetSquadsWithFormStatusUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.RefreshSquadsFormStatusUseCase;
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionRpeFragment;
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionRpeFragment_MembersInjector;
import com.talsatec.views.common.serverselection.ui.ServerSelectionFragment;
import com.talsatec.views.common.serverselection.ui.ServerSelectionFragment_MembersInjector;
import com.talsatec.views.common.serverselection.usecase.GetSelectedEnvironmentTypeUseCase;
import com.talsatec.views.common.serverselection.usecase.SaveSelectedEnvironmentTypeUseCase;
import com.talsatec.views.login.ui.LoginFragment;
import com.talsatec.views.login.ui.LoginFragment_MembersInjector;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.talsatec.data.common.AppDatabaseController;
import com.talsatec.data.common.di.DataModule_GetAppSettingsPrefsDataStoreFactory;
import com.talsatec.data.common.di.DataModule_ProvidesAppResourceProviderFactory;
import com.talsatec.data.common.login.UserSessionController;
import com.talsatec.data.common.model.Game;
import com.talsatec.data.common.model.TrainingSession;
import com.talsatec.data.common.model.User;
import com.talsatec.data.common.provider.AppResourceProvider;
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
import com.talsatec.feature.forms.data.db.model.FormKey;
import com.talsatec.feature.forms.data.db.model.PrePopulateData;
import com.talsatec.feature.forms.data.network.AthleteStore;
import com.talsatec.feature.forms.data.network.AwsApi;
import com.talsatec.feature.forms.data.network.AwsStore;
import com.talsatec.feature.forms.data.network.FormsStore;
import com.talsatec.feature.forms.data.network.IAthleteStore;
import com.talsatec.feature.forms.data.network.KitmanFormsApi;
import com.talsatec.feature.forms.data.network.MedicalExaminerStore;
import com.talsatec.feature.forms.data.network.model.IAwsStore;
import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags;
import com.talsatec.feature.forms.playground.db.TestFormDbFragment;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel_HiltModules;
import com.talsatec.feature.forms.ui.activity.FormHostActivity;
import com.talsatec.feature.forms.ui.model.FormHostArgs;
import com.talsatec.feature.forms.usecase.ApplyConditionalsUseCase;
import com.talsatec.feature.forms.usecase.FormPostWorkerUseCase;
import com.talsatec.feature.forms.usecase.GetAttachmentMetadataUseCase;
import com.talsatec.feature.forms.usecase.GetCachedAnswersUseCase;
import com.talsatec.feature.forms.usecase.GetCachedStatesUseCase;
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase;
import com.talsatec.feature.forms.usecase.GetFormNavigationRootsUseCase;
import com.talsatec.feature.forms.usecase.GetInjuryExtraAssociationUseCase;
import com.talsatec.feature.forms.usecase.GetNextSingleChoiceListUseCase;
import com.talsatec.feature.forms.usecase.GetNextSingleChoiceMappedUseCase;
import com.talsatec.feature.forms.usecase.GetOrgBrandingUseCase;
import com.talsatec.feature.forms.usecase.GetSectionUseCase;
import com.talsatec.feature.forms.usecase.GetUpdatedNextSingleChoiceListUseCase;
import com.talsatec.feature.forms.usecase.GetUpdatedStateMenuCountUseCase;
import com.talsatec.feature.forms.usecase.PostFormAndAttachmentsUseCase;
import com.talsatec.feature.forms.usecase.SaveFormAnswersUseCase;
import com.talsatec.feature.forms.usecase.UpdateFormAnswersUseCase;
import com.talsatec.feature.forms.usecase.UpdateSingleChoiceListRecursivelyUseCase;
import com.talsatec.feature.forms.usecase.UploadAttachmentUseCase;
import com.talsatec.feature.forms.usecase.UploadPresignedAttachmentUseCase;
import com.talsatec.feature.forms.usecase.ValidateFormsUseCase;
import com.talsatec.feature.forms.viewmodel.FormHostViewModel;
import com.talsatec.feature.forms.viewmodel.FormHostViewModelFactory;
import com.talsatec.feature.forms.viewmodel.FormHostViewModel_HiltModules;
import com.talsatec.feature.forms.viewmodel.MenuViewModel;
import com.talsatec.feature.forms.viewmodel.MenuViewModelFactory;
import com.talsatec.feature.forms.viewmodel.ReentryViewModel;
import com.talsatec.feature.forms.viewmodel.ReentryViewModelFactory;
import com.talsatec.feature.forms.viewmodel.SectionViewModel;
import com.talsatec.feature.forms.viewmodel.SectionViewModelFactory;
import com.talsatec.feature.forms.viewmodel.SectionViewModel_HiltModules;
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper;
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager;
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager;
import com.talsatec.feature.forms.worker.FormPostWorker;
import com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory;
import com.talsatec.feature.forms.worker.WorkerHelper;
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;
import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModel;
import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModelFactory;
import com.talsatec.kiosk_android.base.BaseActivity;
import com.talsatec.kiosk_android.base.BaseActivity_MembersInjector;
import com.talsatec.kiosk_android.concussion.FormResultsHelper;
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper;
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;
import com.talsatec.kiosk_android.concussion.data.network.ConcussionFormStore;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver;
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity;
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity_MembersInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionDigitsBackwardsFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionImmediateMemoryFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionMonthsInReverseFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionNeurologicalScreeningFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionOrientationFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionResultsFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSymptomEvaluationFragment;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionTandemGaitFragment;
import com.talsatec.kiosk_android.concussion.usecase.SubmitConcussionFormUseCase;
import com.talsatec.kiosk_android.concussion.usecase.UploadSignatureUseCase;
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModel;
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory;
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
import com.talsatec.kiosk_android.entry.EntryActivity;
import com.talsatec.kiosk_android.entry.EntryActivity_MembersInjector;
import com.talsatec.kiosk_android.entry.EntryViewModel;
import com.talsatec.kiosk_android.entry.EntryViewModel_HiltModules;
import com.talsatec.kiosk_android.games.data.GamesStore;
import com.talsatec.kiosk_android.games.usecase.GetGamesUseCase;
import com.talsatec.kiosk_android.games.usecase.SubmitAthleteGameRpeUseCase;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel_HiltModules;
import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;
import com.talsatec.kiosk_android.individualtrainingsessions.usecase.GetTrainingSessionTypesUseCase;
import com.talsatec.kiosk_android.individualtrainingsessions.usecase.SubmitIndividualSessionRpeUseCase;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel_HiltModules;
import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore;
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity;
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity_MembersInjector;
import com.talsatec.kiosk_android.legacy.forms.usecase.GetFormTemplatesUseCase;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel_HiltModules;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel_HiltModules;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.kiosk_android.login.data.UserManagerHandler;
import com.talsatec.kiosk_android.login.data.UserManagerLogin;
import com.talsatec.kiosk_android.main.activity.MainActivity;
import com.talsatec.kiosk_android.main.activity.MainActivity_MembersInjector;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata;
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore;
import com.talsatec.kiosk_android.medicalforms.data.IAssessmentTypesStore;
import com.talsatec.kiosk_android.medicalforms.ui.activity.GameListActivity;
import com.talsatec.kiosk_android.medicalforms.usecase.FilterAthletesUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.GetFilteredChoicesUseCase;
import com.talsatec.kiosk_android.medicalforms.usecase.GetMedicalExaminersUseCase;
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationDialogViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationViewModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModelFactory;
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator;
import com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator;
import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator;
import com.talsatec.kiosk_android.networking.NetworkHelper;
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionsFragment;
import com.talsatec.kiosk_android.trainingsessions.usecase.GetKioskTrainingSessionsUseCase;
import com.talsatec.kiosk_android.trainingsessions.usecase.SubmitTrainingSessionRpeUseCase;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel_HiltModules;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.analytics.api.IMixPanelAnalytics;
import com.talsatec.network.analytics.login.ILoginAnalytics;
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
import com.talsatec.network.common.di.CoreModule_ProvidesIoDispatcherFactory;
import com.talsatec.network.data.IUserManagerLogin;
import com.talsatec.network.di.ApiModule;
import com.talsatec.network.di.NetworkModule_GetAuthorizationServiceFactory;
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
import com.talsatec.network.interceptor.GraphQlInterceptor;
import com.talsatec.network.launcher.IOauthLauncher;
import com.talsatec.network.launcher.OauthLauncher;
import com.talsatec.network.model.LocalNetworkFeatureFlags;
import com.talsatec.network.prefs.ITsoSharedPrefs;
import com.talsatec.network.prefs.TsoSharedPrefs;
import com.talsatec.network.provider.UnauthorizedUserApiCreator;
import com.talsatec.network.service.AuthorizationServiceProvider;
import com.talsatec.network.service.IAuthorizationServiceProvider;
import com.talsatec.network.store.IUserStore;
import com.talsatec.network.store.UserStore;
import com.talsatec.network.store.graphql.GraphQlStore;
import com.talsatec.network.store.graphql.IGraphQlStore;
import com.talsatec.network.store.login.ILoginStore;
import com.talsatec.network.store.login.LoginStore;
import com.talsatec.network.store.unauthorized.IUnauthorizedUserStore;
import com.talsatec.network.store.unauthorized.UnauthorizedUserStore;
import com.talsatec.network.usecase.GetLegacyServerRegionUseCase;
import com.talsatec.network.usecase.GetOauthConfigUseCase;
import com.talsatec.network.usecase.GetOauthTokenUseCase;
import com.talsatec.network.usecase.GetServerRegionUseCase;
import com.talsatec.network.usecase.GetSessionUseCase;
import com.talsatec.network.usecase.LoginSsoUseCase;
import com.talsatec.network.usecase.LoginTalsaTecUseCase;
import com.talsatec.network.usecase.LoginTwoFactorCodeUseCase;
import com.talsatec.network.usecase.LogoutUseCase;
import com.talsatec.network.usecase.StoreGraphQlUserPermissionsUseCase;
import com.talsatec.network.usecase.StoreTsoAuthUseCase;
import com.talsatec.views.common.resources.StringResourcesUtil;
import com.talsatec.views.common.serverselection.ui.ServerSelectionActivity;
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModel;
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModelFactory;
import com.talsatec.views.login.ui.TwoFactorCodeActivity;
import com.talsatec.views.login.utility.AnalyticsManager;
import com.talsatec.views.login.utility.IViewFirebaseAnalytics;
import com.talsatec.views.login.viewmodel.LoginViewModel;
import com.talsatec.views.login.viewmodel.LoginViewModel_HiltModules;
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModel;
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel_HiltModules;
import com.talsatec.views.templateui.CountryHelper;
import com.talsatec.views.templateui.model.FormValidationType;
import com.talsatec.views.templateui.usecase.GetMimeTypeFromFileUseCase;
import com.talsatec.views.templateui.utils.StatesHelper;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import io.reactivex.Scheduler;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import net.openid.appauth.AuthorizationService;

/**
 * Generated Dagger component for the application. Wires use cases and view models
 * to the singleton component.
 *
 * Holds the application-wide object graph. Fields named ...Provider that are wrapped in
 * DoubleCheck hand out one shared instance for the life of this component. The private factory
 * methods below build a new object on every call.
 *
 * Generated Hilt singleton component for the kiosk app: nested component, builder and provider
 * classes that create view models, inject activities and fragments, and wire up the
 * activity-retained and activity scopes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerKioskApplication_HiltComponents_SingletonC {
  // Private, so the graph can only be started through builder(). The outer class has no fields; it
  // only encloses the nested builder and component classes.
  private DaggerKioskApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder, and each build() on it creates a separate SingletonCImpl
  // with its own cached objects. Two components built this way would share no instances, not even
  // the database controllers or the UserManager.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required. build() throws IllegalStateException if this is still null, because many branches
     * of the singleton SwitchingProvider take the Application or Context from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When it is left null, build() creates a default LocalFeatureFlagsModule. The same
     * instance is later handed to the three flag factories at singleton ids 24, 37 and 68.
     */
    private LocalFeatureFlagsModule localFeatureFlagsModule;

    private Builder() {
    }

    /**
     * Only checks the argument for null and returns the builder. The module is not stored, so
     * calling this changes nothing in the component that build() returns.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * The null check runs here, so a null argument fails at once with NullPointerException rather
     * than later inside build().
     */
    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Lets a caller replace the default flag module. The instance given here is the one every
     * local flag factory call receives, for the whole life of the component.
     */
    public Builder localFeatureFlagsModule(
        LocalFeatureFlagsModule localFeatureFlagsModule) {
      this.localFeatureFlagsModule = Preconditions.checkNotNull(localFeatureFlagsModule);
      return this;
    }

    /**
     * Validates, defaults, then constructs, in that order. A missing ApplicationContextModule
     * throws IllegalStateException, and a missing LocalFeatureFlagsModule is replaced by a new
     * one. SingletonCImpl's constructor only sets up lazy providers, so no store, controller or
     * client exists until something first calls get().
     */
    public KioskApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (localFeatureFlagsModule == null) {
        this.localFeatureFlagsModule = new LocalFeatureFlagsModule();
      }
      return new SingletonCImpl(applicationContextModule, localFeatureFlagsModule);
    }
  }

  // Builds one activity-retained component per SavedStateHandleHolder. The singleton component is
  // fixed when this builder is made, so every retained component it creates shares the same
  // singletons.
  private static final class ActivityRetainedCBuilder implements KioskApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ActivityRetainedC build() {
      // savedStateHandleHolder(...) must run before this call; otherwise checkBuilderRequirement
      // throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Made by ActivityRetainedCImpl.activityComponentBuilder(). It carries both ancestors so the
  // ActivityCImpl it builds can read singleton providers and pass the retained component on to the
  // fragment and view-model builders it creates.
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
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ActivityC build() {
      // A builder used without activity(...) fails here with IllegalStateException. The Activity
      // itself is not kept by ActivityCImpl's fields; only the parents are.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Made by ActivityCImpl.fragmentComponentBuilder(). All three parents are captured so a fragment
  // component can use activity-level providers, such as the AssessmentFormViewModelFactory, as
  // well as singletons.
  private static final class FragmentCBuilder implements KioskApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.FragmentC build() {
      // Each build() makes a new FragmentCImpl, so the SingleCheck factory providers inside it
      // belong to one fragment and are not shared with other fragments of the same activity.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Service components hang directly off the singleton component and skip the retained and
  // activity levels. The Service argument is needed only to pass checkBuilderRequirement in
  // build().
  private static final class ServiceCBuilder implements KioskApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Exposes no bindings of its own and injects nothing. A service reached through this component
  // sees only what the singleton component offers.
  private static final class ServiceCImpl extends KioskApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Returned by FragmentCImpl.viewWithFragmentComponentBuilder() for views attached to a fragment.
  // It carries all four ancestors down to the fragment component, though the component it builds
  // defines no bindings.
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
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for views tied to an activity but not a fragment, so it carries three ancestors
  // instead of four.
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
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Created anew on each request by ActivityCImpl.getHiltInternalFactoryFactory() or
  // getViewModelComponentBuilder(). It holds the singleton and retained components but not the
  // activity, so a view-model component cannot reach activity- or fragment-level providers such as
  // assessmentFormViewModelFactoryProvider.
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
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both setters are required. build() checks savedStateHandle first, then viewModelLifecycle,
     * and throws IllegalStateException for the first one still missing.
     */
    @Override
    public KioskApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Component for views attached to a fragment. It defines no bindings or injections and only
  // keeps references to its parents.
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

  // Per-fragment component. It injects fragment fields and owns seven view model factory
  // providers, each wrapped in SingleCheck so one fragment component reuses one factory object.
  // The private methods below build a new use case on every call from singleton dependencies, so
  // two view models made by the same factory never share a use case instance.
  private static final class FragmentCImpl extends KioskApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Assisted factory for MenuViewModel, SwitchingProvider id 0. It is assigned by initialize()
     * during construction, so it is only null while the constructor is still running.
     */
    private Provider<MenuViewModelFactory> menuViewModelFactoryProvider;

    /**
     * ReentryViewModel factory, id 1. Read only by injectReentryDialogFragment, which assigns it
     * to a public field rather than going through a members injector.
     */
    private Provider<ReentryViewModelFactory> reentryViewModelFactoryProvider;

    /**
     * Ids 2 to 6 follow in the order of these fields: athlete picker, assessment types, player
     * confirmation, player list and server selection factories.
     */
    private Provider<AthletePickerViewModelFactory> athletePickerViewModelFactoryProvider;

    private Provider<AssessmentTypesModelFactory> assessmentTypesModelFactoryProvider;

    private Provider<PlayerConfirmationViewModelFactory> playerConfirmationViewModelFactoryProvider;

    private Provider<PlayerListViewModelFactory> playerListViewModelFactoryProvider;

    private Provider<ServerSelectionViewModelFactory> serverSelectionViewModelFactoryProvider;

    /**
     * The parents must be stored before initialize(). Each SwitchingProvider made there reads
     * singletonCImpl, activityRetainedCImpl and activityCImpl from these fields, and calling
     * initialize first would capture nulls that fail only later inside create().
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      initialize(fragmentParam);
    }

    /**
     * New on every call. It reads three singletons: the IO dispatcher, SectionStateMappingManager
     * (id 26) and FormDatabaseController (id 2). Here only MenuViewModelFactory uses it;
     * ViewModelCImpl has its own method of the same name that builds separate instances.
     */
    private GetUpdatedStateMenuCountUseCase getUpdatedStateMenuCountUseCase() {
      return new GetUpdatedStateMenuCountUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getSectionStateMappingManagerProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get());
    }

    /**
     * Built from the application Context rather than the fragment's, so the helper holds no
     * reference to the fragment or its activity.
     */
    private ReentryDialogTimeTextHelper reentryDialogTimeTextHelper() {
      return new ReentryDialogTimeTextHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Pairs the IO dispatcher with IAssessmentTypesStore, read through the DoubleCheck bind field
     * that caches the AssessmentTypesStore of singleton id 52.
     */
    private GetAssessmentTypesUseCase getAssessmentTypesUseCase() {
      return new GetAssessmentTypesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.bindAssessmentTypesStoreProvider.get());
    }

    /**
     * Uses athletesStoreProvider (AthletesStore, singleton id 51), which is a different binding
     * and class from the AthleteStore of id 31.
     */
    private GetLinkedInjuriesUseCase getLinkedInjuriesUseCase() {
      return new GetLinkedInjuriesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.athletesStoreProvider.get());
    }

    /**
     * Each call wraps the shared FormsStore (id 6) in a new use case.
     * getSquadsWithFormStatusUseCase() and refreshSquadsFormStatusUseCase() both call it, so one
     * PlayerListViewModel holds two separate GetFormStatusUseCase objects.
     */
    private GetFormStatusUseCase getFormStatusUseCase() {
      return new GetFormStatusUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.formsStoreProvider.get());
    }

    /**
     * Reads local form flags (id 24), AthletesStore (id 51) and StringResourcesUtil (id 27) from
     * the singleton component, and builds its own GetFormStatusUseCase.
     */
    private GetSquadsWithFormStatusUseCase getSquadsWithFormStatusUseCase() {
      return new GetSquadsWithFormStatusUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesLocalFormFeatureFlagsProvider.get(), getFormStatusUseCase(), singletonCImpl.athletesStoreProvider.get(), singletonCImpl.getStringResourcesUtilProvider.get());
    }

    /**
     * Holds a second GetFormStatusUseCase of its own, separate from the one inside the squads use
     * case.
     */
    private RefreshSquadsFormStatusUseCase refreshSquadsFormStatusUseCase() {
      return new RefreshSquadsFormStatusUseCase(singletonCImpl.providesIoDispatcherProvider.get(), getFormStatusUseCase());
    }

    /**
     * Save and get environment use cases both take only the application Context, and each
     * ServerSelectionViewModel gets a new pair.
     */
    private SaveSelectedEnvironmentTypeUseCase saveSelectedEnvironmentTypeUseCase() {
      return new SaveSelectedEnvironmentTypeUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetSelectedEnvironmentTypeUseCase getSelectedEnvironmentTypeUseCase() {
      return new GetSelectedEnvironmentTypeUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Returns a new FormLauncher on every call, so injectAssessmentTypesFragment and
     * injectPlayerListFragment each receive their own. All four constructor arguments are cached
     * singletons: the IO dispatcher, FormDatabaseController, SectionStateMappingManager and
     * OverviewMappingManager.
     */
    private FormLauncher formLauncher() {
      return new FormLauncher(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.getSectionStateMappingManagerProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get());
    }

    /**
     * Creates the seven factory providers without building any factory. SingleCheck runs the first
     * get() and then returns the cached object. Each int must match its case in this class's
     * SwitchingProvider.get(); a mismatch would surface as a ClassCastException where the injector
     * assigns the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      this.menuViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MenuViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.reentryViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ReentryViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.athletePickerViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<AthletePickerViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.assessmentTypesModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<AssessmentTypesModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.playerConfirmationViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayerConfirmationViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.playerListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayerListViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.serverSelectionViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ServerSelectionViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
    }

    /**
     * Fragments have no view model keys of their own. They reuse the activity's, so a view model
     * requested from a fragment goes through the same kind of ViewModelCBuilder, parented on the
     * retained component, as one requested from the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call makes a new builder, so every fragment-attached view gets its own
     * ViewWithFragmentCImpl.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Assigns the field directly. The CountryHelper is the singleton from id 50, the same object
     * SectionFragment receives.
     */
    @Override
    public void injectExampleComponentFragment(ExampleComponentFragment instance) {
      instance.countryHelper = singletonCImpl.getCountryHelperProvider.get();
    }

    /**
     * Sets two fields through the members injector: this fragment component's cached
     * MenuViewModelFactory, and the app-wide WorkManager from singleton id 35.
     */
    @Override
    public void injectMenuFragment(MenuFragment instance) {
      MenuFragment_MembersInjector.injectMenuViewModelFactory(instance, menuViewModelFactoryProvider.get());
      MenuFragment_MembersInjector.injectWorkManager(instance, singletonCImpl.getWorkManagerProvider.get());
    }

    /**
     * Assigns the public field directly, with no members injector. The factory is cached per
     * fragment component, so repeated injections of the same component get the same factory.
     */
    @Override
    public void injectReentryDialogFragment(ReentryDialogFragment instance) {
      instance.reentryViewModelFactory = reentryViewModelFactoryProvider.get();
    }

    /**
     * Receives no view model factory here, only the shared CountryHelper and WorkManager
     * singletons.
     */
    @Override
    public void injectSectionFragment(SectionFragment instance) {
      SectionFragment_MembersInjector.injectCountryHelper(instance, singletonCImpl.getCountryHelperProvider.get());
      SectionFragment_MembersInjector.injectWorkManager(instance, singletonCImpl.getWorkManagerProvider.get());
    }

    @Override
    public void injectAthletePickerFragment(AthletePickerFragment instance) {
      AthletePickerFragment_MembersInjector.injectViewModelFactory(instance, athletePickerViewModelFactoryProvider.get());
    }

    /**
     * Nothing is injected. The method still exists because it overrides the component method Hilt
     * calls for this fragment type, so the fragment is injectable but no fields are set.
     */
    @Override
    public void injectDigitsBackwardsListSelectionFragment(DigitsBackwardsListSelectionFragment instance) {
    }

    @Override
    public void injectImmediateMemoryListSelectionFragment(ImmediateMemoryListSelectionFragment instance) {
    }

    @Override
    public void injectSectionBalanceTestFragment(SectionBalanceTestFragment instance) {
    }

    /**
     * Uses the activity component's factory, not a fragment-level one. This fragment and an
     * AssessmentQuestionsActivity injected by the same ActivityCImpl therefore hold the same
     * AssessmentFormViewModelFactory object.
     */
    @Override
    public void injectSectionSignOffFragment(SectionSignOffFragment instance) {
      SectionSignOffFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.assessmentFormViewModelFactoryProvider.get());
    }

    /**
     * Only the FeatureFlagManager singleton (id 19) is injected. HomeFragment,
     * IndividualSessionRpeFragment, QuestionnaireFragment and TrainingSessionRpeFragment receive
     * the very same instance.
     */
    @Override
    public void injectAthleteGameRpeFragment(AthleteGameRpeFragment instance) {
      AthleteGameRpeFragment_MembersInjector.injectFeatureFlagManager(instance, singletonCImpl.getFeatureFlagManagerProvider.get());
    }

    @Override
    public void injectGamesFragment(GamesFragment instance) {
    }

    @Override
    public void injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectFeatureFlagManager(instance, singletonCImpl.getFeatureFlagManagerProvider.get());
    }

    /**
     * Both fields come from cached singletons, so the UserManager here is the same object the
     * activities receive through BaseActivity_MembersInjector.
     */
    @Override
    public void injectIndividualSessionRpeFragment(IndividualSessionRpeFragment instance) {
      IndividualSessionRpeFragment_MembersInjector.injectFeatureFlagManager(instance, singletonCImpl.getFeatureFlagManagerProvider.get());
      IndividualSessionRpeFragment_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
    }

    @Override
    public void injectIndividualTrainingSessionFragment(IndividualTrainingSessionFragment instance) {
    }

    @Override
    public void injectLegacyFormsFragment(LegacyFormsFragment instance) {
    }

    @Override
    public void injectQuestionnaireFragment(QuestionnaireFragment instance) {
      QuestionnaireFragment_MembersInjector.injectFeatureFlagManager(instance, singletonCImpl.getFeatureFlagManagerProvider.get());
    }

    /**
     * The FormLauncher is built fresh for this injection, while the AssessmentTypesModelFactory is
     * the one cached in this fragment component.
     */
    @Override
    public void injectAssessmentTypesFragment(AssessmentTypesFragment instance) {
      AssessmentTypesFragment_MembersInjector.injectViewModelFactory(instance, assessmentTypesModelFactoryProvider.get());
      AssessmentTypesFragment_MembersInjector.injectFormLauncher(instance, formLauncher());
    }

    @Override
    public void injectGameListFragment(GameListFragment instance) {
    }

    @Override
    public void injectMedicalExaminerFragment(MedicalExaminerFragment instance) {
    }

    @Override
    public void injectPlayerConfirmationDialogFragment(PlayerConfirmationDialogFragment instance) {
      PlayerConfirmationDialogFragment_MembersInjector.injectViewModelFactory(instance, playerConfirmationViewModelFactoryProvider.get());
    }

    /**
     * Like AssessmentTypesFragment, receives a FormLauncher created just for this call, plus the
     * cached PlayerListViewModelFactory.
     */
    @Override
    public void injectPlayerListFragment(PlayerListFragment instance) {
      PlayerListFragment_MembersInjector.injectFormLauncher(instance, formLauncher());
      PlayerListFragment_MembersInjector.injectViewModelFactory(instance, playerListViewModelFactoryProvider.get());
    }

    /**
     * Gets UserManager and FeatureFlagManager, both cached singletons shared with the other
     * fragments and activities.
     */
    @Override
    public void injectTrainingSessionRpeFragment(TrainingSessionRpeFragment instance) {
      TrainingSessionRpeFragment_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      TrainingSessionRpeFragment_MembersInjector.injectFeatureFlagManager(instance, singletonCImpl.getFeatureFlagManagerProvider.get());
    }

    @Override
    public void injectServerSelectionFragment(ServerSelectionFragment instance) {
      // The factory is cached per fragment component; each ServerSelectionViewModel it creates
      // gets its own environment use cases.
      ServerSelectionFragment_MembersInjector.injectServerSelectionViewModelFactory(instance, serverSelectionViewModelFactoryProvider.get());
    }

    /**
     * authorizationService() is a method, not a cached provider. Each LoginFragment injection asks
     * NetworkModule_GetAuthorizationServiceFactory again, with the cached
     * IAuthorizationServiceProvider from id 54 as input. The OauthLauncher is the cached singleton
     * from id 53.
     */
    @Override
    public void injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectAuthorizationService(instance, singletonCImpl.authorizationService());
      LoginFragment_MembersInjector.injectOauthLauncher(instance, singletonCImpl.getOauthLauncherProvider.get());
    }

    /**
     * The concussion section fragments from here down to injectSectionTandemGaitFragment, and the
     * two after it, also override empty methods. None of them has fields filled by this component.
     */
    @Override
    public void injectSectionDigitsBackwardsFragment(SectionDigitsBackwardsFragment sectionDigitsBackwardsFragment) {
    }

    @Override
    public void injectSectionImmediateMemoryFragment(SectionImmediateMemoryFragment sectionImmediateMemoryFragment) {
    }

    @Override
    public void injectSectionMonthsInReverseFragment(SectionMonthsInReverseFragment sectionMonthsInReverseFragment) {
    }

    @Override
    public void injectSectionNeurologicalScreeningFragment(SectionNeurologicalScreeningFragment sectionNeurologicalScreeningFragment) {
    }

    @Override
    public void injectSectionOrientationFragment(SectionOrientationFragment sectionOrientationFragment) {
    }

    @Override
    public void injectSectionResultsFragment(SectionResultsFragment sectionResultsFragment) {
    }

    @Override
    public void injectSectionSymptomEvaluationFragment(SectionSymptomEvaluationFragment sectionSymptomEvaluationFragment) {
    }

    @Override
    public void injectSectionTandemGaitFragment(SectionTandemGaitFragment sectionTandemGaitFragment) {
    }

    @Override
    public void injectTestFormDbFragment(TestFormDbFragment testFormDbFragment) {
    }

    @Override
    public void injectTrainingSessionsFragment(TrainingSessionsFragment trainingSessionsFragment) {
    }

    /**
     * Holds all four component references so the anonymous factories in get() can call both
     * singleton providers and this fragment component's use case methods. They make these calls at
     * create() time, not when the factory is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Fixed per instance. FragmentCImpl.initialize() assigns ids 0 to 6, and any other value
       * reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      // Returns the assisted view model factory selected by id.
      @Override
      public T get() {
        // Each branch returns an anonymous factory that captures this SwitchingProvider.
        // Dependencies are read inside create(), so every create() builds a new view model with
        // new use cases, while singleton stores and managers stay shared.
        switch (id) {
          case 0:
            return (T) new MenuViewModelFactory() {
              @Override
              public MenuViewModel create(FormKey formKey, String sectionTag,
                  CoroutineDispatcher dispatcher) {
                // formKey, sectionTag and dispatcher are passed through unchanged, so the caller
                // of create() decides which dispatcher the view model runs on.
                return new MenuViewModel(SwitchingProvider.this.singletonCImpl.getOverviewMappingManagerProvider.get(),
                    SwitchingProvider.this.fragmentCImpl.getUpdatedStateMenuCountUseCase(), formKey,
                    sectionTag, dispatcher);
              }
            };
          case 1:
            return (T) new ReentryViewModelFactory() {
              @Override
              public ReentryViewModel create(FormKey formKey2, CoroutineDispatcher dispatcher2) {
                // A new CurrentTimeProvider is created for each ReentryViewModel; the database
                // controller is the shared singleton from id 2.
                return new ReentryViewModel(SwitchingProvider.this.singletonCImpl.getFormDatabaseControllerProvider.get(),
                    SwitchingProvider.this.fragmentCImpl.reentryDialogTimeTextHelper(),
                    new CurrentTimeProvider(), formKey2, dispatcher2);
              }
            };
          case 2:
            return (T) new AthletePickerViewModelFactory() {
              @Override
              public AthletePickerViewModel create(int trainingSessionId, String trainingSessionName,
                  int gameId, int formId, BaseActivity.ActivityName navigateToActivity, Game game,
                  TrainingSession trainingSession) {
                // The seven caller arguments are passed in the same order create() receives them.
                // Only AthletesStore (id 51) comes from the graph.
                return new AthletePickerViewModel(SwitchingProvider.this.singletonCImpl.athletesStoreProvider.get(),
                    trainingSessionId, trainingSessionName, gameId, formId, navigateToActivity,
                    game, trainingSession);
              }
            };
          case 3:
            return (T) new AssessmentTypesModelFactory() {
              @Override
              public AssessmentTypesViewModel create(List<AssessmentTypeFetchMetadata> assessmentTypesMetadata) {
                // Gets a new GetAssessmentTypesUseCase per view model, and passes the metadata
                // list straight through.
                return new AssessmentTypesViewModel(SwitchingProvider.this.fragmentCImpl.getAssessmentTypesUseCase(),
                    assessmentTypesMetadata);
              }
            };
          case 4:
            return (T) new PlayerConfirmationViewModelFactory() {
              @Override
              public PlayerConfirmationDialogViewModel create(int playerId, String playerAvatarUrl,
                  String playerFullName, String playerPosition, boolean linkedInjuryRequired) {
                // Only the linked-injuries use case is built from the graph; the five player
                // values come from create() in the same order.
                return new PlayerConfirmationDialogViewModel(SwitchingProvider.this.fragmentCImpl.getLinkedInjuriesUseCase(),
                    playerId, playerAvatarUrl, playerFullName, playerPosition, linkedInjuryRequired);
              }
            };
          case 5:
            return (T) new PlayerListViewModelFactory() {
              @Override
              public PlayerListViewModel create(int formId2, String eventLabel, String eventValue,
                  boolean isAthletesFiltered) {
                // Builds three use cases per view model: a squads use case, a new
                // FilterAthletesUseCase with no dependencies, and a refresh use case. The squads
                // and refresh use cases each hold their own GetFormStatusUseCase.
                return new PlayerListViewModel(SwitchingProvider.this.fragmentCImpl.getSquadsWithFormStatusUseCase(),
                    new FilterAthletesUseCase(),
                    SwitchingProvider.this.fragmentCImpl.refreshSquadsFormStatusUseCase(), formId2,
                    eventValue, eventLabel, isAthletesFiltered);
              }
            };
          case 6:
            return (T) new ServerSelectionViewModelFactory() {
              @Override
              public ServerSelectionViewModel create(boolean isDebuggable, String currentServer,
                  List<String> serverNameList) {
                // Both environment use cases are new for each view model. The other three values
                // are passed through in create() order.
                return new ServerSelectionViewModel(SwitchingProvider.this.fragmentCImpl.saveSelectedEnvironmentTypeUseCase(),
                    SwitchingProvider.this.fragmentCImpl.getSelectedEnvironmentTypeUseCase(),
                    isDebuggable, currentServer, serverNameList);
              }
            };
          // Reached only with an id outside 0 to 6. The AssertionError is raised when get() runs,
          // which for these SingleCheck providers is the first injection that needs the factory.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  // Component for views tied to an activity. It defines no bindings and only keeps its parents.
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

  /**
   * Per-activity component: performs field injection for the listed activities and supplies the
   * view model factory factory for Hilt view models.
   *
   * Activity-level component: injects members into activities and hands out child builders. Each
   * builder it returns carries this component together with its singleton and retained parents.
   */
  private static final class ActivityCImpl extends KioskApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Cached per activity component through SingleCheck (id 0). Both
     * injectAssessmentQuestionsActivity2 and FragmentCImpl.injectSectionSignOffFragment read it,
     * so the activity and its sign-off fragment share one factory.
     */
    private Provider<AssessmentFormViewModelFactory> assessmentFormViewModelFactoryProvider;

    /**
     * Cached per activity component (id 1). Of the activity injections here, only EntryActivity
     * receives it.
     */
    private Provider<ServerSelectionSharedViewModelFactory> serverSelectionSharedViewModelFactoryProvider;

    /**
     * Parents are stored before initialize(), which passes these fields into the two
     * SwitchingProviders.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(activityParam);
    }

    /**
     * A new LogoutUseCase is built for each injected activity. It uses the IO dispatcher,
     * IUserStore (cached bind over UserStore, id 38) and ITsoSharedPrefs (cached bind over
     * TsoSharedPrefs, id 41).
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(singletonCImpl.providesIoDispatcherProvider.get(),
          singletonCImpl.bindUserStoreProvider.get(), singletonCImpl.bindTsoSharedPrefsProvider.get());
    }

    /**
     * Built only inside AssessmentFormViewModelFactory.create(), so each AssessmentFormViewModel
     * gets its own upload use case. That use case wraps a new UploadAttachmentUseCase from the
     * singleton component.
     */
    private UploadSignatureUseCase uploadSignatureUseCase() {
      return new UploadSignatureUseCase(singletonCImpl.providesIoDispatcherProvider.get(),
          singletonCImpl.uploadAttachmentUseCase());
    }

    /**
     * Also one per view model; it wraps the shared FormsStore (id 6).
     */
    private SubmitConcussionFormUseCase submitConcussionFormUseCase() {
      return new SubmitConcussionFormUseCase(singletonCImpl.providesIoDispatcherProvider.get(),
          singletonCImpl.formsStoreProvider.get());
    }

    /**
     * Region lookups for EntryActivity. This one reads the cached IBranchIoManager (id 36); the
     * next reads FirebaseDynamicLinks (id 49). Both are built anew for each EntryActivity
     * injection.
     */
    private GetServerRegionUseCase getServerRegionUseCase() {
      return new GetServerRegionUseCase(singletonCImpl.getBranchIoManagerProvider.get());
    }

    private GetLegacyServerRegionUseCase getLegacyServerRegionUseCase() {
      return new GetLegacyServerRegionUseCase(singletonCImpl.providesFirebaseDynamicLinksProvider.get());
    }

    /**
     * Like FragmentCImpl.initialize, this only creates lazy SingleCheck providers. The ints 0 and
     * 1 select cases in this class's own SwitchingProvider, which is unrelated to the fragment and
     * singleton switches that use the same numbers.
     */
    private void initialize(final Activity activityParam) {
      assessmentFormViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 0));
      serverSelectionSharedViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 1));
    }

    /**
     * The public inject methods forward to private helpers that return the instance. Each helper
     * sets every field its activity type needs, including the ones inherited from BaseActivity.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectAssessmentQuestionsActivity(AssessmentQuestionsActivity assessmentQuestionsActivity) {
      injectAssessmentQuestionsActivity2(assessmentQuestionsActivity);
    }

    @Override
    public void injectEntryActivity(EntryActivity entryActivity) {
      injectEntryActivity2(entryActivity);
    }

    @Override
    public void injectReportsActivity(ReportsActivity reportsActivity) {
      injectReportsActivity2(reportsActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectGameListActivity(GameListActivity gameListActivity) {
      injectGameListActivity2(gameListActivity);
    }

    /**
     * Hilt calls this to get the view model factory support for this activity. Each call pairs a
     * newly built key map with a new ViewModelCBuilder, so every view-model component made through
     * it hangs off this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * FormHostActivity, ServerSelectionActivity and TwoFactorCodeActivity get no fields from this
     * component; each override is empty.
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

    /**
     * Lists all 17 view models known to this graph: the 14 in ViewModelCImpl.getHiltViewModelMap
     * plus the 3 assisted ones, FormHostViewModel, GameListViewModel and SectionViewModel. Each
     * key must equal the class's fully qualified name, because LazyClassKeyMap matches a Class by
     * its name. The expected size 17 only presizes the builder, and a repeated key would make
     * build() throw IllegalArgumentException.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(17).put(LazyClassKeyProvider.com_talsatec_kiosk_android_games_viewmodel_AthleteGameRpeViewModel, AthleteGameRpeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_entry_EntryViewModel, EntryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_FormHostViewModel, FormHostViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel, GameListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_games_viewmodel_GamesViewModel, GamesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionRpeViewModel, IndividualSessionRpeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_individualtrainingsessions_viewmodel_IndividualSessionsViewModel, IndividualSessionsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_legacy_forms_viewmodel_LegacyFormsViewModel, LegacyFormsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_views_login_viewmodel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_main_viewmodel_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_MedicalExaminerViewModel, MedicalExaminerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_legacy_forms_viewmodel_QuestionnaireViewModel, QuestionnaireViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_SectionViewModel, SectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_feature_forms_playground_db_TestFormDbViewModel, TestFormDbViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionRpeViewModel, TrainingSessionRpeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_kiosk_android_trainingsessions_viewmodel_TrainingSessionsViewModel, TrainingSessionsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_talsatec_views_login_viewmodel_TwoFactorCodeViewModel, TwoFactorCodeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. The ViewModelCImpl it builds gets the retained
      // component as its parent, not this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call yields a builder bound to this activity component, so fragments of the same
     * activity share its providers, such as assessmentFormViewModelFactoryProvider.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call yields a new builder for a view tied to this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * BaseActivity needs two fields: the shared UserManager (singleton id 17) and a LogoutUseCase
     * built for this injection.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }

    /**
     * Repeats both BaseActivity injections before setting its own factory, because this helper is
     * the only injection call the subclass gets. Dropping those two lines would leave the
     * inherited fields unset.
     */
    private AssessmentQuestionsActivity injectAssessmentQuestionsActivity2(
        AssessmentQuestionsActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      AssessmentQuestionsActivity_MembersInjector.injectViewModelFactory(instance, assessmentFormViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * EntryActivity gets none of the BaseActivity fields here. Its five fields mix cached
     * singletons (NetworkUrlController id 9, KioskLocalFeatureFlags id 37), the activity-level
     * shared view model factory, and two region use cases built for this call.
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
     * Sets the UserManager twice, once through BaseActivity's injector and once through
     * ReportsActivity's own. Both calls receive the same singleton from id 17.
     */
    private ReportsActivity injectReportsActivity2(ReportsActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      ReportsActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      return instance;
    }

    /**
     * Besides the BaseActivity fields, receives the cached NetworkUrlController (id 9) and
     * UserSessionController (id 0).
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      MainActivity_MembersInjector.injectNetworkUrlController(instance, singletonCImpl.getNetworkUrlControllerProvider.get());
      MainActivity_MembersInjector.injectUserSessionController(instance, singletonCImpl.getUserSessionControllerProvider.get());
      return instance;
    }

    /**
     * Needs only the two BaseActivity fields.
     */
    private GameListActivity injectGameListActivity2(GameListActivity instance) {
      BaseActivity_MembersInjector.injectUserManager(instance, singletonCImpl.getUserManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }

    // View model class names used as map keys, so the classes are only loaded when looked up.
    private static final class LazyClassKeyProvider {
      /**
       * Each string must be the exact fully qualified class name. It must also match the constant
       * of the same name in ViewModelCImpl.LazyClassKeyProvider; the two classes are separate, so
       * renaming or moving a view model means editing both.
       */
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
     * Builds the two activity-level assisted factories. As in the fragment version, dependencies
     * are fetched inside create(), so each view model gets new use cases while stores and helpers
     * are shared.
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
        // The case comments name the factory type each id yields; assigning an id to a provider of
        // another type fails only when the cast result is used.
        switch (id) {
          case 0: // com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory 
          return (T) new AssessmentFormViewModelFactory() {
            @Override
            public AssessmentFormViewModel create(int athleteId, int assessmentTypeId,
                String assessmentTypeName, String assessmentTypeFormType,
                CoroutineDispatcher dispatcher) {
              // Pulls six singletons: ConcussionFormStore (43), DelayedRecallTimerReceiver (44),
              // DelayedRecallTimerHelper (45), LegacyFormDatabaseController (46),
              // FormResultsHelper (47) and ConcussionFormPostHelper (48). It then adds two
              // per-view-model use cases from this activity component and the five caller values
              // in create() order.
              return new AssessmentFormViewModel(singletonCImpl.concussionFormStoreProvider.get(), singletonCImpl.getDelayedRecallTimerReceiverProvider.get(), singletonCImpl.getDelayedRecallTimerHelperProvider.get(), singletonCImpl.getLegacyFormDatabaseControllerProvider.get(), singletonCImpl.getFormResultsHelperProvider.get(), singletonCImpl.concussionFormPostHelperProvider.get(), activityCImpl.uploadSignatureUseCase(), activityCImpl.submitConcussionFormUseCase(), athleteId, assessmentTypeId, assessmentTypeName, assessmentTypeFormType, dispatcher);
            }
          };

          case 1: // com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory 
          return (T) new ServerSelectionSharedViewModelFactory() {
            @Override
            public ServerSelectionSharedViewModel create(String initialServer,
                List<String> serverList) {
              // Needs nothing from the graph; both values come from the caller.
              return new ServerSelectionSharedViewModel(initialServer, serverList);
            }
          };

          // Only ids 0 and 1 are valid for this provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per view-model component, made by ViewModelCBuilder. Plain view models come from
  // unscoped providers, so each get() constructs a new view model. The three assisted factories
  // are SingleCheck-cached, so getHiltViewModelAssistedMap returns the same factory objects for
  // this component every time.
  private static final class ViewModelCImpl extends KioskApplication_HiltComponents.ViewModelC {
    /**
     * Kept so case 6 can give LoginViewModel the SavedStateHandle this component was built with;
     * no other view model here receives it.
     */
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
     * The handle is stored before initialize(). Providers read it only when get() runs, so a
     * LoginViewModel created later still gets the handle passed here.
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
     * From here on, each use case method builds a new object and shares only singleton stores and
     * dispatchers. The three RPE submit use cases and the two training session use cases all wrap
     * the same cached TrainingSessionStore (id 55).
     */
    private SubmitAthleteGameRpeUseCase submitAthleteGameRpeUseCase() {
      return new SubmitAthleteGameRpeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    /**
     * Uses IGraphQlStore, the cached bind over GraphQlStore (id 56), whose client chain ends in
     * the ApolloClient of id 58.
     */
    private StoreGraphQlUserPermissionsUseCase storeGraphQlUserPermissionsUseCase() {
      return new StoreGraphQlUserPermissionsUseCase(singletonCImpl.bindGraphQlStoreProvider.get());
    }

    /**
     * Wraps the cached GamesStore (id 59) with the IO dispatcher.
     */
    private GetGamesUseCase getGamesUseCase() {
      return new GetGamesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.gamesStoreProvider.get());
    }

    private SubmitIndividualSessionRpeUseCase submitIndividualSessionRpeUseCase() {
      return new SubmitIndividualSessionRpeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private GetTrainingSessionTypesUseCase getTrainingSessionTypesUseCase() {
      return new GetTrainingSessionTypesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    /**
     * Goes through QuestionnaireStore (id 60), the same store QuestionnaireViewModel takes
     * directly.
     */
    private GetFormTemplatesUseCase getFormTemplatesUseCase() {
      return new GetFormTemplatesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.questionnaireStoreProvider.get());
    }

    /**
     * Login use cases take the Gson from providesGsonProvider (NetworkModule, id 63), not the
     * application Gson of id 29 that the stores use; the two are separate instances. The login
     * store is ILoginStore over the login API of id 65.
     */
    private LoginTalsaTecUseCase loginTalsaTecUseCase() {
      return new LoginTalsaTecUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindUserManagerLoginProvider.get());
    }

    /**
     * Besides the login store and resource provider, reads the local network feature flags of id
     * 68.
     */
    private GetOauthConfigUseCase getOauthConfigUseCase() {
      return new GetOauthConfigUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.providesLocalNetworkFeatureFlagsProvider.get());
    }

    /**
     * Needs no dispatcher. It takes the cached IAuthorizationServiceProvider (id 54) directly,
     * rather than the AuthorizationService that authorizationService() returns.
     */
    private GetOauthTokenUseCase getOauthTokenUseCase() {
      return new GetOauthTokenUseCase(singletonCImpl.getAuthorizationServiceProvider.get(), singletonCImpl.providesAppResourceProvider.get());
    }

    private LoginSsoUseCase loginSsoUseCase() {
      return new LoginSsoUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.bindUserManagerLoginProvider.get());
    }

    /**
     * Built inside getSessionUseCase, so each MainViewModel gets its own instance over the cached
     * ITsoSharedPrefs and ILoginAnalytics bindings.
     */
    private StoreTsoAuthUseCase storeTsoAuthUseCase() {
      return new StoreTsoAuthUseCase(singletonCImpl.bindTsoSharedPrefsProvider.get(), singletonCImpl.bindLoginAnalyticsProvider.get());
    }

    /**
     * Chains a new StoreTsoAuthUseCase with the cached IUserStore and UserSessionController.
     */
    private GetSessionUseCase getSessionUseCase() {
      return new GetSessionUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.bindUserStoreProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), storeTsoAuthUseCase());
    }

    /**
     * Wraps MedicalExaminerStore (id 70), which talks through the forms API of id 7.
     */
    private GetMedicalExaminersUseCase getMedicalExaminersUseCase() {
      return new GetMedicalExaminersUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.medicalExaminerStoreProvider.get());
    }

    private SubmitTrainingSessionRpeUseCase submitTrainingSessionRpeUseCase() {
      return new SubmitTrainingSessionRpeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    private GetKioskTrainingSessionsUseCase getKioskTrainingSessionsUseCase() {
      return new GetKioskTrainingSessionsUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.trainingSessionStoreProvider.get());
    }

    /**
     * Two-factor login uses IUnauthorizedUserStore, which talks through the unauthenticated
     * ApiProvider of id 72. The password and SSO flows instead use ILoginStore over id 65.
     */
    private LoginTwoFactorCodeUseCase loginTwoFactorCodeUseCase() {
      return new LoginTwoFactorCodeUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.bindUnauthorizedUserStoreProvider.get(), singletonCImpl.providesAppResourceProvider.get(), singletonCImpl.bindUserManagerLoginProvider.get(), singletonCImpl.getUserSessionControllerProvider.get());
    }

    /**
     * Wraps the shared WorkManager (id 35); FormHostViewModel is the only user here.
     */
    private FormPostWorkerUseCase formPostWorkerUseCase() {
      return new FormPostWorkerUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getWorkManagerProvider.get());
    }

    /**
     * Same construction as FragmentCImpl's method of this name, and the two never share instances.
     */
    private GetUpdatedStateMenuCountUseCase getUpdatedStateMenuCountUseCase() {
      return new GetUpdatedStateMenuCountUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getSectionStateMappingManagerProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get());
    }

    /**
     * Builds its own GetUpdatedStateMenuCountUseCase, separate from the one FormHostViewModel gets
     * directly.
     */
    private ValidateFormsUseCase validateFormsUseCase() {
      return new ValidateFormsUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get(), getUpdatedStateMenuCountUseCase());
    }

    /**
     * Each call creates a new ApplyConditionalsUseCase through the singleton helper and a new
     * CurrentTimeProvider.
     */
    private SaveFormAnswersUseCase saveFormAnswersUseCase() {
      return new SaveFormAnswersUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.applyConditionalsUseCase(), singletonCImpl.getFormDatabaseControllerProvider.get(), new CurrentTimeProvider());
    }

    /**
     * The choice-list use cases from here to getUpdatedNextSingleChoiceListUseCase run on the
     * default dispatcher (id 23), not the IO dispatcher used by the database and network use
     * cases.
     */
    private GetNextSingleChoiceMappedUseCase getNextSingleChoiceMappedUseCase() {
      return new GetNextSingleChoiceMappedUseCase(singletonCImpl.providesDefaultDispatcherProvider.get());
    }

    private UpdateSingleChoiceListRecursivelyUseCase updateSingleChoiceListRecursivelyUseCase() {
      return new UpdateSingleChoiceListRecursivelyUseCase(singletonCImpl.providesDefaultDispatcherProvider.get());
    }

    /**
     * Combines three new parts: an ApplyConditionalsUseCase, a mapped-choice use case and a
     * recursive list updater.
     */
    private GetNextSingleChoiceListUseCase getNextSingleChoiceListUseCase() {
      return new GetNextSingleChoiceListUseCase(singletonCImpl.providesDefaultDispatcherProvider.get(), singletonCImpl.applyConditionalsUseCase(), getNextSingleChoiceMappedUseCase(), updateSingleChoiceListRecursivelyUseCase());
    }

    /**
     * Nests two new use case trees, saveFormAnswersUseCase() and getNextSingleChoiceListUseCase().
     * For one SectionViewModel, this method brings two ApplyConditionalsUseCase instances, one in
     * each tree, and updateFormAnswersUseCase() below adds a third.
     */
    private GetSectionUseCase getSectionUseCase() {
      return new GetSectionUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.getSectionStateMappingManagerProvider.get(), saveFormAnswersUseCase(), getNextSingleChoiceListUseCase());
    }

    /**
     * Creates its own SaveFormAnswersUseCase, separate from the one inside getSectionUseCase().
     */
    private UpdateFormAnswersUseCase updateFormAnswersUseCase() {
      return new UpdateFormAnswersUseCase(singletonCImpl.providesIoDispatcherProvider.get(), saveFormAnswersUseCase(), singletonCImpl.getFormDatabaseControllerProvider.get());
    }

    /**
     * For one SectionViewModel, GetNextSingleChoiceMappedUseCase and
     * UpdateSingleChoiceListRecursivelyUseCase are each built twice: once here and once inside
     * getNextSingleChoiceListUseCase(). The copies are separate objects.
     */
    private GetUpdatedNextSingleChoiceListUseCase getUpdatedNextSingleChoiceListUseCase() {
      return new GetUpdatedNextSingleChoiceListUseCase(singletonCImpl.providesDefaultDispatcherProvider.get(), getNextSingleChoiceMappedUseCase(), updateSingleChoiceListRecursivelyUseCase(), updateFormAnswersUseCase());
    }

    /**
     * Ids 0 to 13 stay unwrapped, so each get() builds a new view model. Ids 14 to 16 are
     * SingleCheck-wrapped, so each assisted factory object is built once per component. Every
     * field must be set here before the map methods run, since ImmutableMap rejects a null value
     * with NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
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
      this.formHostViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.gameListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.sectionViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
    }

    /**
     * Maps each non-assisted view model's class name to its provider. The raw Provider cast drops
     * the specific view model type so all 14 fit one value type. Lookups call get(), which builds
     * a new view model every time because these providers are unscoped. A repeated key would make
     * build() throw.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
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

    /**
     * Calls get() on all three factory providers whenever the map is built; the first call
     * constructs the anonymous factories and later calls reuse them. The three keys here plus the
     * 14 in getHiltViewModelMap cover the same 17 names as ActivityCImpl.getViewModelKeys().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(
          LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_FormHostViewModel,
          formHostViewModelFactoryProvider.get(),
          LazyClassKeyProvider.com_talsatec_kiosk_android_medicalforms_viewmodel_GameListViewModel,
          gameListViewModelFactoryProvider.get(),
          LazyClassKeyProvider.com_talsatec_feature_forms_viewmodel_SectionViewModel,
          sectionViewModelFactoryProvider.get()));
    }

    /**
     * Ids 0 to 13 return a finished view model. Ids 14 to 16 return assisted factories whose
     * create() builds the view model with caller-supplied values.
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
        switch (id) {
          case 0:
          return (T) new AthleteGameRpeViewModel(viewModelCImpl.submitAthleteGameRpeUseCase());

          case 1:
          // The only plain view model here that takes UserManager directly; it also gets a new
          // permissions use case.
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
          // Eight arguments in a fixed order: StringResourcesUtil and AnalyticsManager singletons,
          // four new login use cases, this component's SavedStateHandle, and the cached
          // ILoginAnalytics bind over LoginAnalytics (id 69).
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
          // Gets the shared FeatureFlagManager and a new GetSessionUseCase, which itself builds a
          // StoreTsoAuthUseCase.
          return (T) new MainViewModel(singletonCImpl.getFeatureFlagManagerProvider.get(),
              viewModelCImpl.getSessionUseCase());

          case 8:
          return (T) new MedicalExaminerViewModel(viewModelCImpl.getMedicalExaminersUseCase());

          case 9:
          // Takes QuestionnaireStore directly, without a use case. LegacyFormsViewModel instead
          // goes through GetFormTemplatesUseCase over the same store.
          return (T) new QuestionnaireViewModel(singletonCImpl.questionnaireStoreProvider.get());

          case 10:
          // Takes the FormDatabaseController singleton directly.
          return (T) new TestFormDbViewModel(singletonCImpl.getFormDatabaseControllerProvider.get());

          case 11:
          return (T) new TrainingSessionRpeViewModel(viewModelCImpl.submitTrainingSessionRpeUseCase());

          case 12:
          return (T) new TrainingSessionsViewModel(viewModelCImpl.getKioskTrainingSessionsUseCase());

          case 13:
          // Shares the cached ILoginAnalytics instance with LoginViewModel.
          return (T) new TwoFactorCodeViewModel(viewModelCImpl.loginTwoFactorCodeUseCase(),
              singletonCImpl.bindLoginAnalyticsProvider.get());

          case 14:
          {
            return (T) new FormHostViewModelFactory() {
              @Override
              public FormHostViewModel create(FormHostArgs formHostArgs) {
                // Mixes lifetimes. The default dispatcher, WorkerHelper (id 34) and the
                // navigation-roots use case (id 74) are shared singletons. CurrentTimeProvider,
                // FormPostWorkerUseCase and GetUpdatedStateMenuCountUseCase are new for this view
                // model, and formHostArgs comes from the caller.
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
            return (T) new GameListViewModelFactory() {
              @Override
              public GameListViewModel create(String dataSource) {
                // Takes the cached GetDataSourceChoicesUseCase (id 30) and a new
                // GetFilteredChoicesUseCase; dataSource is the caller's value.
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
                // Fourteen arguments. Five are shared singletons: the default dispatcher, the Rx
                // IO scheduler (id 75), OverviewMappingManager (id 5), SectionStateMappingManager
                // (id 26) and FormDatabaseController (id 2). Three are new use case trees, one is
                // a new CurrentTimeProvider, and the last five are the caller's values in create()
                // order.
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

          // Valid ids run from 0 to 16; anything else fails here when get() runs.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class-name keys for the view model maps.
    private static final class LazyClassKeyProvider {
      /**
       * Same names as ActivityCImpl.LazyClassKeyProvider in a different order. Order does not
       * matter because lookups are by name, but each string must still be the exact class name.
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

  // Sits between the singleton and activity components. It supplies the ActivityRetainedLifecycle
  // and starts activity components, and ViewModelCBuilder uses it, not an activity component, as
  // the parent of view-model components.
  private static final class ActivityRetainedCImpl extends KioskApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck makes this one lifecycle object per retained component, so
     * getActivityRetainedLifecycle() returns the same instance on every call.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    /**
     * Only creates the provider; the lifecycle object is made on the first
     * getActivityRetainedLifecycle() call.
     */
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity instance gets its own ActivityCImpl, and all of them share this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Only the activity-retained lifecycle (id 0) is provided here.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The static module factory needs no parent bindings, so this provider ignores both stored
        // components.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * One instance per application. Every Provider field must be assigned by the constructor before
   * any get() call, because a provider field that is still null fails on first use.
   *
   * The singleton-scoped component. Each field below holds the single Provider through which its
   * binding is reached, so two fields of the same type, such as the two SharedPreferences or the
   * two ApiProvider<TalsaTecAPI, String> providers, stay separate bindings and are never
   * interchangeable.
   */
  private static final class SingletonCImpl extends KioskApplication_HiltComponents.SingletonC {
    /**
     * Read by SwitchingProvider branches and helper methods to obtain the Application or Context.
     * It is the module handed to Builder and is never replaced.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to the three local flag factories in cases 24, 37 and 68.
     */
    private final LocalFeatureFlagsModule localFeatureFlagsModule;

    /**
     * Passed to each SwitchingProvider so it can reach the other providers and factory methods of
     * this same graph.
     *
     * Self-reference handed to every SwitchingProvider so a branch in get() can reach the other
     * provider fields and the helper methods of this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<UserSessionController> getUserSessionControllerProvider;

    private Provider<FormDatabaseController> getFormDatabaseControllerProvider;

    /**
     * IO dispatcher, id 3. It is one of three CoroutineDispatcher bindings, with main (id 14) and
     * default (id 23), told apart only by field. Reading the wrong field still compiles but runs
     * work on another dispatcher.
     */
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<CoroutineScope> getDataStoreCoroutineScopeProvider;

    private Provider<DataStore<Preferences>> getAppSettingsPrefsDataStoreProvider;

    private Provider<IAppSettingsDataStore> getAppSettingsDataStoreProvider;

    private Provider<NetworkUrlController> getNetworkUrlControllerProvider;

    private Provider<CoroutineDispatcher> providesMainDispatcherProvider;

    /**
     * Squad and organisation preferences, id 15. This is a different SharedPreferences binding
     * from providesTsoSharedPrefsProvider (id 42), and the two must not be swapped.
     */
    private Provider<SharedPreferences> provideSquadAndOrgSharedPreferencesProvider;

    /**
     * Unscoped raw provider (id 13): each get() builds a new OrgSquadManager. Code that needs the
     * shared instance reads bindOrgSquadManagerProvider instead.
     */
    private Provider<OrgSquadManager> orgSquadManagerProvider;

    private Provider<AppDatabaseController> getAppDatabaseControllerProvider;

    private Provider<FeatureFlagManager> getFeatureFlagManagerProvider;

    private Provider<IMixPanelAnalytics> getMixPanelAnalyticsProvider;

    private Provider<UserManager> getUserManagerProvider;

    /**
     * Same raw-plus-bind pattern: this field builds a new UserManagerHandler on every get() (id
     * 16), while bindUserManagerHandlerProvider caches one.
     */
    private Provider<UserManagerHandler> userManagerHandlerProvider;

    private Provider<NetworkHelper> networkHelperProvider;

    private Provider<INetworkHelper> bindNetworkHelperProvider;

    /**
     * Creator for the forms API, id 8. Its ApiProvider, keyed by User, is id 7.
     */
    private Provider<AuthenticatedKitmanFormsApiCreator> getAuthenticatedKitmanNFLApiCreatorProvider;

    private Provider<ApiProvider<KitmanFormsApi, User>> getAuthenticatedKitmanNFLApiProvider;

    /**
     * A CoroutineContext (id 22) used by FormsStore and MedicalExaminerStore, separate from the
     * three dispatchers.
     */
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

    /**
     * SingleCheck-wrapped (id 1), not DoubleCheck. HiltWorkerFactory reaches it through the map
     * built by mapOfStringAndProviderOfWorkerAssistedFactoryOf().
     */
    private Provider<FormPostWorker_AssistedFactory> formPostWorker_AssistedFactoryProvider;

    private Provider<IBranchIoManager> getBranchIoManagerProvider;

    private Provider<Scheduler> providesRxSchedulersIoProvider;

    private Provider<GraphQlStore> graphQlStoreProvider;

    /**
     * Gson from NetworkModule (id 63), used by the login use cases. getGsonProvider (id 29) is a
     * separate Gson used by stores, StatesHelper and CountryHelper.
     */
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

    private Provider<IOrgSquadManager> bindOrgSquadManagerProvider;

    private Provider<WorkerHelper> getWorkerHelperProvider;

    private Provider<FormResultsHelper> getFormResultsHelperProvider;

    private Provider<LegacyFormDatabaseController> getLegacyFormDatabaseControllerProvider;

    private Provider<DelayedRecallTimerReceiver> getDelayedRecallTimerReceiverProvider;

    private Provider<StatesHelper> statesHelperProvider;

    private Provider<WorkManager> getWorkManagerProvider;

    private Provider<GetFormNavigationRootsUseCase> getGetFormNavigationRootUseCaseProvider;

    private Provider<GetDataSourceChoicesUseCase> getDataSourceChoicesUseCaseProvider;

    private Provider<CountryHelper> getCountryHelperProvider;

    private Provider<StringResourcesUtil> getStringResourcesUtilProvider;

    private Provider<IViewFirebaseAnalytics> getViewFirebaseAnalyticsProvider;

    private Provider<KioskLocalFeatureFlags> providesKioskLocalFeatureFlagsProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<QuestionnaireStore> questionnaireStoreProvider;

    private Provider<TrainingSessionStore> trainingSessionStoreProvider;

    /**
     * AthleteStore (id 31, forms API of id 7) is a different class and binding from
     * athletesStoreProvider (AthletesStore, id 51, API of id 39).
     */
    private Provider<AthleteStore> athleteStoreProvider;

    private Provider<IAthleteStore> bindAthleteStoreProvider;

    private Provider<AwsStore> awsStoreProvider;

    private Provider<AuthenticatedKitmanApiCreator> getAuthenticatedKitmanApiCreatorProvider;

    /**
     * Authenticated TalsaTecAPI provider keyed by User (id 39). Most kiosk stores take this one.
     */
    private Provider<ApiProvider<TalsaTecAPI, User>> getAuthenticatedKitmanApiProvider;

    private Provider<IUserStore> bindUserStoreProvider;

    private Provider<ITsoSharedPrefs> bindTsoSharedPrefsProvider;

    private Provider<ConcussionFormStore> concussionFormStoreProvider;

    private Provider<ConcussionFormPostHelper> concussionFormPostHelperProvider;

    private Provider<AthletesStore> athletesStoreProvider;

    private Provider<AssessmentTypesStore> assessmentTypesStoreProvider;

    private Provider<IAssessmentTypesStore> bindAssessmentTypesStoreProvider;

    private Provider<IGraphQlStore> bindGraphQlStoreProvider;

    private Provider<GamesStore> gamesStoreProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<ILoginStore> bindLoginStoreProvider;

    private Provider<IUserManagerLogin> bindUserManagerLoginProvider;

    private Provider<ILoginAnalytics> bindLoginAnalyticsProvider;

    private Provider<IUnauthorizedUserStore> bindUnauthorizedUserStoreProvider;

    /**
     * Every provider field must be set before any get(). The four initialize methods only assign
     * providers, because SwitchingProvider defers construction. Between them there is no order
     * requirement beyond each bind line following the raw provider it wraps.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.localFeatureFlagsModule = localFeatureFlagsModuleParam;
      initialize(applicationContextModuleParam, localFeatureFlagsModuleParam);
      initialize2(applicationContextModuleParam, localFeatureFlagsModuleParam);
      initialize3(applicationContextModuleParam, localFeatureFlagsModuleParam);
      initialize4(applicationContextModuleParam, localFeatureFlagsModuleParam);
    }

    /**
     * Called only by case 17, which is cached, so it runs once per component. Both analytics use
     * cases wrap the same IMixPanelAnalytics (id 20).
     */
    private SignInUserAnalyticsUseCase signInUserAnalyticsUseCase() {
      return new SignInUserAnalyticsUseCase(getMixPanelAnalyticsProvider.get());
    }

    private LogOutUserAnalyticsUseCase logOutUserAnalyticsUseCase() {
      return new LogOutUserAnalyticsUseCase(getMixPanelAnalyticsProvider.get());
    }

    /**
     * Called only from case 5, so it is built once for the cached OverviewMappingManager. It reads
     * local form flags, the shared IOrgSquadManager and the resource provider.
     */
    private GetOrgBrandingUseCase getOrgBrandingUseCase() {
      return new GetOrgBrandingUseCase(providesDefaultDispatcherProvider.get(), providesLocalFormFeatureFlagsProvider.get(), bindOrgSquadManagerProvider.get(), providesAppResourceProvider.get());
    }

    /**
     * Concrete resource provider built from the application Context. Case 25 hands it to
     * DataModule to produce the cached IAppResourceProvider.
     */
    private AppResourceProvider appResourceProvider() {
      return new AppResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds its own GetCachedStatesUseCase, as does getInjuryExtraAssociationUseCase(), so
     * FormPostHelper (case 4) holds two separate instances.
     */
    private GetCachedAnswersUseCase getCachedAnswersUseCase() {
      return new GetCachedAnswersUseCase(providesIoDispatcherProvider.get(), getFormDatabaseControllerProvider.get(), getCachedStatesUseCase());
    }

    private GetInjuryExtraAssociationUseCase getInjuryExtraAssociationUseCase() {
      return new GetInjuryExtraAssociationUseCase(providesIoDispatcherProvider.get(), getCachedStatesUseCase());
    }

    private GetAttachmentMetadataUseCase getAttachmentMetadataUseCase() {
      return new GetAttachmentMetadataUseCase(providesIoDispatcherProvider.get());
    }

    private GetMimeTypeFromFileUseCase getMimeTypeFromFileUseCase() {
      return new GetMimeTypeFromFileUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Uploads through both FormsStore and IAwsStore. The MIME lookup use case is new on each call.
     */
    private UploadPresignedAttachmentUseCase uploadPresignedAttachmentUseCase() {
      return new UploadPresignedAttachmentUseCase(providesIoDispatcherProvider.get(), getMimeTypeFromFileUseCase(), formsStoreProvider.get(), bindAwsStoreProvider.get());
    }

    /**
     * Also used by ActivityCImpl.uploadSignatureUseCase(), so signature uploads and direct
     * attachment uploads go through the same FormsStore.
     */
    private UploadAttachmentUseCase uploadAttachmentUseCase() {
      return new UploadAttachmentUseCase(providesIoDispatcherProvider.get(), formsStoreProvider.get());
    }

    /**
     * Every caller gets a new instance; ViewModelCImpl.getSectionUseCase() shows how many a single
     * SectionViewModel collects.
     */
    private ApplyConditionalsUseCase applyConditionalsUseCase() {
      return new ApplyConditionalsUseCase(providesIoDispatcherProvider.get(), getSectionStateMappingManagerProvider.get());
    }

    /**
     * Needs both mapping managers and its own ApplyConditionalsUseCase, all reading form data on
     * the IO dispatcher.
     */
    private GetCachedStatesUseCase getCachedStatesUseCase() {
      return new GetCachedStatesUseCase(providesIoDispatcherProvider.get(), getFormDatabaseControllerProvider.get(), getOverviewMappingManagerProvider.get(), getSectionStateMappingManagerProvider.get(), applyConditionalsUseCase());
    }

    /**
     * Called once per FormPostWorker in case 1's create(). Every worker therefore has its own
     * posting use case, presigned and direct upload use cases included, while FormPostHelper and
     * FormsStore are shared.
     */
    private PostFormAndAttachmentsUseCase postFormAndAttachmentsUseCase() {
      return new PostFormAndAttachmentsUseCase(providesIoDispatcherProvider.get(), formPostHelperProvider.get(), formsStoreProvider.get(), uploadPresignedAttachmentUseCase(), uploadAttachmentUseCase());
    }

    /**
     * The key must equal FormPostWorker's fully qualified class name, because HiltWorkerFactory
     * finds the assisted factory by the worker class name it is given. A different string would
     * leave that worker's factory unfound. The map holds one entry.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.talsatec.feature.forms.worker.FormPostWorker", ((Provider) (formPostWorker_AssistedFactoryProvider)));
    }

    /**
     * Builds a new HiltWorkerFactory around that map; injectKioskApplication2 calls it once per
     * application injection.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * This, oauthLauncher() and authorizationServiceProvider() each run once, because only the
     * cached cases 36, 53 and 54 call them.
     */
    private BranchIoManager branchIoManager() {
      return new BranchIoManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private OauthLauncher oauthLauncher() {
      return new OauthLauncher(providesAppResourceProvider.get());
    }

    private AuthorizationServiceProvider authorizationServiceProvider() {
      return new AuthorizationServiceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Not cached: every call runs NetworkModule_GetAuthorizationServiceFactory again on the cached
     * IAuthorizationServiceProvider. LoginFragment injection is the caller.
     */
    private AuthorizationService authorizationService() {
      return NetworkModule_GetAuthorizationServiceFactory.getAuthorizationService(getAuthorizationServiceProvider.get());
    }

    /**
     * Called only by case 58, so the ApolloClient is built with a single interceptor that reads
     * the URL controller, session controller and network helper singletons.
     */
    private GraphQlInterceptor graphQlInterceptor() {
      return new GraphQlInterceptor(getNetworkUrlControllerProvider.get(), getUserSessionControllerProvider.get(), bindNetworkHelperProvider.get());
    }

    private GraphQlClient graphQlClient() {
      return new GraphQlClient(providesApolloClientProvider.get());
    }

    /**
     * Assignment order differs from id order; for example, id 2 is set before id 1. Only the case
     * labels in SwitchingProvider.get() decide what each id builds.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      this.getUserSessionControllerProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionController>(singletonCImpl, 0));
      this.getFormDatabaseControllerProvider = DoubleCheck.provider(new SwitchingProvider<FormDatabaseController>(singletonCImpl, 2));
      this.providesIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 3));
      this.getDataStoreCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 12));
      this.getAppSettingsPrefsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 11));
      this.getAppSettingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<IAppSettingsDataStore>(singletonCImpl, 10));
      this.getNetworkUrlControllerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUrlController>(singletonCImpl, 9));
      this.providesMainDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 14));
      this.provideSquadAndOrgSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 15));
      this.getAppDatabaseControllerProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabaseController>(singletonCImpl, 18));
      this.getFeatureFlagManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagManager>(singletonCImpl, 19));
      this.getMixPanelAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<IMixPanelAnalytics>(singletonCImpl, 20));
      this.getUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonCImpl, 17));
      // Raw-then-bind pair. The raw provider must be assigned before the DoubleCheck wrapper reads
      // it, or DoubleCheck.provider would receive null and throw. Code needing the shared instance
      // must use the bind field, because the raw field builds anew on each get().
      this.userManagerHandlerProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.bindUserManagerHandlerProvider = DoubleCheck.provider((Provider) userManagerHandlerProvider);
      this.orgSquadManagerProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.bindOrgSquadManagerProvider = DoubleCheck.provider((Provider) orgSquadManagerProvider);
      this.networkHelperProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindNetworkHelperProvider = DoubleCheck.provider((Provider) networkHelperProvider);
      this.getAuthenticatedKitmanNFLApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatedKitmanFormsApiCreator>(singletonCImpl, 8));
      this.getAuthenticatedKitmanNFLApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<KitmanFormsApi, User>>(singletonCImpl, 7));
      this.getCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(singletonCImpl, 22));
      this.formsStoreProvider = DoubleCheck.provider(new SwitchingProvider<FormsStore>(singletonCImpl, 6));
      this.providesDefaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 23));
      this.providesLocalFormFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<LocalFormFeatureFlags>(singletonCImpl, 24));
    }

    private void initialize2(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      this.providesAppResourceProvider = DoubleCheck.provider(new SwitchingProvider<IAppResourceProvider>(singletonCImpl, 25));
      this.getOverviewMappingManagerProvider = DoubleCheck.provider(new SwitchingProvider<OverviewMappingManager>(singletonCImpl, 5));
      this.getStringResourcesUtilProvider = DoubleCheck.provider(new SwitchingProvider<StringResourcesUtil>(singletonCImpl, 27));
      this.getGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 29));
      this.statesHelperProvider = DoubleCheck.provider(new SwitchingProvider<StatesHelper>(singletonCImpl, 28));
      this.getDataSourceChoicesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetDataSourceChoicesUseCase>(singletonCImpl, 30));
      this.getSectionStateMappingManagerProvider = DoubleCheck.provider(new SwitchingProvider<SectionStateMappingManager>(singletonCImpl, 26));
      this.athleteStoreProvider = new SwitchingProvider<>(singletonCImpl, 31);
      this.bindAthleteStoreProvider = DoubleCheck.provider((Provider) athleteStoreProvider);
      this.formPostHelperProvider = DoubleCheck.provider(new SwitchingProvider<FormPostHelper>(singletonCImpl, 4));
      this.getAwsApiProvider = DoubleCheck.provider(new SwitchingProvider<AwsApi>(singletonCImpl, 33));
      this.awsStoreProvider = new SwitchingProvider<>(singletonCImpl, 32);
      this.bindAwsStoreProvider = DoubleCheck.provider((Provider) awsStoreProvider);
      // SingleCheck instead of DoubleCheck: the factory object is cached, but without locking.
      this.formPostWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FormPostWorker_AssistedFactory>(singletonCImpl, 1));
      this.getWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 35));
      this.getWorkerHelperProvider = DoubleCheck.provider(new SwitchingProvider<WorkerHelper>(singletonCImpl, 34));
      this.getBranchIoManagerProvider = DoubleCheck.provider(new SwitchingProvider<IBranchIoManager>(singletonCImpl, 36));
      this.providesKioskLocalFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<KioskLocalFeatureFlags>(singletonCImpl, 37));
      this.getAuthenticatedKitmanApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatedKitmanApiCreator>(singletonCImpl, 40));
      // Built from the creator of id 40, assigned just above, and the shared UserManager.
      this.getAuthenticatedKitmanApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<TalsaTecAPI, User>>(singletonCImpl, 39));
      this.userStoreProvider = new SwitchingProvider<>(singletonCImpl, 38);
      this.bindUserStoreProvider = DoubleCheck.provider((Provider) userStoreProvider);
      this.providesTsoSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 42));
      this.tsoSharedPrefsProvider = new SwitchingProvider<>(singletonCImpl, 41);
      this.bindTsoSharedPrefsProvider = DoubleCheck.provider((Provider) tsoSharedPrefsProvider);
    }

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
      this.bindAssessmentTypesStoreProvider = DoubleCheck.provider((Provider) assessmentTypesStoreProvider);
      this.getOauthLauncherProvider = DoubleCheck.provider(new SwitchingProvider<IOauthLauncher>(singletonCImpl, 53));
      this.getAuthorizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAuthorizationServiceProvider>(singletonCImpl, 54));
      this.trainingSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<TrainingSessionStore>(singletonCImpl, 55));
      this.providesApolloClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 58));
      this.providesGraphQlClientProvider = DoubleCheck.provider(new SwitchingProvider<IGraphQlClient>(singletonCImpl, 57));
      this.graphQlStoreProvider = new SwitchingProvider<>(singletonCImpl, 56);
      this.bindGraphQlStoreProvider = DoubleCheck.provider((Provider) graphQlStoreProvider);
      this.gamesStoreProvider = DoubleCheck.provider(new SwitchingProvider<GamesStore>(singletonCImpl, 59));
      this.questionnaireStoreProvider = DoubleCheck.provider(new SwitchingProvider<QuestionnaireStore>(singletonCImpl, 60));
      this.getViewFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<IViewFirebaseAnalytics>(singletonCImpl, 62));
      this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 61));
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 63));
      this.getLogInKitmanApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<LogInKitmanApiCreator>(singletonCImpl, 66));
      // Both the login API and the unauthenticated user API have the type
      // ApiProvider<TalsaTecAPI, String>. They are kept apart by separate fields and ids, so
      // choosing the wrong field would give a working client with the wrong setup.
      this.getLogInKitmanApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<TalsaTecAPI, String>>(singletonCImpl, 65));
    }

    private void initialize4(ApplicationContextModule applicationContextModuleParam,
        LocalFeatureFlagsModule localFeatureFlagsModuleParam) {
      // Same raw-then-bind order as earlier; each wrapper line must follow its raw provider.
      this.loginStoreProvider = new SwitchingProvider<>(singletonCImpl, 64);
      this.bindLoginStoreProvider = DoubleCheck.provider((Provider) loginStoreProvider);
      this.userManagerLoginProvider = new SwitchingProvider<>(singletonCImpl, 67);
      this.bindUserManagerLoginProvider = DoubleCheck.provider((Provider) userManagerLoginProvider);
      this.providesLocalNetworkFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<LocalNetworkFeatureFlags>(singletonCImpl, 68));
      this.loginAnalyticsProvider = new SwitchingProvider<>(singletonCImpl, 69);
      this.bindLoginAnalyticsProvider = DoubleCheck.provider((Provider) loginAnalyticsProvider);
      this.medicalExaminerStoreProvider = DoubleCheck.provider(new SwitchingProvider<MedicalExaminerStore>(singletonCImpl, 70));
      this.getUnauthorizedUserApiCreatorProvider = DoubleCheck.provider(new SwitchingProvider<UnauthorizedUserApiCreator>(singletonCImpl, 73));
      // Second ApiProvider<TalsaTecAPI, String> binding, kept apart from getLogInKitmanApiProvider
      // by field and by id.
      this.getUnauthenticatedUserApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiProvider<TalsaTecAPI, String>>(singletonCImpl, 72));
      this.unauthorizedUserStoreProvider = new SwitchingProvider<>(singletonCImpl, 71);
      this.bindUnauthorizedUserStoreProvider = DoubleCheck.provider((Provider) unauthorizedUserStoreProvider);
      this.getGetFormNavigationRootUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetFormNavigationRootsUseCase>(singletonCImpl, 74));
      this.providesRxSchedulersIoProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(singletonCImpl, 75));
    }

    /**
     * Called when the application is injected; it sets five fields through
     * injectKioskApplication2.
     */
    @Override
    public void injectKioskApplication(KioskApplication kioskApplication) {
      injectKioskApplication2(kioskApplication);
    }

    /**
     * An empty set means no module supplies a value for this flag, so Hilt applies its own
     * default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder tied to this singleton component, so all retained components
     * share its singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service builders also hang directly off this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets four cached singletons (UserSessionController id 0, WorkerHelper id 34,
     * IBranchIoManager id 36, KioskLocalFeatureFlags id 37) and a HiltWorkerFactory built for this
     * call. The worker factory is assigned before WorkerHelper is fetched, and fetching
     * WorkerHelper is what first creates the WorkManager binding (id 35).
     */
    private KioskApplication injectKioskApplication2(KioskApplication instance) {
      KioskApplication_MembersInjector.injectUserSessionController(instance, getUserSessionControllerProvider.get());
      KioskApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      KioskApplication_MembersInjector.injectWorkerHelper(instance, getWorkerHelperProvider.get());
      KioskApplication_MembersInjector.injectBranchIoManager(instance, getBranchIoManagerProvider.get());
      KioskApplication_MembersInjector.injectKioskLocalFeatureFlags(instance, providesKioskLocalFeatureFlagsProvider.get());
      return instance;
    }

    /**
     * One provider class serves every binding, chosen by id, instead of one class per binding. It
     * holds only the component and the id and builds nothing until get() is called.
     *
     * One class stands in for every binding: the id picks which object get() builds. Routing
     * everything through one switch keeps a single Provider implementation instead of one class
     * per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Gives each branch access to the component's provider fields and private helper methods.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the branch in get(). Each id must match exactly one case label; an id with no case
       * reaches the default branch and throws AssertionError when get() is first called, not when
       * the provider is created.
       *
       * The id is fixed at construction and never changes, so a provider always builds the same
       * binding.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Construction happens here: once through a DoubleCheck or SingleCheck wrapper, or on
        // every call for a raw provider. A branch that calls another provider's get() recurses
        // into this switch. For example, id 6 resolves id 7, which resolves id 8, which needs ids
        // 9, 0, 13 and 21; id 6 then needs id 17.
        switch (id) {
          case 0: // com.talsatec.data.common.login.UserSessionController 
          // Built from the Application object rather than a plain Context, as are the database
          // controllers of ids 2 and 18.
          return (T) AppModule_Companion_GetUserSessionControllerFactory.getUserSessionController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.talsatec.feature.forms.worker.FormPostWorker_AssistedFactory 
          return (T) new FormPostWorker_AssistedFactory() {
            @Override
            public FormPostWorker create(Context context, WorkerParameters workerParams) {
              // The factory object is cached, but each create() builds a new FormPostWorker from
              // the context and parameters it is given, plus a new PostFormAndAttachmentsUseCase.
              // Only the database controller and IO dispatcher are shared.
              return new FormPostWorker(context, workerParams, singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.postFormAndAttachmentsUseCase(), singletonCImpl.providesIoDispatcherProvider.get());
            }
          };

          case 2: // com.talsatec.feature.forms.data.db.FormDatabaseController 
          return (T) AppModule_Companion_GetFormDatabaseControllerFactory.getFormDatabaseController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // kotlinx.coroutines.CoroutineDispatcher 
          // IO dispatcher. The DataStore scope (id 12) and most use cases run on it.
          return (T) CoreModule_ProvidesIoDispatcherFactory.providesIoDispatcher();

          case 4: // com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper 
          // Resolving this pulls in a chain of new use cases. GetCachedAnswersUseCase and
          // GetInjuryExtraAssociationUseCase each build a GetCachedStatesUseCase, which builds an
          // ApplyConditionalsUseCase. The AthleteStore comes from the cached bind over id 31.
          return (T) new FormPostHelper(singletonCImpl.getCachedAnswersUseCase(), singletonCImpl.getInjuryExtraAssociationUseCase(), singletonCImpl.getAttachmentMetadataUseCase(), new CurrentTimeProvider(), singletonCImpl.bindAthleteStoreProvider.get());

          case 5: // com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager 
          // Depends on FormsStore (id 6), so the first request for OverviewMappingManager also
          // creates the forms API chain and the UserManager.
          return (T) AppModule_Companion_GetOverviewMappingManagerFactory.getOverviewMappingManager(singletonCImpl.formsStoreProvider.get(), singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getOrgBrandingUseCase(), singletonCImpl.providesAppResourceProvider.get());

          case 6: // com.talsatec.feature.forms.data.network.FormsStore 
          // Forms go through the forms API provider built in case 7, not the general TalsaTecAPI
          // provider of case 39. Both take the user from the same UserManager.
          return (T) new FormsStore(singletonCImpl.getAuthenticatedKitmanNFLApiProvider.get(), singletonCImpl.getFormDatabaseControllerProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getCoroutineContextProvider.get());

          case 7: // com.talsatec.network.common.api.ApiProvider<com.talsatec.feature.forms.data.network.KitmanFormsApi,com.talsatec.data.common.model.User> 
          // Built from the forms API creator (id 8) and the shared UserManager (id 17).
          return (T) AppModule_Companion_GetAuthenticatedKitmanNFLApiProviderFactory.getAuthenticatedKitmanNFLApiProvider(singletonCImpl.getAuthenticatedKitmanNFLApiCreatorProvider.get(), singletonCImpl.getUserManagerProvider.get());

          case 8: // com.talsatec.kiosk_android.networking.AuthenticatedKitmanFormsApiCreator 
          return (T) AppModule_Companion_GetAuthenticatedKitmanNFLApiCreatorFactory.getAuthenticatedKitmanNFLApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindOrgSquadManagerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 9: // com.talsatec.network.NetworkUrlController 
          // Asking for NetworkUrlController needs id 10, which needs id 11, which needs id 12,
          // which needs id 3. The first get() therefore completes the IO dispatcher, then the
          // DataStore scope, the preferences DataStore, the settings store, and finally this
          // controller.
          return (T) AppModule_Companion_GetNetworkUrlControllerFactory.getNetworkUrlController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getAppSettingsDataStoreProvider.get());

          case 10: // com.talsatec.data.common.settings.datastore.IAppSettingsDataStore 
          return (T) AppModule_Companion_GetAppSettingsDataStoreFactory.getAppSettingsDataStore(singletonCImpl.getAppSettingsPrefsDataStoreProvider.get());

          case 11: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          return (T) DataModule_GetAppSettingsPrefsDataStoreFactory.getAppSettingsPrefsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getDataStoreCoroutineScopeProvider.get());

          case 12: // kotlinx.coroutines.CoroutineScope 
          // Scope for the preferences DataStore, running on the IO dispatcher.
          return (T) AppModule_Companion_GetDataStoreCoroutineScopeFactory.getDataStoreCoroutineScope(singletonCImpl.providesIoDispatcherProvider.get());

          case 13: // com.talsatec.feature.common.user.IOrgSquadManager 
          // Uses the main dispatcher (id 14), the squad and org preferences (id 15) and the cached
          // IUserManagerHandler, which in turn needs UserManager (id 17).
          return (T) new OrgSquadManager(singletonCImpl.providesMainDispatcherProvider.get(), singletonCImpl.provideSquadAndOrgSharedPreferencesProvider.get(), singletonCImpl.bindUserManagerHandlerProvider.get());

          case 14: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) CommonModule_ProvidesMainDispatcherFactory.providesMainDispatcher();

          case 15: // android.content.SharedPreferences 
          return (T) SharedPreferencesModule_Companion_ProvideSquadAndOrgSharedPreferencesFactory.provideSquadAndOrgSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.talsatec.feature.common.user.IUserManagerHandler 
          // Wraps the shared UserManager. In this graph it is reached only through the raw field
          // that bindUserManagerHandlerProvider caches.
          return (T) new UserManagerHandler(singletonCImpl.getUserManagerProvider.get());

          case 17: // com.talsatec.kiosk_android.login.data.UserManager 
          // Needs the IO dispatcher, AppDatabaseController (id 18), UserSessionController (id 0),
          // FeatureFlagManager (id 19, which itself needs NetworkUrlController), and the two
          // analytics use cases built here.
          return (T) AppModule_Companion_GetUserManagerFactory.getUserManager(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getAppDatabaseControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.getFeatureFlagManagerProvider.get(), singletonCImpl.signInUserAnalyticsUseCase(), singletonCImpl.logOutUserAnalyticsUseCase());

          case 18: // com.talsatec.data.common.AppDatabaseController 
          return (T) AppModule_Companion_GetAppDatabaseControllerFactory.getAppDatabaseController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 19: // com.talsatec.network.featureflag.FeatureFlagManager 
          // A new LaunchDarklyBuilder is passed each time this branch runs, which is once because
          // the field is DoubleCheck-wrapped.
          return (T) AppModule_Companion_GetFeatureFlagManagerFactory.getFeatureFlagManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getNetworkUrlControllerProvider.get(), new LaunchDarklyBuilder());

          case 20: // com.talsatec.network.analytics.api.IMixPanelAnalytics 
          return (T) AppModule_Companion_GetMixPanelAnalyticsFactory.getMixPanelAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.talsatec.network.common.INetworkHelper 
          // Reached through the raw networkHelperProvider, which bindNetworkHelperProvider caches;
          // the forms, authenticated, login and unauthorized API creators all take the cached one.
          return (T) new NetworkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getUserSessionControllerProvider.get());

          case 22: // kotlin.coroutines.CoroutineContext 
          return (T) AppModule_Companion_GetCoroutineContextFactory.getCoroutineContext();

          case 23:
          // Default dispatcher, used by the choice-list use cases, the org branding use case,
          // SectionViewModel and FormHostViewModel.
          return (T) CommonModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher();

          case 24:
          // Cases 24, 37 and 68 all call their factories on the same LocalFeatureFlagsModule given
          // to the Builder.
          return (T) LocalFeatureFlagsModule_ProvidesLocalFormFeatureFlagsFactory.providesLocalFormFeatureFlags(singletonCImpl.localFeatureFlagsModule);

          case 25: // com.talsatec.data.common.provider.IAppResourceProvider 
          return (T) DataModule_ProvidesAppResourceProviderFactory.providesAppResourceProvider(singletonCImpl.appResourceProvider());

          case 26:
          // Needs OverviewMappingManager (id 5), so building it also builds FormsStore and the org
          // branding use case if they do not exist yet.
          return (T) AppModule_Companion_GetSectionStateMappingManagerFactory.getSectionStateMappingManager(singletonCImpl.formsStoreProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get(), singletonCImpl.getStringResourcesUtilProvider.get(), singletonCImpl.statesHelperProvider.get(), singletonCImpl.getDataSourceChoicesUseCaseProvider.get());

          case 27: // com.talsatec.views.common.resources.StringResourcesUtil 
          return (T) AppModule_Companion_GetStringResourcesUtilFactory.getStringResourcesUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 28: // com.talsatec.views.templateui.utils.StatesHelper 
          // Reads the application Gson of id 29, not the NetworkModule Gson.
          return (T) new StatesHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getGsonProvider.get());

          case 29: // com.google.gson.Gson 
          return (T) AppModule_Companion_GetGsonFactory.getGson(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 30: // com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase 
          // Cached here, so the SectionStateMappingManager and every GameListViewModel share one
          // GetDataSourceChoicesUseCase.
          return (T) UseCaseModule_GetDataSourceChoicesUseCaseFactory.getDataSourceChoicesUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.formsStoreProvider.get());

          case 31: // com.talsatec.feature.forms.data.network.AthleteStore 
          // Uses the forms API provider (id 7), unlike AthletesStore at id 51.
          return (T) new AthleteStore(singletonCImpl.getAuthenticatedKitmanNFLApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.providesIoDispatcherProvider.get());

          case 32: // com.talsatec.feature.forms.data.network.AwsStore 
          return (T) new AwsStore(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getAwsApiProvider.get());

          case 33: // com.talsatec.feature.forms.data.network.AwsApi 
          // The AWS API takes only the URL controller; AwsStore (id 32) pairs it with the IO
          // dispatcher.
          return (T) AppModule_Companion_GetAwsApiFactory.getAwsApi(singletonCImpl.getNetworkUrlControllerProvider.get());

          case 34:
          // Wraps WorkManager (id 35), so the first WorkerHelper request also creates WorkManager.
          return (T) AppModule_Companion_GetWorkerHelperFactory.getWorkerHelper(singletonCImpl.getWorkManagerProvider.get());

          case 35: // androidx.work.WorkManager 
          return (T) AppModule_Companion_GetWorkManagerFactory.getWorkManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 36:
          // NetworkModule receives the concrete BranchIoManager built from the application Context
          // and returns the interface binding.
          return (T) NetworkModule_GetBranchIoManagerFactory.getBranchIoManager(singletonCImpl.branchIoManager());

          case 37:
          return (T) LocalFeatureFlagsModule_ProvidesKioskLocalFeatureFlagsFactory.providesKioskLocalFeatureFlags(singletonCImpl.localFeatureFlagsModule);

          case 38: // com.talsatec.network.store.UserStore 
          // Uses the authenticated TalsaTecAPI provider (id 39).
          return (T) new UserStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get());

          case 39: // com.talsatec.network.common.api.ApiProvider<com.talsatec.network.api.TalsaTecAPI,com.talsatec.data.common.model.User> 
          // User-keyed ApiProvider built from the creator of id 40. That creator takes the same
          // four dependencies as the forms creator of id 8.
          return (T) AppModule_Companion_GetAuthenticatedKitmanApiProviderFactory.getAuthenticatedKitmanApiProvider(singletonCImpl.getAuthenticatedKitmanApiCreatorProvider.get(), singletonCImpl.getUserManagerProvider.get());

          case 40: // com.talsatec.kiosk_android.networking.AuthenticatedKitmanApiCreator 
          return (T) AppModule_Companion_GetAuthenticatedKitmanApiCreatorFactory.getAuthenticatedKitmanApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.getUserSessionControllerProvider.get(), singletonCImpl.bindOrgSquadManagerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 41: // com.talsatec.network.prefs.TsoSharedPrefs 
          // Wraps the TSO preferences of id 42, not the squad preferences of id 15.
          return (T) new TsoSharedPrefs(singletonCImpl.providesTsoSharedPrefsProvider.get());

          case 42: // android.content.SharedPreferences 
          return (T) SharedPrefsModule_Companion_ProvidesTsoSharedPrefsFactory.providesTsoSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43: // com.talsatec.kiosk_android.concussion.data.network.ConcussionFormStore 
          // Takes the IO dispatcher first, then the authenticated API (id 39), UserManager and the
          // application Gson (id 29).
          return (T) new ConcussionFormStore(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 44:
          // Cases 44 to 47 build the concussion timer, database and results helpers from the
          // Application alone.
          return (T) AppModule_Companion_GetDelayedRecallTimerReceiverFactory.getDelayedRecallTimerReceiver(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 45:
          return (T) AppModule_Companion_GetDelayedRecallTimerHelperFactory.getDelayedRecallTimerHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 46: // com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController 
          return (T) AppModule_Companion_GetLegacyFormDatabaseControllerFactory.getLegacyFormDatabaseController(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 47:
          return (T) AppModule_Companion_GetFormResultsHelperFactory.getFormResultsHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 48: // com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper 
          // Reads the legacy database controller (id 46). Its CurrentTimeProvider is made once,
          // because this binding is cached.
          return (T) new ConcussionFormPostHelper(singletonCImpl.getLegacyFormDatabaseControllerProvider.get(), new CurrentTimeProvider());

          case 49:
          // Takes no arguments; the region lookup in ActivityCImpl is its only reader here.
          return (T) NetworkModule_ProvidesFirebaseDynamicLinksFactory.providesFirebaseDynamicLinks();

          case 50:
          return (T) AppModule_Companion_GetCountryHelperFactory.getCountryHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getGsonProvider.get());

          case 51: // com.talsatec.kiosk_android.athletepicker.data.AthletesStore 
          // AthletesStore, AssessmentTypesStore (52), TrainingSessionStore (55), GamesStore (59)
          // and QuestionnaireStore (60) are all built from the same three dependencies: the
          // authenticated API (id 39), UserManager and the application Gson.
          return (T) new AthletesStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 52: // com.talsatec.kiosk_android.medicalforms.data.AssessmentTypesStore 
          return (T) new AssessmentTypesStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 53:
          // The concrete OauthLauncher uses the cached IAppResourceProvider (id 25).
          return (T) NetworkModule_GetOauthLauncherFactory.getOauthLauncher(singletonCImpl.oauthLauncher());

          case 54: // com.talsatec.network.service.IAuthorizationServiceProvider 
          return (T) NetworkModule_GetAuthorizationServiceProviderFactory.getAuthorizationServiceProvider(singletonCImpl.authorizationServiceProvider());

          case 55: // com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore 
          return (T) new TrainingSessionStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 56: // com.talsatec.network.store.graphql.GraphQlStore 
          // GraphQL chain: GraphQlStore needs the client of id 57, which wraps the ApolloClient of
          // id 58.
          return (T) new GraphQlStore(singletonCImpl.providesGraphQlClientProvider.get());

          case 57: // com.talsatec.network.client.graphql.IGraphQlClient 
          return (T) NetworkModule_ProvidesGraphQlClientFactory.providesGraphQlClient(singletonCImpl.graphQlClient());

          case 58:
          // Apollo is built with the URL controller and one GraphQlInterceptor.
          return (T) NetworkModule_ProvidesApolloClientFactory.providesApolloClient(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.graphQlInterceptor());

          case 59: // com.talsatec.kiosk_android.games.data.GamesStore 
          return (T) new GamesStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 60: // com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore 
          return (T) new QuestionnaireStore(singletonCImpl.getAuthenticatedKitmanApiProvider.get(), singletonCImpl.getUserManagerProvider.get(), singletonCImpl.getGsonProvider.get());

          case 61: // com.talsatec.views.login.utility.AnalyticsManager 
          // Wraps the Firebase analytics binding of id 62.
          return (T) new AnalyticsManager(singletonCImpl.getViewFirebaseAnalyticsProvider.get());

          case 62: // com.talsatec.views.login.utility.IViewFirebaseAnalytics 
          return (T) AppModule_Companion_GetViewFirebaseAnalyticsFactory.getViewFirebaseAnalytics();

          case 63:
          return (T) NetworkModule_ProvidesGsonFactory.providesGson();

          case 64: // com.talsatec.network.store.login.LoginStore 
          // The login store talks through the login API of id 65.
          return (T) new LoginStore(singletonCImpl.getLogInKitmanApiProvider.get());

          case 65: // com.talsatec.network.common.api.ApiProvider<com.talsatec.network.api.TalsaTecAPI,java.lang.String> 
          // Built from the login creator (id 66) and NetworkUrlController. Unlike id 39, it takes
          // no UserManager.
          return (T) AppModule_Companion_GetLogInKitmanApiProviderFactory.getLogInKitmanApiProvider(singletonCImpl.getLogInKitmanApiCreatorProvider.get(), singletonCImpl.getNetworkUrlControllerProvider.get());

          case 66: // com.talsatec.kiosk_android.networking.LogInKitmanApiCreator 
          // The login creator takes only the URL controller and the network helper.
          return (T) AppModule_Companion_GetLogInKitmanApiCreatorFactory.getLogInKitmanApiCreator(singletonCImpl.getNetworkUrlControllerProvider.get(), singletonCImpl.bindNetworkHelperProvider.get());

          case 67: // com.talsatec.kiosk_android.login.data.UserManagerLogin 
          // Wraps the shared UserManager; the password, SSO and two-factor login use cases read it
          // through the cached bind field.
          return (T) new UserManagerLogin(singletonCImpl.getUserManagerProvider.get());

          case 68:
          return (T) LocalFeatureFlagsModule_ProvidesLocalNetworkFeatureFlagsFactory.providesLocalNetworkFeatureFlags(singletonCImpl.localFeatureFlagsModule);

          case 69: // com.talsatec.network.analytics.login.LoginAnalytics 
          // Wraps IMixPanelAnalytics of id 20, the same instance the sign-in and logout analytics
          // use cases get.
          return (T) new LoginAnalytics(singletonCImpl.getMixPanelAnalyticsProvider.get());

          case 70: // com.talsatec.feature.forms.data.network.MedicalExaminerStore 
          // Uses the forms API (id 7) and the CoroutineContext (id 22), the same pair FormsStore
          // uses.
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
          // Cached, so every FormHostViewModel shares one navigation-roots use case on the IO
          // dispatcher.
          return (T) AppModule_Companion_GetGetFormNavigationRootUseCaseFactory.getGetFormNavigationRootUseCase(singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.getOverviewMappingManagerProvider.get());

          case 75:
          // RxJava IO scheduler; SectionViewModel is its only reader here.
          return (T) CommonModule_ProvidesRxSchedulersIoFactory.providesRxSchedulersIo();

          // Ids run from 0 to 75 with every value covered, so this branch is reached only by a new
          // id given without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
