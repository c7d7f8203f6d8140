/*
 * Declares the Dagger component tree for the kiosk application. SingletonC is the root, with
 * ActivityRetainedC and ServiceC under it; ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A parent reaches
 * each child through a builder module that registers the child subcomponent and binds the child's
 * Builder to a Hilt builder interface, which Hilt's managers read through the entry-point
 * interfaces the components implement. Bindings installed in a component are visible to all its
 * descendants, so the module lists decide where each dependency can be injected. The
 * _GeneratedInjector interfaces on SingletonC, ActivityC and FragmentC give the application,
 * activities and fragments their inject methods.
 */
package com.talsatec.kiosk_android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.talsatec.data.common.di.DataModule;
import com.talsatec.feature.common.di.CommonModule;
import com.talsatec.feature.common.di.SharedPreferencesModule;
import com.talsatec.feature.forms.playground.ExampleComponentFragment_GeneratedInjector;
import com.talsatec.feature.forms.playground.db.TestFormDbFragment_GeneratedInjector;
import com.talsatec.feature.forms.playground.db.TestFormDbViewModel_HiltModules;
import com.talsatec.feature.forms.ui.activity.FormHostActivity_GeneratedInjector;
import com.talsatec.feature.forms.ui.fragment.MenuFragment_GeneratedInjector;
import com.talsatec.feature.forms.ui.fragment.ReentryDialogFragment_GeneratedInjector;
import com.talsatec.feature.forms.ui.fragment.SectionFragment_GeneratedInjector;
import com.talsatec.feature.forms.viewmodel.FormHostViewModel_HiltModules;
import com.talsatec.feature.forms.viewmodel.SectionViewModel_HiltModules;
import com.talsatec.feature.forms.worker.FormPostWorker_HiltModule;
import com.talsatec.kiosk_android.athletepicker.ui.fragment.AthletePickerFragment_GeneratedInjector;
import com.talsatec.kiosk_android.base.BaseActivity_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.activity.AssessmentQuestionsActivity_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.DigitsBackwardsListSelectionFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.ImmediateMemoryListSelectionFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionBalanceTestFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionDigitsBackwardsFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionImmediateMemoryFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionMonthsInReverseFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionNeurologicalScreeningFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionOrientationFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionResultsFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSignOffFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionSymptomEvaluationFragment_GeneratedInjector;
import com.talsatec.kiosk_android.concussion.ui.fragment.SectionTandemGaitFragment_GeneratedInjector;
import com.talsatec.kiosk_android.di.AppModule;
import com.talsatec.kiosk_android.di.AppStoreModule;
import com.talsatec.kiosk_android.di.LocalFeatureFlagsModule;
import com.talsatec.kiosk_android.di.UseCaseModule;
import com.talsatec.kiosk_android.entry.EntryActivity_GeneratedInjector;
import com.talsatec.kiosk_android.entry.EntryViewModel_HiltModules;
import com.talsatec.kiosk_android.games.ui.fragment.AthleteGameRpeFragment_GeneratedInjector;
import com.talsatec.kiosk_android.games.ui.fragment.GamesFragment_GeneratedInjector;
import com.talsatec.kiosk_android.games.viewmodel.AthleteGameRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.games.viewmodel.GamesViewModel_HiltModules;
import com.talsatec.kiosk_android.home.ui.fragment.HomeFragment_GeneratedInjector;
import com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment.IndividualSessionRpeFragment_GeneratedInjector;
import com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment.IndividualTrainingSessionFragment_GeneratedInjector;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.individualtrainingsessions.viewmodel.IndividualSessionsViewModel_HiltModules;
import com.talsatec.kiosk_android.legacy.forms.ui.activity.ReportsActivity_GeneratedInjector;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.LegacyFormsFragment_GeneratedInjector;
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.QuestionnaireFragment_GeneratedInjector;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.LegacyFormsViewModel_HiltModules;
import com.talsatec.kiosk_android.legacy.forms.viewmodel.QuestionnaireViewModel_HiltModules;
import com.talsatec.kiosk_android.main.activity.MainActivity_GeneratedInjector;
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.ui.activity.GameListActivity_GeneratedInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.AssessmentTypesFragment_GeneratedInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.GameListFragment_GeneratedInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.MedicalExaminerFragment_GeneratedInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerConfirmationDialogFragment_GeneratedInjector;
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerListFragment_GeneratedInjector;
import com.talsatec.kiosk_android.medicalforms.viewmodel.GameListViewModel_HiltModules;
import com.talsatec.kiosk_android.medicalforms.viewmodel.MedicalExaminerViewModel_HiltModules;
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionRpeFragment_GeneratedInjector;
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionsFragment_GeneratedInjector;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionRpeViewModel_HiltModules;
import com.talsatec.kiosk_android.trainingsessions.viewmodel.TrainingSessionsViewModel_HiltModules;
import com.talsatec.network.common.di.CoreModule;
import com.talsatec.network.di.AnalyticsModule;
import com.talsatec.network.di.ApiModule;
import com.talsatec.network.di.NetworkModule;
import com.talsatec.network.di.SharedPrefsModule;
import com.talsatec.network.di.StoreModule;
import com.talsatec.views.common.serverselection.ui.ServerSelectionActivity_GeneratedInjector;
import com.talsatec.views.common.serverselection.ui.ServerSelectionFragment_GeneratedInjector;
import com.talsatec.views.login.ui.LoginFragment_GeneratedInjector;
import com.talsatec.views.login.ui.TwoFactorCodeActivity_GeneratedInjector;
import com.talsatec.views.login.viewmodel.LoginViewModel_HiltModules;
import com.talsatec.views.login.viewmodel.TwoFactorCodeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested modules and components below; it has no fields or
 * methods of its own.
 */
public final class KioskApplication_HiltComponents {
  /**
   * Private and empty so the holder can't be instantiated; every member is a static nested type.
   */
  private KioskApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a child of the singleton component and can see
   * every binding installed there.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets a caller ask for the abstract ServiceComponentBuilder, which ServiceComponentManager
     * reaches through the entry point on SingletonC, and get ServiceC's builder without naming it.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is a child of the root and sits one level above
   * both activities and view models.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Read back through the ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC
     * implements, which is how an ActivityRetainedC is created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each ActivityC is built inside a
   * retained component and sees its bindings, including the view-model key modules and the
   * SavedStateHandle module.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Read back through ActivityComponentManager.ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC; without this binding an activity could not obtain its ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child: a view model can't see activity or fragment bindings, but both share the retained and
   * singleton ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Because this binding lives in ActivityRetainedC, ActivityC, as a descendant, can also see
     * ViewModelComponentBuilder; ActivityC implements the HiltViewModelFactory activity-creator
     * entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a child of an activity component and sees activity
   * bindings but no fragment ones.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Reached through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built under its host activity's component and
   * sees activity-level bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposed through FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the deepest builder module, so ViewWithFragmentC sits under a fragment
   * and sees fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on
     * FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installs no modules of its own, so anything built under a ServiceC sees only what SingletonC
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder; its methods come from ServiceComponentBuilder, which
     * ServiceCBuilderModule binds to it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule of each of the 17 view models, together with the SavedStateHandle and
   * retained-lifecycle wrapper modules, so these bindings are visible to both ActivityC and
   * ViewModelC; ActivityCBuilderModule and ViewModelCBuilderModule make those two its children.
   */
  @Subcomponent(
      modules = {
          AthleteGameRpeViewModel_HiltModules.KeyModule.class,
          EntryViewModel_HiltModules.KeyModule.class,
          FormHostViewModel_HiltModules.KeyModule.class,
          GameListViewModel_HiltModules.KeyModule.class,
          GamesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IndividualSessionRpeViewModel_HiltModules.KeyModule.class,
          IndividualSessionsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LegacyFormsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MedicalExaminerViewModel_HiltModules.KeyModule.class,
          QuestionnaireViewModel_HiltModules.KeyModule.class,
          SectionViewModel_HiltModules.KeyModule.class,
          TestFormDbViewModel_HiltModules.KeyModule.class,
          TrainingSessionRpeViewModel_HiltModules.KeyModule.class,
          TrainingSessionsViewModel_HiltModules.KeyModule.class,
          TwoFactorCodeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of the same 17 view models whose KeyModule sits in ActivityRetainedC, so
   * each view model appears in both lists, plus the HiltViewModelFactory wrapper module. Since
   * ViewModelC hangs directly off ActivityRetainedC, nothing activity- or fragment-level is
   * visible here.
   */
  @Subcomponent(
      modules = {
          AthleteGameRpeViewModel_HiltModules.BindsModule.class,
          EntryViewModel_HiltModules.BindsModule.class,
          FormHostViewModel_HiltModules.BindsModule.class,
          GameListViewModel_HiltModules.BindsModule.class,
          GamesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IndividualSessionRpeViewModel_HiltModules.BindsModule.class,
          IndividualSessionsViewModel_HiltModules.BindsModule.class,
          LegacyFormsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MedicalExaminerViewModel_HiltModules.BindsModule.class,
          QuestionnaireViewModel_HiltModules.BindsModule.class,
          SectionViewModel_HiltModules.BindsModule.class,
          TestFormDbViewModel_HiltModules.BindsModule.class,
          TrainingSessionRpeViewModel_HiltModules.BindsModule.class,
          TrainingSessionsViewModel_HiltModules.BindsModule.class,
          TwoFactorCodeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule; ViewModelC implements
    // HiltViewModelFactory.ViewModelFactoriesEntryPoint so the factory can read what these modules
    // contribute.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs the activity wrapper module and the default view-model factory module, and registers
   * FragmentC and ViewC as children. It implements one injector interface per listed activity,
   * each adding an inject method that Dagger fills in for that activity type.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FormHostActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      AssessmentQuestionsActivity_GeneratedInjector,
      EntryActivity_GeneratedInjector,
      ReportsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      GameListActivity_GeneratedInjector,
      ServerSelectionActivity_GeneratedInjector,
      TwoFactorCodeActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule in ActivityRetainedC; that
    // interface takes the Activity instance before build().
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Registers only ViewWithFragmentC as a child; the rest comes from the interfaces it implements,
   * namely the fragment injectors and the entry points for default view-model factories and
   * view-with-fragment builders. A fragment has an inject method in this component only if its
   * injector is listed here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      ExampleComponentFragment_GeneratedInjector,
      TestFormDbFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      ReentryDialogFragment_GeneratedInjector,
      SectionFragment_GeneratedInjector,
      AthletePickerFragment_GeneratedInjector,
      DigitsBackwardsListSelectionFragment_GeneratedInjector,
      ImmediateMemoryListSelectionFragment_GeneratedInjector,
      SectionBalanceTestFragment_GeneratedInjector,
      SectionDigitsBackwardsFragment_GeneratedInjector,
      SectionImmediateMemoryFragment_GeneratedInjector,
      SectionMonthsInReverseFragment_GeneratedInjector,
      SectionNeurologicalScreeningFragment_GeneratedInjector,
      SectionOrientationFragment_GeneratedInjector,
      SectionResultsFragment_GeneratedInjector,
      SectionSignOffFragment_GeneratedInjector,
      SectionSymptomEvaluationFragment_GeneratedInjector,
      SectionTandemGaitFragment_GeneratedInjector,
      AthleteGameRpeFragment_GeneratedInjector,
      GamesFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      IndividualSessionRpeFragment_GeneratedInjector,
      IndividualTrainingSessionFragment_GeneratedInjector,
      LegacyFormsFragment_GeneratedInjector,
      QuestionnaireFragment_GeneratedInjector,
      AssessmentTypesFragment_GeneratedInjector,
      GameListFragment_GeneratedInjector,
      MedicalExaminerFragment_GeneratedInjector,
      PlayerConfirmationDialogFragment_GeneratedInjector,
      PlayerListFragment_GeneratedInjector,
      TrainingSessionRpeFragment_GeneratedInjector,
      TrainingSessionsFragment_GeneratedInjector,
      ServerSelectionFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule in ActivityC.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs nothing and implements no injector, so a view built under it sees only the bindings
   * of its ActivityC and the components above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but one level deeper, under FragmentC, so views tied to a fragment also see
   * fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule in FragmentC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApiModule.class,
          AppModule.class,
          AppStoreModule.class,
          ApplicationContextModule.class,
          CommonModule.class,
          CoreModule.class,
          DataModule.class,
          FormPostWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          LocalFeatureFlagsModule.class,
          NetworkModule.class,
          SharedPreferencesModule.class,
          SharedPrefsModule.class,
          StoreModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements KioskApplication_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
  }
}
