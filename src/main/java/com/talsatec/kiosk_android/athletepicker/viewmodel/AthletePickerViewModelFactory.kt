/*
 * Dagger generates an implementation of this interface that builds AthletePickerViewModel from
 * these runtime arguments together with its injected AthletesStore.
 */
package com.talsatec.kiosk_android.athletepicker.viewmodel

import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.base.BaseActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AthletePickerViewModelFactory {
    /**
     * Names separate the parameters that share a type, such as the three Int ids, so each argument
     * reaches the constructor parameter with the same name.
     */
    fun create(
        @Assisted("trainingSessionId") trainingSessionId: Int,
        trainingSessionName: String?,
        @Assisted("gameId") gameId: Int,
        @Assisted("formId") formId: Int,
        @Assisted("navigateToActivity") navigateToActivity: BaseActivity.ActivityName,
        @Assisted("game") game: Game?,
        @Assisted("trainingSession") trainingSession: TrainingSession?
    ): AthletePickerViewModel
}
