/*
 * Drives the game RPE submission screen through one StateFlow. submitAthleteGameRpe builds the
 * request body and calls the submit use case in viewModelScope. The state goes from None to
 * Loading, then to Animation and, after a fixed delay, to Complete; if the use case throws
 * IOException, it goes to Error instead.
 */
package com.talsatec.kiosk_android.games.viewmodel

import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseRpeSubmissionViewModel
import com.talsatec.kiosk_android.games.state.AthleteGameRpeState
import com.talsatec.kiosk_android.games.usecase.SubmitAthleteGameRpeUseCase
import com.talsatec.network.api.trainingandgames.model.AthleteGameAttributes
import com.talsatec.network.api.trainingandgames.model.GameRPE
import com.talsatec.network.api.trainingandgames.model.GameRPEBody
import com.talsatec.views.common.report.model.Answer
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AthleteGameRpeViewModel @Inject constructor(
    private val submitAthleteGameRPEUseCase: SubmitAthleteGameRpeUseCase
) : BaseRpeSubmissionViewModel() {

    private val _athleteGameRpeFlow = MutableStateFlow<AthleteGameRpeState>(AthleteGameRpeState.None)
    val athleteGameRpeFlow: StateFlow<AthleteGameRpeState> = _athleteGameRpeFlow.asStateFlow()

    fun submitAthleteGameRpe(id: Int, athleteId: Int, gameId: Int, answer: Answer<Int, Int>?) {
        // Loading is set before the coroutine starts, so observers see it even if the call returns
        // at once.
        _athleteGameRpeFlow.value = AthleteGameRpeState.Loading
        viewModelScope.launch {
            try {
                submitAthleteGameRPEUseCase(
                    gameId,
                    createAthleteGameRpeBody(id, athleteId, answer)
                )
                _athleteGameRpeFlow.value = AthleteGameRpeState.Animation
                // Animation stays visible for DELAY_IN_MILLIS; if viewModelScope is cancelled
                // during the delay, Complete is never set.
                delay(DELAY_IN_MILLIS)
                _athleteGameRpeFlow.value = AthleteGameRpeState.Complete
            } catch (exception: IOException) {
                Timber.e("Error submitting athlete game RPE")
                _athleteGameRpeFlow.value = AthleteGameRpeState.Error
            }
        }
    }

    private fun createAthleteGameRpeBody(
        id: Int,
        athleteId: Int,
        answer: Answer<Int, Int>?
    ): GameRPEBody {
        // A null answer or a null value gives null attributes, and the body is still sent with
        // GameRPE holding null.
        val attributes =
            answer?.value?.let { value -> AthleteGameAttributes(id, value, athleteId) }
        return GameRPEBody(GameRPE(attributes))
    }
}
