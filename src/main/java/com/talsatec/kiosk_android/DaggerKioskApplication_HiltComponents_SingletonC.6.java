package com.talsatec.kiosk_android;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.talsatec.data.common.model.Game;
import com.talsatec.data.common.model.TrainingSession;
import com.talsatec.feature.common.utils.CurrentTimeProvider;
import com.talsatec.feature.forms.data.db.model.FormKey;
import com.talsatec.feature.forms.playground.db.TestFormDbFragment;
import com.talsatec.feature.forms.viewmodel.MenuViewModel;
import com.talsatec.feature.forms.viewmodel.MenuViewModelFactory;
import com.talsatec.feature.forms.viewmodel.ReentryViewModel;
import com.talsatec.feature.forms.viewmodel.ReentryViewModelFactory;
import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModel;
import com.talsatec.kiosk_android.athletepicker.viewmodel.AthletePickerViewModelFactory;
import com.talsatec.kiosk_android.base.BaseActivity;
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity;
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
import com.talsatec.kiosk_android.concussion.viewmodel.AssessmentFormViewModelFactory;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule;
import com.talsatec.kiosk_android.entry.EntryActivity;
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity;
import com.talsatec.kiosk_android.main.activity.MainActivity;
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata;
import com.talsatec.kiosk_android.medicalforms.ui.activity.GameListActivity;
import com.talsatec.kiosk_android.medicalforms.usecase.FilterAthletesUseCase;
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.AssessmentTypesViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationDialogViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationViewModelFactory;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModel;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModelFactory;
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionsFragment;
import com.talsatec.network.di.ApiModule;
import com.talsatec.network.usecase.GetLegacyServerRegionUseCase;
import com.talsatec.network.usecase.GetServerRegionUseCase;
import com.talsatec.network.usecase.LogoutUseCase;
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModel;
import com.talsatec.views.common.serverselection.viewmodel.ServerSelectionViewModelFactory;
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Generated Hilt singleton component for the kiosk app: nested component, builder and provider
 * classes that create view models, inject activities and fragments, and wire up the
 * activity-retained and activity scopes.
 */
public final class DaggerKioskApplication_HiltComponents_SingletonC {

  /**
   * Component that lives across configuration changes of one activity; it holds the retained
   * lifecycle and builds activity components that share it.
   */
  private static final class ActivityRetainedCImpl extends KioskApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to nested builders and switching providers so they can reach this
     * component's providers without holding the outer class.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // The saved-state holder is accepted for the builder contract but initialize does not store
      // it; no provider here reads it.
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result, so every call to getActivityRetainedLifecycle on this
      // component returns the same lifecycle object; swapping this for a plain provider would hand
      // out a new lifecycle on each call.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call, so each activity gets its own activity component while sharing
      // this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatches on a fixed integer id instead of one class per binding; only id 0 exists in this
     * component.
     */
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
          // Any id other than 0 means a provider was created with an id this switch does not know,
          // which is a wiring error rather than a runtime condition.
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Per-activity component: performs field injection for the listed activities and supplies the
   * view model factory factory for Hilt view models.
   */
  private static final class ActivityCImpl extends KioskApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider<AssessmentFormViewModelFactory> assessmentFormViewModelFactoryProvider;

    private Provider<ServerSelectionSharedViewModelFactory> serverSelectionSharedViewModelFactoryProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(activityParam);
    }

    /**
     * Each call builds a new use case; only the dispatcher, user store and shared prefs come from
     * singleton-scoped providers and are reused.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(singletonCImpl.providesIoDispatcherProvider.get(),
          singletonCImpl.bindUserStoreProvider.get(), singletonCImpl.bindTsoSharedPrefsProvider.get());
    }

    private UploadSignatureUseCase uploadSignatureUseCase() {
      return new UploadSignatureUseCase(singletonCImpl.providesIoDispatcherProvider.get(),
          singletonCImpl.uploadAttachmentUseCase());
    }

    private SubmitConcussionFormUseCase submitConcussionFormUseCase() {
      return new SubmitConcussionFormUseCase(singletonCImpl.providesIoDispatcherProvider.get(),
          singletonCImpl.formsStoreProvider.get());
    }

    private GetServerRegionUseCase getServerRegionUseCase() {
      return new GetServerRegionUseCase(singletonCImpl.getBranchIoManagerProvider.get());
    }

    private GetLegacyServerRegionUseCase getLegacyServerRegionUseCase() {
      return new GetLegacyServerRegionUseCase(singletonCImpl.providesFirebaseDynamicLinksProvider.get());
    }

    private void initialize(final Activity activityParam) {
      // SingleCheck memoizes without locking, so the factory is created at most once in the usual
      // single-threaded activity use but may be created twice under concurrent first access; the
      // ids 0 and 1 select the assessment-form and shared server-selection factories.
      assessmentFormViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 0));
      serverSelectionSharedViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 1));
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      // The public inject method forwards to a private helper that sets the activity's injected
      // fields; the split keeps the interface method a single call.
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the set of known view model keys with a fresh view model component builder; each
      // view model lookup then builds its own view model component from this activity's retained
      // scope.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }
  }

  /**
   * Per-fragment component; the section, test-form and training-session fragments declare no
   * fields that need setting, so their inject methods do nothing.
   */
  private static final class FragmentCImpl extends KioskApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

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
     * Returns assisted factories: callers pass runtime values such as form keys or ids to create,
     * while the graph supplies stores and use cases.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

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
        switch (id) {
          case 0:
            // A new anonymous factory per get call; each create call builds a new view model, and
            // use cases from the fragment component are created fresh each time.
            return (T) new MenuViewModelFactory() {
              @Override
              public MenuViewModel create(FormKey formKey, String sectionTag,
                  CoroutineDispatcher dispatcher) {
                return new MenuViewModel(SwitchingProvider.this.singletonCImpl.getOverviewMappingManagerProvider.get(),
                    SwitchingProvider.this.fragmentCImpl.getUpdatedStateMenuCountUseCase(), formKey,
                    sectionTag, dispatcher);
              }
            };
          case 1:
            return (T) new ReentryViewModelFactory() {
              @Override
              public ReentryViewModel create(FormKey formKey2, CoroutineDispatcher dispatcher2) {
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
                return new AthletePickerViewModel(SwitchingProvider.this.singletonCImpl.athletesStoreProvider.get(),
                    trainingSessionId, trainingSessionName, gameId, formId, navigateToActivity,
                    game, trainingSession);
              }
            };
          case 3:
            return (T) new AssessmentTypesModelFactory() {
              @Override
              public AssessmentTypesViewModel create(List<AssessmentTypeFetchMetadata> assessmentTypesMetadata) {
                return new AssessmentTypesViewModel(SwitchingProvider.this.fragmentCImpl.getAssessmentTypesUseCase(),
                    assessmentTypesMetadata);
              }
            };
          case 4:
            return (T) new PlayerConfirmationViewModelFactory() {
              @Override
              public PlayerConfirmationDialogViewModel create(int playerId, String playerAvatarUrl,
                  String playerFullName, String playerPosition, boolean linkedInjuryRequired) {
                return new PlayerConfirmationDialogViewModel(SwitchingProvider.this.fragmentCImpl.getLinkedInjuriesUseCase(),
                    playerId, playerAvatarUrl, playerFullName, playerPosition, linkedInjuryRequired);
              }
            };
          case 5:
            return (T) new PlayerListViewModelFactory() {
              @Override
              public PlayerListViewModel create(int formId2, String eventLabel, String eventValue,
                  boolean isAthletesFiltered) {
                // Argument order differs from the create signature: eventValue is passed before
                // eventLabel, so the constructor's parameters must match this order.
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
                return new ServerSelectionViewModel(SwitchingProvider.this.fragmentCImpl.saveSelectedEnvironmentTypeUseCase(),
                    SwitchingProvider.this.fragmentCImpl.getSelectedEnvironmentTypeUseCase(),
                    isDebuggable, currentServer, serverNameList);
              }
            };
          default:
            // Ids 0 to 6 are the only valid values; anything else means a provider was built with
            // an unknown id.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the retained component; the saved-state holder is mandatory.
   */
  private static final class ActivityRetainedCBuilder implements KioskApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected immediately, so a missing holder fails at the setter rather than later
      // inside the component.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ActivityRetainedC build() {
      // Fails if the setter was never called before build.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for fragment components scoped under a given activity and retained component; the
   * fragment instance is mandatory.
   */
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
      // build throws if fragment(...) was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Entry builder for the singleton component; the application context module is required, the
   * feature flag module is optional.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private LocalFeatureFlagsModule localFeatureFlagsModule;

    private Builder() {
    }

    /**
     * Kept only for compatibility: the module is null-checked and then discarded, so passing one
     * has no effect on the graph.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder localFeatureFlagsModule(
        LocalFeatureFlagsModule localFeatureFlagsModule) {
      this.localFeatureFlagsModule = Preconditions.checkNotNull(localFeatureFlagsModule);
      return this;
    }

    public KioskApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // With no module supplied, a default-constructed LocalFeatureFlagsModule is used, so callers
      // only need to set it to override its state.
      if (localFeatureFlagsModule == null) {
        this.localFeatureFlagsModule = new LocalFeatureFlagsModule();
      }
      // The singleton component is built exactly once per build call; calling build twice yields
      // two independent graphs.
      return new SingletonCImpl(applicationContextModule, localFeatureFlagsModule);
    }
  }
}
