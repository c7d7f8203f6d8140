/*
 * Submits an athlete's RPE rating for a training session and reports progress through a state
 * flow. A screen may first call setIsAttendedValue (attendance starts as true) and then
 * submitTrainingSessionRpe. That call builds a request body from the answer, the athlete's session
 * and the attendance flag, and passes it to the use case inside viewModelScope. Observers of
 * trainingSessionRpeFlow see None, then Loading, then either Animation followed by Complete after
 * a pause, or Error.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talsatec.kiosk_android.base.viewmodel.BaseRpeSubmissionViewModel
import com.talsatec.kiosk_android.trainingsessions.state.TrainingSessionRpeState
import com.talsatec.kiosk_android.trainingsessions.usecase.SubmitTrainingSessionRpeUseCase
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSession
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSessionAttributes
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSessionAttributesBody
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSessionAttributesUnattended
import com.talsatec.network.api.trainingandgames.model.TrainingSessionBody
import com.talsatec.views.common.report.model.Answer

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class TrainingSessionRpeViewModel @Inject constructor(
    private val submitTrainingSessionRpeUseCase: SubmitTrainingSessionRpeUseCase
) : BaseRpeSubmissionViewModel() {

    private val _trainingSessionRpeFlow: MutableStateFlow<TrainingSessionRpeState> =
        MutableStateFlow(TrainingSessionRpeState.None)

    val trainingSessionRpeFlow: StateFlow<TrainingSessionRpeState> =
        _trainingSessionRpeFlow.asStateFlow()

    /**
     * Attendance flag read when the body is built. It starts as true and changes only through
     * setIsAttendedValue with a non-null Boolean, so the !! read below does not fail.
     */
    private val _isAttended = MutableLiveData(true)

    fun submitTrainingSessionRpe(
        trainingSessionId: Int,
        answer: Answer<Int, Int>?,
        athleteTrainingSession: AthleteTrainingSession
    ) {
        // Loading is set right away, before the coroutine starts, so observers react even before
        // the request begins.
        _trainingSessionRpeFlow.value = TrainingSessionRpeState.Loading
        viewModelScope.launch {
            try {
                val body = createTrainingSessionBody(
                    answer,
                    athleteTrainingSession,
                    _isAttended.value!!
                )
                submitTrainingSessionRpeUseCase(trainingSessionId, body)
                // Observers see Animation for DELAY_IN_MILLIS before Complete is published.
                _trainingSessionRpeFlow.value = TrainingSessionRpeState.Animation
                delay(DELAY_IN_MILLIS)
                _trainingSessionRpeFlow.value = TrainingSessionRpeState.Complete
            } catch (e: IOException) {
                Timber.e("Error submitting training session RPE")
                _trainingSessionRpeFlow.value = TrainingSessionRpeState.Error
            }
        }
    }

    private fun createTrainingSessionBody(
        answer: Answer<Int, Int>?,
        athleteTrainingSession: AthleteTrainingSession,
        isAttended: Boolean = false
    ): TrainingSessionBody {
        // An attended session sends the RPE score (null when no answer was given) and the session
        // duration as minutesElapsed. An unattended session sends only the session id and the
        // athlete id.
        val athleteTrainingSessionAttributes = if (isAttended) {

            AthleteTrainingSessionAttributes(
                athleteTrainingSessionId = athleteTrainingSession.id,
                rpeScore = answer?.value,
                isAttended = true,
                minutesElapsed = athleteTrainingSession.duration,
                athleteId = athleteTrainingSession.athleteId,
            )
        } else {
            AthleteTrainingSessionAttributesUnattended(
                athleteTrainingSessionId = athleteTrainingSession.id,
                athleteId = athleteTrainingSession.athleteId
            )
        }
        return TrainingSessionBody(
            AthleteTrainingSessionAttributesBody(
                athleteTrainingSessionAttributes
            )
        )
    }

    /**
     * The flag is read when the launched coroutine builds the body, so a change takes effect for
     * any submission whose body has not yet been built.
     */
    fun setIsAttendedValue(value: Boolean) {
        _isAttended.value = value
    }
}
