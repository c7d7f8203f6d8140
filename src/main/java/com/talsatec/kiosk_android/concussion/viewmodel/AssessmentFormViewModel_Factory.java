/*
 * Builds AssessmentFormViewModel objects that need both injected services and values known only at
 * call time. The eight providers held in fields supply the services. get() takes the athlete id,
 * assessment type id, type name, form type and a coroutine dispatcher from its caller, fetches one
 * object from each provider, and forwards all thirteen values to newInstance, which calls the view
 * model constructor. This class does not implement a Dagger Factory, since its get() needs
 * arguments; AssessmentFormViewModelFactory_Impl wraps it behind a create method.
 */
package com.talsatec.kiosk_android.concussion.viewmodel;

import com.talsatec.kiosk_android.concussion.FormResultsHelper;
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper;
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController;
import com.talsatec.kiosk_android.concussion.data.network.IConcussionFormStore;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper;
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver;
import com.talsatec.kiosk_android.concussion.usecase.SubmitConcussionFormUseCase;
import com.talsatec.kiosk_android.concussion.usecase.UploadSignatureUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AssessmentFormViewModel_Factory {
  /**
   * Each provider is read once per get(), so whether view models share a store, helper or use case
   * depends on how each provider is scoped.
   */
  private final Provider<IConcussionFormStore> concussionFormStoreProvider;

  private final Provider<DelayedRecallTimerReceiver> delayedRecallTimerReceiverProvider;

  private final Provider<DelayedRecallTimerHelper> delayedRecallTimerHelperProvider;

  private final Provider<LegacyFormDatabaseController> legacyFormDatabaseControllerProvider;

  private final Provider<FormResultsHelper> formResultsHelperProvider;

  private final Provider<ConcussionFormPostHelper> concussionFormPostHelperProvider;

  private final Provider<UploadSignatureUseCase> uploadSignatureUseCaseProvider;

  private final Provider<SubmitConcussionFormUseCase> submitConcussionFormUseCaseProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs, so the factory can be built
   * before its dependencies are ready.
   */
  public AssessmentFormViewModel_Factory(
      Provider<IConcussionFormStore> concussionFormStoreProvider,
      Provider<DelayedRecallTimerReceiver> delayedRecallTimerReceiverProvider,
      Provider<DelayedRecallTimerHelper> delayedRecallTimerHelperProvider,
      Provider<LegacyFormDatabaseController> legacyFormDatabaseControllerProvider,
      Provider<FormResultsHelper> formResultsHelperProvider,
      Provider<ConcussionFormPostHelper> concussionFormPostHelperProvider,
      Provider<UploadSignatureUseCase> uploadSignatureUseCaseProvider,
      Provider<SubmitConcussionFormUseCase> submitConcussionFormUseCaseProvider) {
    this.concussionFormStoreProvider = concussionFormStoreProvider;
    this.delayedRecallTimerReceiverProvider = delayedRecallTimerReceiverProvider;
    this.delayedRecallTimerHelperProvider = delayedRecallTimerHelperProvider;
    this.legacyFormDatabaseControllerProvider = legacyFormDatabaseControllerProvider;
    this.formResultsHelperProvider = formResultsHelperProvider;
    this.concussionFormPostHelperProvider = concussionFormPostHelperProvider;
    this.uploadSignatureUseCaseProvider = uploadSignatureUseCaseProvider;
    this.submitConcussionFormUseCaseProvider = submitConcussionFormUseCaseProvider;
  }

  /**
   * The dispatcher is supplied per call rather than injected, so each view model runs on whatever
   * dispatcher its caller passes.
   */
  public AssessmentFormViewModel get(int athleteId, int assessmentTypeId,
      String assessmentTypeName, String assessmentTypeFormType, CoroutineDispatcher dispatcher) {
    // Providers are called in the constructor's parameter order, then the five caller values
    // follow unchanged.
    return newInstance(concussionFormStoreProvider.get(), delayedRecallTimerReceiverProvider.get(), delayedRecallTimerHelperProvider.get(), legacyFormDatabaseControllerProvider.get(), formResultsHelperProvider.get(), concussionFormPostHelperProvider.get(), uploadSignatureUseCaseProvider.get(), submitConcussionFormUseCaseProvider.get(), athleteId, assessmentTypeId, assessmentTypeName, assessmentTypeFormType, dispatcher);
  }

  /**
   * Static twin of the constructor for wiring; it stores the providers as given and does not check
   * them.
   */
  public static AssessmentFormViewModel_Factory create(
      Provider<IConcussionFormStore> concussionFormStoreProvider,
      Provider<DelayedRecallTimerReceiver> delayedRecallTimerReceiverProvider,
      Provider<DelayedRecallTimerHelper> delayedRecallTimerHelperProvider,
      Provider<LegacyFormDatabaseController> legacyFormDatabaseControllerProvider,
      Provider<FormResultsHelper> formResultsHelperProvider,
      Provider<ConcussionFormPostHelper> concussionFormPostHelperProvider,
      Provider<UploadSignatureUseCase> uploadSignatureUseCaseProvider,
      Provider<SubmitConcussionFormUseCase> submitConcussionFormUseCaseProvider) {
    return new AssessmentFormViewModel_Factory(concussionFormStoreProvider, delayedRecallTimerReceiverProvider, delayedRecallTimerHelperProvider, legacyFormDatabaseControllerProvider, formResultsHelperProvider, concussionFormPostHelperProvider, uploadSignatureUseCaseProvider, submitConcussionFormUseCaseProvider);
  }

  /**
   * Lets callers that already hold every dependency build a view model without providers.
   */
  public static AssessmentFormViewModel newInstance(
      IConcussionFormStore concussionFormStore,
      DelayedRecallTimerReceiver delayedRecallTimerReceiver,
      DelayedRecallTimerHelper delayedRecallTimerHelper,
      LegacyFormDatabaseController legacyFormDatabaseController,
      FormResultsHelper formResultsHelper, ConcussionFormPostHelper concussionFormPostHelper,
      UploadSignatureUseCase uploadSignatureUseCase,
      SubmitConcussionFormUseCase submitConcussionFormUseCase, int athleteId, int assessmentTypeId,
      String assessmentTypeName, String assessmentTypeFormType, CoroutineDispatcher dispatcher) {
    // athleteId and assessmentTypeId are both int, and the two type strings are both String, so
    // swapping either pair still compiles but silently mixes the values; keep this order in step
    // with the constructor.
    return new AssessmentFormViewModel(concussionFormStore, delayedRecallTimerReceiver, delayedRecallTimerHelper, legacyFormDatabaseController, formResultsHelper, concussionFormPostHelper, uploadSignatureUseCase, submitConcussionFormUseCase, athleteId, assessmentTypeId, assessmentTypeName, assessmentTypeFormType, dispatcher);
  }
}
