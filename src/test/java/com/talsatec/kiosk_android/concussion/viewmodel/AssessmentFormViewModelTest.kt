/*
 * Drives AssessmentFormViewModel through a post-injury SCAT5 for the fixture athlete with a
 * baseline. It uses real databases, timer parts and result helper, with form sections read from
 * Scat5Fixture through SeededStore. The view model works on Dispatchers.IO and posts to LiveData
 * on the main looper, so reads go through await, which idles the looper until a value arrives.
 * Timers follow the main looper's clock, moved with idleFor, and one-off effects come through
 * assessmentFormEffect, collected on Dispatchers.Main.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.talsatec.data.common.model.User
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.network.FormsStore
import com.talsatec.feature.forms.data.network.KitmanFormsApi
import com.talsatec.feature.forms.usecase.UploadAttachmentUseCase
import com.talsatec.kiosk_android.concussion.FormResultsHelper
import com.talsatec.kiosk_android.concussion.Scat5Fixture
import com.talsatec.kiosk_android.concussion.data.ConcussionFormPostHelper
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.data.db.LegacyFormDatabaseController
import com.talsatec.kiosk_android.concussion.data.network.IConcussionFormStore
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerHelper
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerReceiver
import com.talsatec.kiosk_android.concussion.feature.delayrecalltimer.DelayedRecallTimerService
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.usecase.SubmitConcussionFormUseCase
import com.talsatec.kiosk_android.concussion.usecase.UploadSignatureUseCase
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.network.api.forms.Signature
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.NullableBox
import io.reactivex.subjects.BehaviorSubject
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssessmentFormViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * The same database instance goes to the view model and to ConcussionFormPostHelper.
     */
    private val database = LegacyFormDatabaseController(app, "assessment-test")
    /**
     * FormsStore gets an API provider that returns null and a user subject that never emits. These
     * tests stop before a form or signature is sent, so the store only has to exist.
     */
    private val formsStore = FormsStore(
        object : ApiProvider<KitmanFormsApi, User> {
            override suspend fun api(): KitmanFormsApi? = null
        },
        FormDatabaseController(app, "forms-test"),
        object : ApiProvider.NullableBoxSubjectProvider<User> {
            override fun nullableBoxSubject() = BehaviorSubject.create<NullableBox<User>>()
        },
    )
    /**
     * The last arguments are the fixture athlete, the post-injury form id, the form's title, a
     * type key and Dispatchers.IO.
     */
    private val viewModel = AssessmentFormViewModel(
        SeededStore(Scat5Fixture.sections()),
        DelayedRecallTimerReceiver(app),
        DelayedRecallTimerHelper(app),
        database,
        FormResultsHelper(app),
        ConcussionFormPostHelper(database, CurrentTimeProvider()),
        UploadSignatureUseCase(Dispatchers.IO, UploadAttachmentUseCase(Dispatchers.IO, formsStore)),
        SubmitConcussionFormUseCase(Dispatchers.IO, formsStore),
        Scat5Fixture.ATHLETE_WITH_BASELINE,
        Scat5Fixture.POST_INJURY_FORM_ID,
        "SCAT5 Post-Injury",
        "post_injury",
        Dispatchers.IO,
    )

    /** Lets the view model's background work finish and its posted values arrive. */
    private fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
        // Runs up to 500 rounds with 10 ms sleeps, about five seconds in all. Idling delivers
        // main-thread posts and the sleep gives IO work time; the first value that passes until is
        // returned.
        repeat(500) {
            looper.idle()
            value?.takeIf(until)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("No value arrived")
    }

    /**
     * A stance section has exactly one field, its balance test; single throws otherwise.
     */
    private fun stance() = viewModel.doubleLegStanceLiveData.await().formState.fields.single() as BalanceTestState

    @Test
    fun balanceErrorsAreCountedWithinTheirLimitAndTheStanceTakesTwentySeconds() {
        viewModel.getDoubleLegStanceForm()
        val id = stance().id
        // Twelve increases stop at the limit of 10.
        repeat(12) {
            viewModel.increaseBalanceTestErrorCount(FormSection.DOUBLE_LEG_STANCE, id)
            looper.idle()
        }
        assertEquals("10", stance().value.numOfErrors.value)
        viewModel.decreaseBalanceTestErrorCount(FormSection.DOUBLE_LEG_STANCE, id)
        looper.idle()
        // One decrease gives 9, read here through data.
        assertEquals("9", stance().data)

        val effects = mutableListOf<AssessmentEffect>()
        // The collector starts before the timer so the ringtone effect is not missed, and it is
        // cancelled at the end.
        val collector = CoroutineScope(Dispatchers.Main).apply { launch { viewModel.assessmentFormEffect.collect { effects += it } } }
        // false starts the timer; true, below, resets it.
        viewModel.manageBalanceTestTimer(id, false, FormSection.DOUBLE_LEG_STANCE)
        looper.idleFor(Duration.ofMillis(1500))
        // The stance counts down from 20 once a second, so 1.5 s in it shows 19 and the section is
        // not yet valid.
        assertEquals(19L, stance().value.secondsLeft)
        assertFalse(viewModel.doubleLegStanceLiveData.value!!.isValid)
        assertFalse(viewModel.stanceStateFlow.value.isDoubleLegTimerFinished)

        looper.idleFor(Duration.ofSeconds(19))
        assertEquals(0L, stance().value.secondsLeft)
        // After 20.5 s in all it reaches 0. The section becomes valid, the finished flag is set
        // and exactly one ringtone effect is sent.
        assertTrue(viewModel.doubleLegStanceLiveData.value!!.isValid)
        assertTrue(viewModel.stanceStateFlow.value.isDoubleLegTimerFinished)
        assertEquals(listOf(AssessmentEffect.PlayDefaultRingtone), effects)

        // A reset puts the full 20 seconds back and the stance is to be timed again.
        viewModel.manageBalanceTestTimer(id, true, FormSection.DOUBLE_LEG_STANCE)
        looper.idle()
        assertEquals(20L, stance().value.secondsLeft)
        assertFalse(viewModel.stanceStateFlow.value.isDoubleLegTimerFinished)
        collector.cancel()
    }

    /**
     * Resets the double-leg timer while it runs, then starts the single-leg one. After 1.5 s the
     * single-leg stance shows 19 while the double-leg stance stays at 20, so the reset timer
     * neither kept running nor drove the new stance.
     */
    @Test
    fun aStanceTimerResetWhileRunningIsNotReusedForTheNextStance() {
        viewModel.getDoubleLegStanceForm()
        val doubleLeg = stance().id
        viewModel.manageBalanceTestTimer(doubleLeg, false, FormSection.DOUBLE_LEG_STANCE)
        looper.idleFor(Duration.ofMillis(1500))
        viewModel.manageBalanceTestTimer(doubleLeg, true, FormSection.DOUBLE_LEG_STANCE)

        viewModel.getSingleLegStanceForm()
        // Rereads the single-leg section each time, since each change posts a new value.
        val singleLeg = { viewModel.singleLegStanceLiveData.await().formState.fields.single() as BalanceTestState }
        viewModel.manageBalanceTestTimer(singleLeg().id, false, FormSection.SINGLE_LEG_STANCE)
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals(19L, singleLeg().value.secondsLeft)
        assertEquals(20L, stance().value.secondsLeft)
    }

    @Test
    fun theLastMemoryTrialStartsTheDelayedRecallWaitBeforeMovingOn() {
        // Waits until the view model has set a navigation event before sections are loaded.
        viewModel.navEventLiveData.await()
        viewModel.getImmediateMemoryOneForm()
        viewModel.immediateMemoryOneLiveData.await()
        viewModel.getImmediateMemoryThreeForm()
        val trial = viewModel.immediateMemoryThreeLiveData.await()
        // The later trials read the words chosen for the first one.
        val words = { data: FormSectionData -> (data.formState.fields.single() as MemoryListState).value.list }
        assertEquals(words(viewModel.immediateMemoryOneLiveData.value!!), words(trial))

        // The first Next on the third trial starts DelayedRecallTimerService and shows the timer
        // instead of navigating.
        viewModel.onNext(FormSection.IMMEDIATE_MEMORY_THREE)
        assertTrue(viewModel.showDelayRecallTimerLiveData.await())
        assertNotEquals(NavAction.NEXT, viewModel.navEventLiveData.value!!.navAction)
        assertEquals(DelayedRecallTimerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The second Next, with the wait running, moves on from the third trial.
        viewModel.onNext(FormSection.IMMEDIATE_MEMORY_THREE)
        assertEquals(FormSection.IMMEDIATE_MEMORY_THREE, viewModel.navEventLiveData.await { it.navAction == NavAction.NEXT }.fromFormSection)

        // When the timer reports it has finished, the timer display is hidden.
        viewModel.onTimerFinished()
        assertFalse(viewModel.showDelayRecallTimerLiveData.await { !it })
    }

    /**
     * Serves every section from the fixture by its FormSection id and returns null for any the
     * fixture lacks. The two post calls throw if reached.
     */
    private class SeededStore(private val sections: Map<String, FormElement>) : IConcussionFormStore {
        private fun section(section: FormSection) = sections[section.id]

        override suspend fun postSignature(signature: Signature, encodedBitmap: String) = error("Not used")
        override suspend fun postForm(postFormRequest: PostFormRequest) = error("Not used")
        override suspend fun getSymptomEvaluationForm(assessmentTypeId: Int) = section(FormSection.SYMPTOM_EVALUATION)
        override suspend fun getOrientationForm(assessmentTypeId: Int) = section(FormSection.ORIENTATION)
        override suspend fun getImmediateMemoryOneForm(assessmentTypeId: Int) = section(FormSection.IMMEDIATE_MEMORY_ONE)
        override suspend fun getImmediateMemoryTwoForm(assessmentTypeId: Int) = section(FormSection.IMMEDIATE_MEMORY_TWO)
        override suspend fun getImmediateMemoryThreeForm(assessmentTypeId: Int) = section(FormSection.IMMEDIATE_MEMORY_THREE)
        override suspend fun getDigitsBackwardsForm(assessmentTypeId: Int) = section(FormSection.DIGITS_BACKWARDS)
        override suspend fun getMonthsInReverseForm(assessmentTypeId: Int) = section(FormSection.MONTHS_IN_REVERSE)
        override suspend fun getNeurologicalScreeningForm(assessmentTypeId: Int) = section(FormSection.NEUROLOGICAL_SCREENING)
        override suspend fun getTandemGaitForm(assessmentTypeId: Int) = section(FormSection.TANDEM_GAIT)
        override suspend fun getBalanceTestSetupForm(assessmentTypeId: Int) = section(FormSection.BALANCE_TEST_SETUP)
        override suspend fun getDoubleLegStanceForm(assessmentTypeId: Int) = section(FormSection.DOUBLE_LEG_STANCE)
        override suspend fun getSingleLegStanceForm(assessmentTypeId: Int) = section(FormSection.SINGLE_LEG_STANCE)
        override suspend fun getTandemStanceForm(assessmentTypeId: Int) = section(FormSection.TANDEM_STANCE)
        /**
         * The fourth memory request is served the delayed recall section.
         */
        override suspend fun getImmediateMemoryFourForm(assessmentTypeId: Int) = section(FormSection.DELAYED_RECALL)
        override suspend fun getSignOffForm(assessmentTypeId: Int) = section(FormSection.SIGN_OFF)
        /**
         * The baseline comes from the fixture for whichever athlete is asked for.
         */
        override suspend fun getBaselineResults(athleteId: Int) = Scat5Fixture.baseline(athleteId)
    }
}
