/*
 * Runs a multi-section assessment form. Each section's form definition is fetched from
 * concussionFormStore, wrapped in a FormSectionData with a built form state, and held in its own
 * LiveData; UI callbacks then replace that value with the FormSectionData returned by
 * mutateFieldValue. onNext and onBack turn user intent into NavEvent values, and onNext first
 * saves the current section's form state through legacyFormDatabaseController. Immediate memory
 * two, three and delayed recall are seeded from section one's word list, and the delayed-recall
 * countdown starts once, from section three. The three balance stances share one CountDownTimer
 * mirrored into stanceStateFlow, and sign-off uploads signatures before posting every loaded
 * section and reporting the outcome on isSubmissionSuccessful.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import android.graphics.Path
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.concussion.FormResultsHelper
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController
import com.talsatec.kiosk_android.concussion.data.db.saveFormState
import com.talsatec.kiosk_android.concussion.data.network.IConcussionFormStore
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.CanvasState
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TandemGaitState
import com.talsatec.kiosk_android.concussion.usecase.SubmitConcussionFormUseCase
import com.talsatec.kiosk_android.concussion.usecase.UploadSignatureUseCase
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormResultsData
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.kiosk_android.util.toTimeLeftInMilliseconds
import com.talsatec.network.api.forms.Signature
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.views.templateui.SignatureHelper
import com.talsatec.views.templateui.model.CanvasData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The four assisted values are supplied by provideFactory when the view model is created. The
 * dispatcher defaults to Dispatchers.Default and runs every coroutine launched on scope.
 * Implementing DelayRecallTimerListener lets the receiver deliver delayed-recall ticks here once
 * onNextImmediateMemoryThree registers this instance as its listener.
 */
class AssessmentFormViewModel @AssistedInject constructor(
    private val concussionFormStore: IConcussionFormStore,
    private val delayedRecallTimerReceiver: DelayedRecallTimerReceiver,
    private val delayedRecallTimerHelper: DelayedRecallTimerHelper,
    private val legacyFormDatabaseController: LegacyFormDatabaseController,
    private val formResultsHelper: FormResultsHelper,
    private val concussionFormPostHelper: ConcussionFormPostHelper,
    private val uploadSignatureUseCase: UploadSignatureUseCase,
    private val submitConcussionFormUseCase: SubmitConcussionFormUseCase,
    @Assisted("athleteId") private val athleteId: Int,
    @Assisted("assessmentTypeId") private val assessmentTypeId: Int,
    @Assisted("assessmentTypeName") private val assessmentTypeName: String,
    @Assisted("assessmentTypeFormType") private val assessmentTypeFormType: String,
    @Assisted dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel(), DelayedRecallTimerReceiver.DelayRecallTimerListener {

    /**
     * Pairs a signature canvas field id with the attachment id returned by its upload.
     * postFormData writes each pair into the request through putBitmapUploadId.
     */
    private data class PostSignatureMetaData(val componentId: Long, val uploadId: String)
    /**
     * Holds one finished flag per stance. manageBalanceTestTimer clears a flag when it starts or
     * resets that stance, and the timer's onFinish sets it; observers read the flags through
     * stanceStateFlow.
     */
    data class Stance(
        val isDoubleLegTimerFinished: Boolean = false,
        val isSingleLegTimerFinished: Boolean = false,
        val isTandemTimerFinished: Boolean = false
    )

    /**
     * Uses a SupervisorJob, so a failing child coroutine does not cancel its siblings. onCleared
     * cancels this job, which stops every coroutine launched on scope; coroutines on
     * viewModelScope are not tied to it.
     */
    private val viewModelJob = SupervisorJob()
    private val scope = CoroutineScope(dispatcher + viewModelJob)

    /**
     * Carries the navigation requests for the host. Each NavEvent names the action and the section
     * it was raised from, and some also carry isFromChild.
     */
    private val _navEventLiveData = MutableLiveData<NavEvent>()
    val navEventLiveData: LiveData<NavEvent> = _navEventLiveData

    /**
     * Holds one LiveData per form section. Each stays null until its get*Form call loads it, and
     * that null is what the getters test to decide whether to fetch. Most edit methods are silent
     * no-ops or throw while the section is still null.
     */
    private val _symptomEvaluationLiveData = MutableLiveData<FormSectionData>()
    private val _orientationLiveData = MutableLiveData<FormSectionData>()
    private val _immediateMemoryOneLiveData = MutableLiveData<FormSectionData>()
    private val _immediateMemoryTwoLiveData = MutableLiveData<FormSectionData>()
    private val _immediateMemoryThreeLiveData = MutableLiveData<FormSectionData>()
    private val _digitsBackwardsLiveData = MutableLiveData<FormSectionData>()
    private val _monthsInReverseLiveData = MutableLiveData<FormSectionData>()
    private val _neurologicalScreeningLiveData = MutableLiveData<FormSectionData>()
    private val _tandemGaitLiveData = MutableLiveData<FormSectionData>()
    private val _balanceTestSetupLiveData = MutableLiveData<FormSectionData>()
    private val _doubleLegStanceLiveData = MutableLiveData<FormSectionData>()
    private val _singleLegStanceLiveData = MutableLiveData<FormSectionData>()
    private val _tandemStanceLiveData = MutableLiveData<FormSectionData>()
    /**
     * Backs the DELAYED_RECALL section everywhere in this class, in navigation, saving, results
     * and item toggling.
     */
    private val _immediateMemoryFourLiveData = MutableLiveData<FormSectionData>()
    private val _signOffLiveData = MutableLiveData<FormSectionData>()
    private val _linkedInjuryLiveData = MutableLiveData<List<LinkedInjury>>()
    private val _baselineResults = MutableLiveData<BaselineResults>()
    /**
     * Receives the remaining-time text from onTimeRemainingUpdated. The show flag beside it turns
     * true when the countdown starts and false when onTimerFinished arrives.
     */
    private val _delayRecallTimerLiveData = MutableLiveData<String>()
    private val _showDelayRecallTimerLiveData = MutableLiveData<Boolean>()
    /**
     * Holds a pair: the first element is always assessmentTypeName, and the second is the rows
     * built by formResultsHelper.
     */
    private val _resultsLiveData = MutableLiveData<Pair<String, List<FormResultsData>>>()
    /**
     * Holds a formatted baseline date, or "--" when the athlete has no stored baseline. getResults
     * never posts it when the form type is "baseline".
     */
    private val _baselineDateLiveData = MutableLiveData<String>()
    private val _stanceStateFlow = MutableStateFlow(Stance())
    /**
     * Starts as false. It is set true when signature upload begins and reset to false by
     * onFormDataSubmissionResult on every reported outcome.
     */
    private val _isSubmissionInProgress = MutableLiveData(false)
    /**
     * This MutableSharedFlow has no replay, so only collectors active at the moment of emission
     * receive the result. A screen that subscribes later does not see an earlier submission
     * outcome.
     */
    private val _isSubmissionSuccessful = MutableSharedFlow<Boolean>()

    val symptomEvaluationLiveData: LiveData<FormSectionData> = _symptomEvaluationLiveData
    val orientationLiveData: LiveData<FormSectionData> = _orientationLiveData
    val immediateMemoryOneLiveData: LiveData<FormSectionData> = _immediateMemoryOneLiveData
    val immediateMemoryTwoLiveData: LiveData<FormSectionData> = _immediateMemoryTwoLiveData
    val immediateMemoryThreeLiveData: LiveData<FormSectionData> = _immediateMemoryThreeLiveData
    val digitsBackwardsLiveData: LiveData<FormSectionData> = _digitsBackwardsLiveData
    val monthsInReverseLiveData: LiveData<FormSectionData> = _monthsInReverseLiveData
    val neurologicalScreeningLiveData: LiveData<FormSectionData> = _neurologicalScreeningLiveData
    val tandemGaitLiveData: LiveData<FormSectionData> = _tandemGaitLiveData
    val balanceTestSetupLiveData: LiveData<FormSectionData> = _balanceTestSetupLiveData
    val doubleLegStanceLiveData: LiveData<FormSectionData> = _doubleLegStanceLiveData
    val singleLegStanceLiveData: LiveData<FormSectionData> = _singleLegStanceLiveData
    val tandemStanceLiveData: LiveData<FormSectionData> = _tandemStanceLiveData
    val immediateMemoryFourLiveData: LiveData<FormSectionData> = _immediateMemoryFourLiveData
    val signOffLiveData: LiveData<FormSectionData> = _signOffLiveData
    val linkedInjuryLiveData: LiveData<List<LinkedInjury>> = _linkedInjuryLiveData
    val baselineResults: LiveData<BaselineResults> = _baselineResults
    val delayRecallTimerLiveData: LiveData<String> = _delayRecallTimerLiveData
    val showDelayRecallTimerLiveData: LiveData<Boolean> = _showDelayRecallTimerLiveData
    val resultsLiveData: LiveData<Pair<String, List<FormResultsData>>> = _resultsLiveData
    val baselineDateLiveData: LiveData<String> = _baselineDateLiveData
    val stanceStateFlow: StateFlow<Stance> = _stanceStateFlow.asStateFlow()
    val isSubmissionInProgress: LiveData<Boolean> = _isSubmissionInProgress
    val isSubmissionSuccessful: SharedFlow<Boolean> = _isSubmissionSuccessful.asSharedFlow()

    /**
     * Also has no replay, so effects emitted while nothing is collecting are dropped.
     */
    internal val _assessmentFormEffect = MutableSharedFlow<AssessmentEffect>()
    val assessmentFormEffect = _assessmentFormEffect.asSharedFlow()

    /**
     * One timer is shared by the three stance sections. A null value means no countdown object
     * exists, and manageBalanceTestTimer builds a new one only in that case.
     */
    private var balanceTestTimer: CountDownTimer? = null
    /**
     * Is set on the first Next from immediate memory three and never cleared. Every later Next
     * from that section therefore navigates, instead of starting the countdown service again.
     */
    private var delayRecallTimerStarted = false

    /**
     * Launches drop() on the form-field DAO in the background. It then posts an INIT event for
     * DEFAULT_FORM_SECTION, so the host opens symptom evaluation first.
     */
    init {
        scope.launch {
            legacyFormDatabaseController.formFieldDao().drop()
        }
        _navEventLiveData.postValue(
            NavEvent(NavAction.INIT, DEFAULT_FORM_SECTION)
        )
    }

    /**
     * Must be set through setMedicalExaminer before postFormData runs. Reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException inside the submit coroutine.
     */
    private lateinit var medicalExaminer: MedicalExaminer

    /**
     * Cancels all work on scope and the pending balance countdown, so no coroutine or tick keeps
     * posting into this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        balanceTestTimer?.cancel()
    }

    fun setMedicalExaminer(medicalExaminer: MedicalExaminer) {
        this.medicalExaminer = medicalExaminer
    }

    /**
     * Replaces the injury list. onLinkedInjurySelected later rewrites the selection flags, and
     * postFormData sends the first entry marked selected, or null if none is.
     */
    fun setLinkedInjuryList(linkedInjuryList: List<LinkedInjury>) {
        _linkedInjuryLiveData.postValue(linkedInjuryList)
    }

    /**
     * The first group of sections always posts BACK without the child flag. The second group
     * forwards isFromChild to the host. Digits backwards posts BACK only for a child call;
     * otherwise it steps back through its own attempts first.
     */
    fun onBack(formSection: FormSection, isFromChild: Boolean = false) {
        when (formSection) {
            FormSection.SYMPTOM_EVALUATION,
            FormSection.ORIENTATION,
            FormSection.MONTHS_IN_REVERSE,
            FormSection.NEUROLOGICAL_SCREENING,
            FormSection.TANDEM_GAIT,
            FormSection.RESULT,
            FormSection.SIGN_OFF -> {
                _navEventLiveData.postValue(
                    NavEvent(NavAction.BACK, formSection)
                )
            }
            FormSection.IMMEDIATE_MEMORY_ONE,
            FormSection.IMMEDIATE_MEMORY_TWO,
            FormSection.IMMEDIATE_MEMORY_THREE,
            FormSection.BALANCE_TEST_SETUP,
            FormSection.DOUBLE_LEG_STANCE,
            FormSection.SINGLE_LEG_STANCE,
            FormSection.TANDEM_STANCE,
            FormSection.DELAYED_RECALL -> {
                _navEventLiveData.postValue(
                    NavEvent(NavAction.BACK, formSection, isFromChild)
                )
            }
            FormSection.DIGITS_BACKWARDS -> {
                if (isFromChild) {
                    _navEventLiveData.postValue(
                        NavEvent(NavAction.BACK, formSection, isFromChild)
                    )
                } else {
                    onBackDigitsBackwards()
                }
            }
        }
    }

    /**
     * Leaves the section only from index 0 on the FIRST attempt. In every other case it writes
     * back the result of mutateMoveToPreviousAttempt and validates it, so Back steps through the
     * sequences in reverse. It throws when the section was never loaded.
     */
    private fun onBackDigitsBackwards() {
        val digitsBackwardsState =
            digitsBackwardsLiveData.value ?: throw IllegalArgumentException("Required value was null.")
        val draftFormState = digitsBackwardsState.formState

        // Uses the first digits-backwards field in the section. first() throws
        // NoSuchElementException when the section has no such field.
        val state = draftFormState.fields.filterIsInstance<BaseState<DigitsBackwardsState.Data>>().first()
        val digitsBackwardsData = state.value
        val shouldGoBack = digitsBackwardsData.index == 0 && digitsBackwardsData.attempt == DigitsBackwardsState.Data.Attempt.FIRST

        if (shouldGoBack) {
            _navEventLiveData.postValue(
                NavEvent(NavAction.BACK, FormSection.DIGITS_BACKWARDS)
            )
        } else {
            _digitsBackwardsLiveData.postValue(
                digitsBackwardsState.mutateFieldValue(
                    state.id,
                    digitsBackwardsData.mutateMoveToPreviousAttempt()
                ).toValidated()
            )
        }
    }

    /**
     * saveForm runs before any branch, so the section's state at the moment Next is pressed is
     * persisted. This holds even when the section then stays put, as digits backwards can, or
     * waits, as memory three does on its first press. Neurological screening navigates inside
     * resetOptionalAnswers, and sign-off posts no navigation at all.
     */
    fun onNext(formSection: FormSection) {
        saveForm(formSection)
        when (formSection) {
            FormSection.SYMPTOM_EVALUATION,
            FormSection.ORIENTATION,
            FormSection.MONTHS_IN_REVERSE,
            FormSection.TANDEM_GAIT,
            FormSection.RESULT,
            FormSection.IMMEDIATE_MEMORY_ONE,
            FormSection.IMMEDIATE_MEMORY_TWO,
            FormSection.BALANCE_TEST_SETUP,
            FormSection.DOUBLE_LEG_STANCE,
            FormSection.SINGLE_LEG_STANCE,
            FormSection.TANDEM_STANCE,
            FormSection.DELAYED_RECALL -> {
                _navEventLiveData.postValue(
                    NavEvent(NavAction.NEXT, formSection)
                )
            }
            FormSection.NEUROLOGICAL_SCREENING -> {
                resetOptionalAnswers(formSection)
            }
            FormSection.SIGN_OFF -> {
                // Submits only when at least one canvas field has data, which
                // mutateSignatureCanvasMetaData sets. With no drawn signature, or with sign-off
                // not loaded, Next does nothing beyond the save.
                _signOffLiveData.value?.let { data ->
                    val list = data.formState.fields.filterIsInstance<CanvasState>()
                    val signatureCanvasStates =
                        list.filter { canvasState -> canvasState.data != null }

                    if (signatureCanvasStates.isNotEmpty()) {
                        postSignatures(signatureCanvasStates)
                    }
                }
            }
            FormSection.IMMEDIATE_MEMORY_THREE -> {
                onNextImmediateMemoryThree(formSection)
            }
            FormSection.DIGITS_BACKWARDS -> {
                onNextDigitsBackwards()
            }
        }
    }

    /**
     * Clears the in-progress flag before emitting the result. The emit runs in a coroutine because
     * SharedFlow.emit suspends.
     */
    private fun onFormDataSubmissionResult(isSuccessful: Boolean) {
        _isSubmissionInProgress.postValue(false)

        scope.launch {
            _isSubmissionSuccessful.emit(isSuccessful)
        }
    }

    /**
     * Maps every section except RESULT to its LiveData and keeps the formElement of each loaded
     * one. Unloaded sections are dropped by mapNotNull, and the order follows the declaration
     * order of FormSection. Delayed recall is read from the memory-four LiveData.
     */
    private fun getAllFormElements(): List<FormElement> {
        val formResults = FormSection.values().mapNotNull {
            when (it) {
                FormSection.SYMPTOM_EVALUATION -> symptomEvaluationLiveData
                FormSection.ORIENTATION -> orientationLiveData
                FormSection.MONTHS_IN_REVERSE -> monthsInReverseLiveData
                FormSection.NEUROLOGICAL_SCREENING -> neurologicalScreeningLiveData
                FormSection.TANDEM_GAIT -> tandemGaitLiveData
                FormSection.SIGN_OFF -> signOffLiveData
                FormSection.IMMEDIATE_MEMORY_ONE -> immediateMemoryOneLiveData
                FormSection.IMMEDIATE_MEMORY_TWO -> immediateMemoryTwoLiveData
                FormSection.IMMEDIATE_MEMORY_THREE -> immediateMemoryThreeLiveData
                FormSection.BALANCE_TEST_SETUP -> balanceTestSetupLiveData
                FormSection.DOUBLE_LEG_STANCE -> doubleLegStanceLiveData
                FormSection.SINGLE_LEG_STANCE -> singleLegStanceLiveData
                FormSection.TANDEM_STANCE -> tandemStanceLiveData
                FormSection.DELAYED_RECALL -> immediateMemoryFourLiveData
                FormSection.DIGITS_BACKWARDS -> digitsBackwardsLiveData
                FormSection.RESULT -> null
            }
        }
        return formResults.mapNotNull { it.value?.formElement }
    }

    /**
     * Posts NEXT before touching the data, so navigation is not held back by the reset. If any
     * field's value prints as an empty string, every field is then set to an empty string. For
     * example, two answered fields and one blank field all become blank. postValue is used because
     * this runs on scope's dispatcher, not the main thread.
     */
    private fun resetOptionalAnswers(formSection: FormSection) = scope.launch {
        _navEventLiveData.postValue(
            NavEvent(NavAction.NEXT, formSection)
        )
        neurologicalScreeningLiveData.value?.let { data ->
            if (data.formState.fields.any { it.value.toString().isEmpty() }) {
                _neurologicalScreeningLiveData.postValue(
                    data.formState.fields.fold(data) { acc, field ->
                        acc.mutateFieldValue(field.id, "")
                    }
                )
            }
        }
    }

    /**
     * Lists the sections fed to getFormResults, in this order. Balance test setup and sign-off are
     * left out, and sections that were never loaded are skipped by listOfNotNull.
     */
    private fun prepareResults(): List<FormSectionData> = listOfNotNull(
        _symptomEvaluationLiveData.value,
        _orientationLiveData.value,
        _immediateMemoryOneLiveData.value,
        _immediateMemoryTwoLiveData.value,
        _immediateMemoryThreeLiveData.value,
        _digitsBackwardsLiveData.value,
        _monthsInReverseLiveData.value,
        _neurologicalScreeningLiveData.value,
        _tandemGaitLiveData.value,
        _doubleLegStanceLiveData.value,
        _singleLegStanceLiveData.value,
        _tandemStanceLiveData.value,
        _immediateMemoryFourLiveData.value
    )

    /**
     * The first Next only starts the delayed-recall countdown: it shows the timer, registers the
     * receiver, attaches this view model as listener and starts the service, with no navigation. A
     * later Next from this section navigates normally. The listener is attached before the service
     * starts, so ticks that reach the receiver find it.
     */
    private fun onNextImmediateMemoryThree(formSection: FormSection) {
        if (delayRecallTimerStarted) {
            _navEventLiveData.postValue(
                NavEvent(NavAction.NEXT, formSection)
            )
        } else {
            delayRecallTimerStarted = true
            _showDelayRecallTimerLiveData.postValue(true)
            delayedRecallTimerReceiver.apply {
                register()
                listener = this@AssessmentFormViewModel
            }
            delayedRecallTimerHelper.startCountDownTimerService()
        }
    }

    /**
     * Advances the field with mutateMoveToNextAttempt and validates the result. The section is
     * left only when the data was already complete and advancing changed nothing. Incomplete data,
     * or data that still moved to another attempt, is posted back and the page stays.
     */
    private fun onNextDigitsBackwards() {
        val digitsBackwardsState =
            digitsBackwardsLiveData.value ?: throw IllegalArgumentException("Required value was null.")
        val draftFormState = digitsBackwardsState.formState
        val state = draftFormState.fields.filterIsInstance<BaseState<DigitsBackwardsState.Data>>().first()
        val digitsBackwardsData = state.value
        val newState = digitsBackwardsState.mutateFieldValue(
            state.id,
            digitsBackwardsData.mutateMoveToNextAttempt()
        ).toValidated()
        // Is read from the data as it was before the move, not from newState.
        val isComplete = digitsBackwardsData.isComplete

        // Block the page from going to the next one if the current mutation was not complete.
        if (!isComplete || newState != digitsBackwardsState) {
            _digitsBackwardsLiveData.postValue(newState)
        } else {
            _navEventLiveData.postValue(
                NavEvent(NavAction.NEXT, FormSection.DIGITS_BACKWARDS)
            )
        }
    }

    /**
     * Routes text edits to the section they belong to. Each branch throws when its section is not
     * loaded. Tandem gait treats the string as a yes/no answer, and the memory, digits, stance and
     * result sections reject text edits with an exception.
     */
    fun onFormStateTextFieldChange(
        formSection: FormSection,
        id: Long,
        value: String
    ) {
        when (formSection) {
            FormSection.SYMPTOM_EVALUATION -> {
                _symptomEvaluationLiveData.apply {
                    postValue(
                        this.value?.mutateFieldValue(id, value)
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
            }
            FormSection.ORIENTATION -> {
                _orientationLiveData.apply {
                    postValue(
                        this.value?.mutateFieldValue(id, value)
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
            }
            FormSection.MONTHS_IN_REVERSE -> {
                _monthsInReverseLiveData.apply {
                    postValue(
                        this.value?.mutateFieldValue(id, value)
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
            }
            FormSection.NEUROLOGICAL_SCREENING -> {
                _neurologicalScreeningLiveData.apply {
                    postValue(
                        this.value?.mutateFieldValue(id, value)
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
            }
            FormSection.TANDEM_GAIT -> {
                mutateTandemGaitBooleanField(value)
            }
            FormSection.SIGN_OFF -> {
                // The sign-off date and other text fields are written here, while canvases go
                // through mutateSignatureCanvasMetaData.
                _signOffLiveData.apply {
                    val signOffData = (
                        this.value?.mutateFieldValue(
                            id,
                            value
                        ) ?: throw IllegalArgumentException("Required value was null.")
                        )
                    postValue(
                        signOffData
                    )
                }
            }
            FormSection.BALANCE_TEST_SETUP -> {
                _balanceTestSetupLiveData.apply {
                    postValue(
                        this.value?.mutateFieldValue(id, value)
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
            }
            else -> throw IllegalArgumentException("Form does not support text field change")
        }
    }

    /**
     * Ignores any id and edits the first field of the section, which must hold
     * TandemGaitState.Data; any other type throws ClassCastException. Unlike the load in
     * getTandemGaitForm, the posted result is not passed through toValidated.
     */
    private fun mutateTandemGaitBooleanField(value: String) {
        _tandemGaitLiveData.apply {
            val formContent = this.value ?: throw IllegalArgumentException("Required value was null.")
            val draftFormState = formContent.formState
            val state = draftFormState.fields.first()
            val tandemGaitData = state.value as TandemGaitState.Data

            postValue(
                formContent.mutateFieldValue(
                    state.id,
                    tandemGaitData.mutateBooleanAnswer(value)
                )
            )
        }
    }

    /**
     * Accepts only DIGITS_BACKWARDS. The answer is applied to the current attempt of the first
     * digits field and written to the field with the given id.
     */
    fun onFormStateAnswerChange(
        formSection: FormSection,
        id: Long,
        answer: DigitsBackwardsState.Data.Answer
    ) {
        if (formSection != FormSection.DIGITS_BACKWARDS) {
            throw IllegalArgumentException("Form does not support DigitsBackwards Answer")
        }
        _digitsBackwardsLiveData.apply {
            val digitsBackwardsContent = value ?: throw IllegalArgumentException("Required value was null.")
            val draftFormState = digitsBackwardsContent.formState
            val state = draftFormState.fields.filterIsInstance<BaseState<DigitsBackwardsState.Data>>().first()
            val digitsBackwardsData = state.value

            postValue(
                digitsBackwardsContent.mutateFieldValue(
                    id,
                    digitsBackwardsData.mutateCurrentAnswer(answer)
                )
            )
        }
    }

    /**
     * Switches the field with the given id to list number index. Edit mode is turned on for the
     * change and off again in the same chain. This is a no-op when the section is unloaded and
     * throws when no DigitsBackwardsState has that id. The result is applied through
     * toUpdatedFormState.
     */
    fun onDigitsBackwardsListChange(
        id: Long,
        index: Int
    ) {
        _digitsBackwardsLiveData.value?.let {
            _digitsBackwardsLiveData.postValue(
                it.toUpdatedFormState(it.formState.mutateFieldValue(
                    id,
                    (
                        it.formState.fields.filterIsInstance<DigitsBackwardsState>()
                            .firstOrNull { formField -> formField.id == id }
                            ?.value
                            ?: throw IllegalArgumentException("Required value was null.")
                        )
                        .mutateEditMode(true)
                        .mutateChangeSelectedList(index)
                        .mutateEditMode(false)
                ))
            )
        }
    }

    /**
     * Changes the list size only in immediate memory one, reading its first field as
     * MemoryListState. Sections two to four pick up the change on their next get*Form call,
     * through isImmediateMemoryFormOneListMutated.
     */
    fun mutateImmediateMemoryListSize(
        id: Long,
        listSize: Int
    ) {
        _immediateMemoryOneLiveData.value?.let { data ->
            (data.formState.fields.first() as MemoryListState).let {
                (it.value).mutateList(listSize = listSize)
            }.let {
                _immediateMemoryOneLiveData.postValue(
                    data.mutateFieldValue(
                        id,
                        it
                    )
                )
            }
        }
    }

    /**
     * Selects which word list section one uses. Like the size change, it reaches the later memory
     * sections only when they are next loaded.
     */
    fun mutateImmediateMemoryList(id: Long, index: Int) {
        _immediateMemoryOneLiveData.value?.let { data ->
            (data.formState.fields.first() as MemoryListState).let {
                (it.value).mutateList(index = index)
            }.let {
                _immediateMemoryOneLiveData.postValue(
                    data.mutateFieldValue(
                        id,
                        it
                    )
                )
            }
        }
    }

    /**
     * Toggles one word for the current selection page. If the page's correctSelection already
     * holds a choice with this label, the word is removed; otherwise it is added. For example,
     * tapping a word already marked correct on page 0 unmarks it. It throws when no
     * MemoryListState has the id.
     */
    fun mutateImmediateMemoryItems(
        id: Long,
        label: String,
        immediateMemorySection: FormSection
    ) {
        when (immediateMemorySection) {
            FormSection.IMMEDIATE_MEMORY_ONE -> _immediateMemoryOneLiveData
            FormSection.IMMEDIATE_MEMORY_TWO -> _immediateMemoryTwoLiveData
            FormSection.IMMEDIATE_MEMORY_THREE -> _immediateMemoryThreeLiveData
            FormSection.DELAYED_RECALL -> _immediateMemoryFourLiveData
            else -> throw IllegalArgumentException("Trying to mutate invalid Immediate Memory section")
        }.value?.let { data ->
            (
                data.formState.fields
                    .filterIsInstance<MemoryListState>()
                    .firstOrNull { formField -> formField.id == id } as MemoryListState
                )
                .value
                .let { it.correctSelection[it.currentSelectionPage].any { choice -> choice.label == label } }
                .let {
                    if (it) {
                        removeSelectedImmediateMemoryItems(
                            id,
                            label,
                            immediateMemorySection
                        )
                    } else {
                        addSelectedImmediateMemoryItems(
                            id, label, immediateMemorySection
                        )
                    }
                }
        }
    }

    /**
     * Adds item to the current page's selection in the chosen section. The updated FormSectionData
     * is shallow-copied with copy() before posting, and the target LiveData is chosen by the same
     * when as the source.
     */
    private fun addSelectedImmediateMemoryItems(
        id: Long,
        item: String,
        immediateMemorySection: FormSection
    ) {
        when (immediateMemorySection) {
            FormSection.IMMEDIATE_MEMORY_ONE -> _immediateMemoryOneLiveData
            FormSection.IMMEDIATE_MEMORY_TWO -> _immediateMemoryTwoLiveData
            FormSection.IMMEDIATE_MEMORY_THREE -> _immediateMemoryThreeLiveData
            FormSection.DELAYED_RECALL -> _immediateMemoryFourLiveData
            else -> throw IllegalArgumentException("Trying to add item to invalid Immediate Memory section")
        }.value?.let { data ->
            (
                data.formState.fields
                    .filterIsInstance<MemoryListState>()
                    .firstOrNull { formField -> formField.id == id } as MemoryListState
                )
                .value
                .let {
                    (it).mutateAddToCurrentSelection(item)
                }.let {
                    data.mutateFieldValue(
                        id,
                        it
                    ).copy()
                }.let {
                    when (immediateMemorySection) {
                        FormSection.IMMEDIATE_MEMORY_ONE -> _immediateMemoryOneLiveData
                        FormSection.IMMEDIATE_MEMORY_TWO -> _immediateMemoryTwoLiveData
                        FormSection.IMMEDIATE_MEMORY_THREE -> _immediateMemoryThreeLiveData
                        FormSection.DELAYED_RECALL -> _immediateMemoryFourLiveData
                        else -> throw IllegalArgumentException("Trying to add item to invalid Immediate Memory section")
                    }.postValue(
                        it
                    )
                }
        }
    }

    /**
     * Mirrors the add path and removes item from the current page's selection in the chosen
     * section.
     */
    private fun removeSelectedImmediateMemoryItems(
        id: Long,
        item: String,
        immediateMemorySection: FormSection
    ) {
        when (immediateMemorySection) {
            FormSection.IMMEDIATE_MEMORY_ONE -> _immediateMemoryOneLiveData
            FormSection.IMMEDIATE_MEMORY_TWO -> _immediateMemoryTwoLiveData
            FormSection.IMMEDIATE_MEMORY_THREE -> _immediateMemoryThreeLiveData
            FormSection.DELAYED_RECALL -> _immediateMemoryFourLiveData
            else -> throw IllegalArgumentException("Trying to remove from invalid Immediate Memory section")
        }.value?.let { data ->
            (
                data.formState.fields
                    .filterIsInstance<MemoryListState>()
                    .firstOrNull { formField -> formField.id == id } as MemoryListState
                )
                .value
                .let { memoryListData -> memoryListData.mutateRemoveFromCurrentSelection(item) }
                .let {
                    data.mutateFieldValue(
                        id,
                        it
                    ).copy()
                }.let {
                    when (immediateMemorySection) {
                        FormSection.IMMEDIATE_MEMORY_ONE -> _immediateMemoryOneLiveData
                        FormSection.IMMEDIATE_MEMORY_TWO -> _immediateMemoryTwoLiveData
                        FormSection.IMMEDIATE_MEMORY_THREE -> _immediateMemoryThreeLiveData
                        FormSection.DELAYED_RECALL -> _immediateMemoryFourLiveData
                        else -> throw IllegalArgumentException("Trying to remove from invalid Immediate Memory section")
                    }.postValue(
                        it
                    )
                }
        }
    }

    /**
     * Compares the list of the first MemoryListState field in each section, using List equality. A
     * true result means section one's list changed after the later section was built from it.
     */
    private fun isImmediateMemoryFormOneListMutated(
        currentImmediateMemoryFormSectionData: FormSectionData,
        immediateMemoryOne: FormSectionData
    ): Boolean {
        val immediateMemoryOneList =
            (immediateMemoryOne.formState.fields.first() as MemoryListState).value.list
        val immediateMemoryFormState =
            (currentImmediateMemoryFormSectionData.formState.fields.first() as MemoryListState).value.list
        return immediateMemoryFormState != immediateMemoryOneList
    }

    /**
     * Returns null when section one is not loaded. Otherwise it builds a new form state for
     * newFormElement, seeded with section one's whole memory-list data, and marks it with the same
     * true flag that section one uses.
     */
    private fun createMutableLiveImmediateMemoryFormSection(
        immediateMemoryOneLiveData: FormSectionData?,
        newFormElement: FormElement
    ): FormSectionData? {
        return immediateMemoryOneLiveData?.let { data ->
            (data.formState.fields.first() as MemoryListState)
                .let { memoryListState ->
                    createFormStateWithImmediateMemoryOneSelectedList(
                        assessmentTypeId,
                        newFormElement,
                        memoryListState.value
                    )
                }.let {
                    FormSectionData(newFormElement, it, true)
                }
        }
    }

    /**
     * Enforces a single selection: the entry whose id matches becomes selected and all others are
     * cleared. An id that matches nothing clears every selection. It throws if setLinkedInjuryList
     * was never called.
     */
    fun onLinkedInjurySelected(id: String) {
        _linkedInjuryLiveData.apply {
            postValue(
                value?.map { injury ->
                    injury.copy(
                        selected = injury.id == id
                    )
                } ?: throw IllegalArgumentException("Required value was null.")
            )
        }
    }

    /**
     * Serves as the model for the plain section getters. A loaded section is re-posted unchanged,
     * so observers receive it again without a new fetch. Otherwise the definition is fetched once,
     * and a null from the store leaves the LiveData empty.
     */
    fun getSymptomEvaluationForm() = scope.launch {
        _symptomEvaluationLiveData.value?.let {
            _symptomEvaluationLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getSymptomEvaluationForm(assessmentTypeId)?.also { formElement ->
            _symptomEvaluationLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForSymptomEvaluationSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    /**
     * Builds the state with createFormStateForAssessmentSection, which months in reverse,
     * neurological screening and balance setup share.
     */
    fun getOrientationForm() = scope.launch {
        _orientationLiveData.value?.let {
            _orientationLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getOrientationForm(assessmentTypeId)?.also { formElement ->
            _orientationLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForAssessmentSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    /**
     * Is the only memory section built from its own definition. Its true flag is reused for
     * sections two to four through createMutableLiveImmediateMemoryFormSection.
     */
    fun getImmediateMemoryOneForm() = scope.launch {
        _immediateMemoryOneLiveData.value?.let {
            _immediateMemoryOneLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getImmediateMemoryOneForm(assessmentTypeId)?.also { formElement ->
            _immediateMemoryOneLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForImmediateMemorySection(
                        assessmentTypeId,
                        formElement
                    ),
                    true
                )
            )
        }
    }

    /**
     * When already loaded, this posts nothing unless section one's list differs; then it rebuilds
     * the section on its stored element and section one's data. When not loaded, it fetches and
     * posts the result of createMutableLiveImmediateMemoryFormSection, which is null if section
     * one is not loaded.
     */
    fun getImmediateMemoryTwoForm() = scope.launch {
        _immediateMemoryTwoLiveData.value?.let { immediateMemoryTwo ->
            _immediateMemoryOneLiveData.value?.let {
                if (isImmediateMemoryFormOneListMutated(immediateMemoryTwo, it)) {
                    createMutableLiveImmediateMemoryFormSection(_immediateMemoryOneLiveData.value, immediateMemoryTwo.formElement)?.let { formSectionData ->
                        _immediateMemoryTwoLiveData.postValue(formSectionData)
                    }
                }
            }
            return@launch
        }
        concussionFormStore.getImmediateMemoryTwoForm(assessmentTypeId)?.also { formElement ->
            _immediateMemoryTwoLiveData.postValue(
                createMutableLiveImmediateMemoryFormSection(_immediateMemoryOneLiveData.value, formElement)
            )
        }
    }

    /**
     * Follows the same rules as the immediate memory two getter, applied to the third section.
     */
    fun getImmediateMemoryThreeForm() = scope.launch {
        _immediateMemoryThreeLiveData.value?.let { immediateMemoryThreeForm ->
            _immediateMemoryOneLiveData.value?.let {
                if (isImmediateMemoryFormOneListMutated(immediateMemoryThreeForm, it)) {
                    createMutableLiveImmediateMemoryFormSection(_immediateMemoryOneLiveData.value, immediateMemoryThreeForm.formElement)?.let { formSectionData ->
                        _immediateMemoryThreeLiveData.postValue(formSectionData)
                    }
                }
            }
            return@launch
        }
        concussionFormStore.getImmediateMemoryThreeForm(assessmentTypeId)?.also { formElement ->
            _immediateMemoryThreeLiveData.postValue(
                createMutableLiveImmediateMemoryFormSection(_immediateMemoryOneLiveData.value, formElement)
            )
        }
    }

    /**
     * Differs from sections two and three on first load: when section one is not loaded, nothing
     * is posted and delayed recall stays empty.
     */
    fun getImmediateMemoryFourForm() = scope.launch {
        _immediateMemoryFourLiveData.value?.let { immediateMemoryFour ->
            _immediateMemoryOneLiveData.value?.let {
                if (isImmediateMemoryFormOneListMutated(immediateMemoryFour, it)) {
                    createMutableLiveImmediateMemoryFormSection(_immediateMemoryOneLiveData.value, immediateMemoryFour.formElement)?.let { formSectionData ->
                        _immediateMemoryFourLiveData.postValue(formSectionData)
                    }
                }
            }
            return@launch
        }
        concussionFormStore.getImmediateMemoryFourForm(assessmentTypeId)?.also { formElement ->
            _immediateMemoryOneLiveData.value?.let {
                _immediateMemoryFourLiveData.postValue(
                    createMutableLiveImmediateMemoryFormSection(
                        it,
                        formElement
                    )
                )
            }
        }
    }

    /**
     * Builds its state with createFormStateForDigitsBackwards and does not validate it on load.
     * Validation happens when onNext or onBack moves between attempts.
     */
    fun getDigitsBackwardsForm() = scope.launch {
        _digitsBackwardsLiveData.value?.let {
            _digitsBackwardsLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getDigitsBackwardsForm(assessmentTypeId)?.also { formElement ->
            _digitsBackwardsLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForDigitsBackwards(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    fun getMonthsInReverseForm() = scope.launch {
        _monthsInReverseLiveData.value?.let {
            _monthsInReverseLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getMonthsInReverseForm(assessmentTypeId)?.also { formElement ->
            _monthsInReverseLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForAssessmentSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    /**
     * Is validated right after loading, before any answer is given.
     */
    fun getNeurologicalScreeningForm() = scope.launch {
        _neurologicalScreeningLiveData.value?.let {
            _neurologicalScreeningLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getNeurologicalScreeningForm(assessmentTypeId)?.also { formElement ->
            _neurologicalScreeningLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForAssessmentSection(assessmentTypeId, formElement),
                    false
                ).toValidated()
            )
        }
    }

    /**
     * Is also validated on load. Later edits through mutateTandemGaitBooleanField post without
     * validation.
     */
    fun getTandemGaitForm() = scope.launch {
        _tandemGaitLiveData.value?.let {
            _tandemGaitLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getTandemGaitForm(assessmentTypeId)?.also { formElement ->
            _tandemGaitLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForTandemGait(assessmentTypeId, formElement),
                    false
                ).toValidated()
            )
        }
    }

    fun getBalanceTestSetupForm() = scope.launch {
        _balanceTestSetupLiveData.value?.let {
            _balanceTestSetupLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getBalanceTestSetupForm(assessmentTypeId)?.also { formElement ->
            _balanceTestSetupLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForAssessmentSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    /**
     * Builds the three stance sections with createFormStateForBalanceTestSection. The timer and
     * the error counters later edit their BalanceTestState fields by id.
     */
    fun getDoubleLegStanceForm() = scope.launch {
        _doubleLegStanceLiveData.value?.let {
            _doubleLegStanceLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getDoubleLegStanceForm(assessmentTypeId)?.also { formElement ->
            _doubleLegStanceLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForBalanceTestSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    fun getSingleLegStanceForm() = scope.launch {
        _singleLegStanceLiveData.value?.let {
            _singleLegStanceLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getSingleLegStanceForm(assessmentTypeId)?.also { formElement ->
            _singleLegStanceLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForBalanceTestSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    fun getTandemStanceForm() = scope.launch {
        _tandemStanceLiveData.value?.let {
            _tandemStanceLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getTandemStanceForm(assessmentTypeId)?.also { formElement ->
            _tandemStanceLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForBalanceTestSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    /**
     * The form type "baseline" computes results with no comparison and no date. Any other type
     * fetches the athlete's baseline: if one exists, its date and baseline feed the rows; if not,
     * the date becomes "--" and no comparison is made. Rows are always posted, paired with
     * assessmentTypeName.
     */
    fun getResults() = scope.launch {
        val baseline: Pair<String?, List<FormResultsData>> = if (assessmentTypeFormType == "baseline") {
            Pair(null, formResultsHelper.getFormResults(prepareResults(), null))
        } else {
            concussionFormStore.getBaselineResults(athleteId)?.let {
                Pair(it.date, formResultsHelper.getFormResults(prepareResults(), it.baseline))
            } ?: Pair("--", formResultsHelper.getFormResults(prepareResults(), null))
        }

        _resultsLiveData.postValue(Pair(assessmentTypeName, baseline.second))

        // Parses the stored date as a zoned ISO timestamp, shifts it to the device zone and
        // formats it with RESULT_DATE_FORMAT. The "--" marker is posted as is, and an unparsable
        // date throws inside this coroutine.
        baseline.first?.let { rawDate ->
            _baselineDateLiveData.postValue(
                if (rawDate != "--") {
                    ZonedDateTime.parse(rawDate)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern(RESULT_DATE_FORMAT))
                } else {
                    rawDate
                }
            )
        }
    }

    fun getSignOffForm() = scope.launch {
        _signOffLiveData.value?.let {
            _signOffLiveData.postValue(it)
            return@launch
        }
        concussionFormStore.getSignOffForm(assessmentTypeId)?.also { formElement ->
            _signOffLiveData.postValue(
                FormSectionData(
                    formElement,
                    createFormStateForSignOffSection(assessmentTypeId, formElement),
                    false
                )
            )
        }
    }

    /**
     * Uses the parameter, not the constructor's athleteId. It posts only when the store returns a
     * non-null result.
     */
    fun getBaseLineResults(athleteId: Int) = scope.launch {
        concussionFormStore.getBaselineResults(athleteId)?.let {
            _baselineResults.postValue(it)
        }
    }

    /**
     * Is called by the receiver for each tick after onNextImmediateMemoryThree registered this
     * view model. The text is forwarded unchanged.
     */
    override fun onTimeRemainingUpdated(timeRemaining: String) {
        _delayRecallTimerLiveData.postValue(timeRemaining)
    }

    /**
     * Detaches the listener and hides the timer. delayRecallTimerStarted stays true, so the next
     * Next from memory three navigates.
     */
    override fun onTimerFinished() {
        delayedRecallTimerReceiver.listener = null
        _showDelayRecallTimerLiveData.postValue(false)
    }

    /**
     * Reset cancels and clears the timer, marks the stance unfinished and shows the full 20000 ms,
     * which is 20 s. Otherwise a timer is created only when none exists, then start is called and
     * the stance is marked unfinished. The timer object keeps the id and section it was created
     * with until it is reset, removed or finishes.
     */
    fun manageBalanceTestTimer(id: Long, resetState: Boolean, currentFormSection: FormSection) {
        if (resetState) {
            balanceTestTimer?.cancel()
            balanceTestTimer = null
            updateStance(currentFormSection, false)
            updateBalanceTestStateSecondsLeft(id, 20000L, currentFormSection)
        } else {
            if (balanceTestTimer == null) {
                balanceTestTimer = object : CountDownTimer(
                    DELAY_MILLSEC,
                    COUNTDOWN_INTERVAL
                ) {
                    // Passes the remaining time, converted by toTimeLeftInMilliseconds, to
                    // updateBalanceTestStateSecondsLeft. That method truncates to whole seconds.
                    override fun onTick(millisUntilFinished: Long) {
                        updateBalanceTestStateSecondsLeft(
                            id,
                            millisUntilFinished.toTimeLeftInMilliseconds(
                                COUNTDOWN_INTERVAL
                            ),
                            currentFormSection
                        )
                    }

                    // Sets the seconds left to 0 through the default argument and clears the
                    // timer, so the next start builds a fresh one. It then marks this stance
                    // finished and runs BalanceTestTimerOnFinish on viewModelScope, which uses the
                    // main dispatcher rather than scope.
                    override fun onFinish() {
                        updateBalanceTestStateSecondsLeft(id, currentFormSection = currentFormSection)
                        validateBalanceTestStance(FormSection.DOUBLE_LEG_STANCE)
                        balanceTestTimer = null
                        updateStance(currentFormSection, true)
                        viewModelScope.launch {
                            BalanceTestTimerOnFinish(this@AssessmentFormViewModel)()
                        }
                    }
                }
            }
            balanceTestTimer?.start()
            updateStance(currentFormSection, false)
        }
    }

    /**
     * Converts milliseconds to whole seconds by truncation: 20000 gives 20, 19999 gives 19, and
     * the default 0 gives 0. It is a no-op when the section is unloaded and throws when no
     * BalanceTestState has the id. Any section other than the three stances throws.
     */
    private fun updateBalanceTestStateSecondsLeft(
        id: Long,
        millisUntilFinished: Long = 0,
        currentFormSection: FormSection
    ) {
        when (currentFormSection) {
            FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
            FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
            FormSection.TANDEM_STANCE -> _tandemStanceLiveData
            else -> throw IllegalArgumentException("Invalid FormSection")
        }.value?.let { data ->
            (data.formState.fields
                .filterIsInstance<BalanceTestState>()
                .firstOrNull { formField -> formField.id == id } as BalanceTestState)
                .value
                .run {
                    mutateSecondsLeft(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }.let {
                    data.mutateFieldValue(
                        id,
                        it
                    )
                }.let {
                    when (currentFormSection) {
                        FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
                        FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
                        FormSection.TANDEM_STANCE -> _tandemStanceLiveData
                        else -> throw IllegalArgumentException("Invalid FormSection")
                    }.postValue(
                        it
                    )
                }
        }
    }

    /**
     * Raises the error count by one up to a cap. The cap is the config max of the first child of
     * the field element's first child. At the cap nothing is posted: with a max of 10, a count of
     * 3 becomes "4" and a count of 10 stays. A null max throws through !!.
     */
    fun increaseBalanceTestErrorCount(
        currentFormSection: FormSection,
        id: Long
    ) {
        when (currentFormSection) {
            FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
            FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
            FormSection.TANDEM_STANCE -> _tandemStanceLiveData
            else -> throw IllegalArgumentException("Invalid FormSection")
        }.value?.let { data ->
            (data.formState.fields
                .filterIsInstance<BalanceTestState>()
                .firstOrNull { formField -> formField.id == id } as BalanceTestState)
                .let { currentState ->
                    if (currentState.value.numOfErrors.value.toInt() < currentState
                            .element
                            .formElements
                            .first()
                            .formElements
                            .first()
                            .config
                            .max
                            ?.toInt()!!
                    ) {
                        currentState.value.mutateErrorCount(
                            (currentState.value.numOfErrors.value.toInt() + 1).toString()
                        )
                    } else null
                }
                ?.let {
                    data.mutateFieldValue(
                        id,
                        it
                    )
                }?.let {
                    when (currentFormSection) {
                        FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
                        FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
                        FormSection.TANDEM_STANCE -> _tandemStanceLiveData
                        else -> throw IllegalArgumentException("Invalid FormSection")
                    }.postValue(
                        it
                    )
                }
        }
    }

    /**
     * Lowers the error count by one, never below zero. At 0 the chain stops and nothing is posted.
     */
    fun decreaseBalanceTestErrorCount(
        currentFormSection: FormSection,
        id: Long
    ) {
        when (currentFormSection) {
            FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
            FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
            FormSection.TANDEM_STANCE -> _tandemStanceLiveData
            else -> throw IllegalArgumentException("Invalid FormSection")
        }.value?.let { data ->
            (data.formState.fields
                .filterIsInstance<BalanceTestState>()
                .firstOrNull { formField -> formField.id == id } as BalanceTestState)
                .let { currentState ->
                    if (currentState.value.numOfErrors.value.toInt() > 0) {
                        currentState.value.mutateErrorCount(
                            (currentState.value.numOfErrors.value.toInt() - 1).toString()
                        )
                    } else null
                }
                ?.let {
                    data.mutateFieldValue(
                        id,
                        it
                    )
                }?.let {
                    when (currentFormSection) {
                        FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
                        FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
                        FormSection.TANDEM_STANCE -> _tandemStanceLiveData
                        else -> throw IllegalArgumentException("Invalid FormSection")
                    }.postValue(
                        it
                    )
                }
        }
    }

    /**
     * Accepts only the three stance sections and throws for any other.
     */
    fun validateBalanceTestStance(stanceSection: FormSection) {
        when (stanceSection) {
            FormSection.DOUBLE_LEG_STANCE -> _doubleLegStanceLiveData
            FormSection.SINGLE_LEG_STANCE -> _singleLegStanceLiveData
            FormSection.TANDEM_STANCE -> _tandemStanceLiveData
            else -> throw IllegalArgumentException("Invalid stance.")
        }.value?.formState?.toValidated()
    }

    /**
     * Maps a stance section to its flag and rewrites it atomically with update. Any other section
     * throws, so timer calls must pass a stance section.
     */
    private fun updateStance(formSection: FormSection, isTimerFinished: Boolean) {
        when (formSection) {
            FormSection.DOUBLE_LEG_STANCE -> _stanceStateFlow.update { it.copy(isDoubleLegTimerFinished = isTimerFinished) }
            FormSection.SINGLE_LEG_STANCE -> _stanceStateFlow.update { it.copy(isSingleLegTimerFinished = isTimerFinished) }
            FormSection.TANDEM_STANCE -> _stanceStateFlow.update { it.copy(isTandemTimerFinished = isTimerFinished) }
            else -> throw IllegalArgumentException("Invalid stance.")
        }
    }

    /**
     * Stops any countdown and shows the full DELAY_MILLSEC again, which is 20 s. It leaves the
     * stance finished flags unchanged.
     */
    fun removeBalanceTestTimer(id: Long, currentFormSection: FormSection) {
        balanceTestTimer?.cancel()
        balanceTestTimer = null
        updateBalanceTestStateSecondsLeft(id, DELAY_MILLSEC, currentFormSection)
    }

    /**
     * Stores the date string in field id. It is a no-op when sign-off is not loaded.
     */
    fun mutateSignOffDate(id: Long, dateString: String) {
        _signOffLiveData.value?.mutateFieldValue(id, dateString)?.also {
            _signOffLiveData.postValue(it)
        }
    }

    /**
     * Wraps the drawn path and canvas size in CanvasData and encodes it to a base64 bitmap string
     * at once. postSignatures later uploads that stored string. Setting this data is what makes a
     * canvas count as signed in onNext.
     */
    fun mutateSignatureCanvasMetaData(
        id: Long,
        width: Int,
        height: Int,
        path: Path
    ) {
        _signOffLiveData.value?.let { data ->
            CanvasData(
                CanvasData.CanvasMetadata(
                    width,
                    height,
                    path
                )
            ).apply {
                bitmapString = SignatureHelper.createBase64EncodedBitmap(this)
            }.let {
                data.mutateFieldValue(
                    id,
                    it
                )
            }.also {
                _signOffLiveData.postValue(it)
            }
        }
    }

    /**
     * Picks the section being left and saves its form state in a background coroutine. The elvis
     * branch runs only when there is nothing to save: RESULT, or a section whose LiveData is still
     * null. A launched save returns a Job, so it never triggers the log.
     */
    private fun saveForm(formSection: FormSection) {
        when (formSection) {
            FormSection.SYMPTOM_EVALUATION -> {
                symptomEvaluationLiveData
            }
            FormSection.ORIENTATION -> {
                orientationLiveData
            }
            FormSection.MONTHS_IN_REVERSE -> {
                monthsInReverseLiveData
            }
            FormSection.NEUROLOGICAL_SCREENING -> {
                neurologicalScreeningLiveData
            }
            FormSection.TANDEM_GAIT -> {
                tandemGaitLiveData
            }
            FormSection.SIGN_OFF -> {
                _signOffLiveData
            }
            FormSection.IMMEDIATE_MEMORY_ONE -> {
                immediateMemoryOneLiveData
            }
            FormSection.IMMEDIATE_MEMORY_TWO -> {
                immediateMemoryTwoLiveData
            }
            FormSection.IMMEDIATE_MEMORY_THREE -> {
                immediateMemoryThreeLiveData
            }
            FormSection.BALANCE_TEST_SETUP -> {
                balanceTestSetupLiveData
            }
            FormSection.DOUBLE_LEG_STANCE -> {
                doubleLegStanceLiveData
            }
            FormSection.SINGLE_LEG_STANCE -> {
                singleLegStanceLiveData
            }
            FormSection.TANDEM_STANCE -> {
                tandemStanceLiveData
            }
            FormSection.DELAYED_RECALL -> {
                immediateMemoryFourLiveData
            }
            FormSection.DIGITS_BACKWARDS -> {
                digitsBackwardsLiveData
            }
            else -> null
        }?.value?.let { data ->
            scope.launch {
                legacyFormDatabaseController.saveFormState(data.formState)
            }
        } ?: Log.e(TAG, "Could not save form state for $formSection, no data")
    }

    /**
     * Uploads each canvas in order. The signature kind comes from the element's elementID, and an
     * unknown id throws before the try, ending this coroutine. An IOException,
     * NullPointerException or IllegalArgumentException during one upload is logged and drops that
     * canvas. An empty string is sent when no bitmap was stored.
     */
    @Suppress("SwallowedException", "TooGenericExceptionCaught", "ThrowsCount")
    private fun postSignatures(canvasStates: List<CanvasState>) = scope.launch {
        _isSubmissionInProgress.postValue(true)
        val signatureMetaDataList = mutableListOf<PostSignatureMetaData>()

        canvasStates.forEach {
            val signature: Signature = when ((it.element as FormElement).config.elementID) {
                "player_signature" -> Signature.PLAYER
                "examiner_signature" -> Signature.EXAMINER
                else -> throw IllegalStateException("$TAG invalid signature type found")
            }
            try {
                val imageBase64EncodedBitmap = it.value.bitmapString.orEmpty()
                val attachmentId = uploadSignatureUseCase(signature, imageBase64EncodedBitmap)
                    .attachmentId
                    ?: throw IllegalArgumentException("Required value was null.")
                PostSignatureMetaData(it.id, attachmentId)
            } catch (ex: IOException) {
                Log.e(TAG, "postSignatures, could not upload signature for $signature")
                null
            } catch (ex: NullPointerException) {
                Log.e(TAG, "postSignatures, uploaded signature response is malformed for $signature")
                null
            } catch (ex: IllegalArgumentException) {
                Log.e(TAG, "postSignatures, uploaded signature response has no attachment id for $signature")
                null
            }?.let { signatureMetaData ->
                signatureMetaDataList.add(signatureMetaData)
            }
        }

        // Requires every canvas to have uploaded. For example, with 2 signed canvases and 1
        // successful upload, 1 != 2, so failure is reported and the form is not posted.
        if (signatureMetaDataList.size != canvasStates.size) {
            Log.e(TAG, "all signatures could not be uploaded, uploaded ${signatureMetaDataList.size} of ${canvasStates.size}")
            onFormDataSubmissionResult(false)
        } else {
            postFormData(signatureMetaDataList)
        }
    }

    /**
     * Builds the request from the examiner id, all loaded section elements and the first selected
     * injury, or null if none is selected. Each upload id is folded in under its canvas field id;
     * a null list leaves the request unchanged. A request not ready for submission, or an
     * IOException from submitting, reports failure, and success is reported only after the use
     * case returns.
     */
    private fun postFormData(
        postSignatureMetaDataList: List<PostSignatureMetaData>? = null
    ) = scope.launch {
        val postFormRequestMultiPart =
            concussionFormPostHelper.parsePostFormRequest(
                assessmentTypeId,
                athleteId,
                medicalExaminer.id,
                getAllFormElements(),
                linkedInjuryLiveData.value?.firstOrNull { it.selected }
            ).let { multiPart ->
                postSignatureMetaDataList?.fold(multiPart) { acc, data ->
                    acc.putBitmapUploadId(
                        data.componentId,
                        data.uploadId
                    )
                } ?: multiPart
            }

        if (!postFormRequestMultiPart.isReadyForSubmission()) {
            Log.d(TAG, "PostFormData: postFormRequestMultiPart.isReadyForSubmission() is NOT READY")
            onFormDataSubmissionResult(false)
            return@launch
        }

        try {
            Log.d(TAG, "postForm, to update successful submission state")
            submitConcussionFormUseCase(postFormRequestMultiPart.postFormRequest)
        } catch (e: IOException) {
            Log.d(TAG, "postForm, error")
            e.printStackTrace()
            onFormDataSubmissionResult(false)
            return@launch
        }

        onFormDataSubmissionResult(true)
    }

    companion object {

        val TAG: String = javaClass.simpleName

        private val DEFAULT_FORM_SECTION = FormSection.SYMPTOM_EVALUATION

        /**
         * The balance countdown runs for 20 s and ticks every 1 s. The reset path in
         * manageBalanceTestTimer uses the same 20000 as a literal.
         */
        const val DELAY_MILLSEC = 20000L
        const val COUNTDOWN_INTERVAL = 1000L

        /**
         * Formats the date as the full month name, a two-digit day and a four-digit year.
         */
        const val RESULT_DATE_FORMAT = "MMMM dd, yyyy"

        /**
         * Returns a factory that ignores modelClass and always builds this view model through the
         * assisted factory with the given values. The unchecked cast means asking it for another
         * ViewModel type fails where the result is used.
         */
        fun provideFactory(
            assistedFactory: AssessmentFormViewModelFactory,
            athleteId: Int,
            assessmentTypeId: Int,
            assessmentTypeName: String,
            assessmentTypeFormType: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        athleteId,
                        assessmentTypeId,
                        assessmentTypeName,
                        assessmentTypeFormType
                    ) as T
                }
            }
        }
    }
}
