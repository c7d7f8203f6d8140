/*
 * Fetches a questionnaire for a template and athlete, and submits the athlete's answers, through
 * QuestionnaireStore. Each call runs inside the inherited networkRequestScope. Results are
 * published with postValue, which is allowed from any thread.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsatec.kiosk_android.base.viewmodel.BaseRpeSubmissionViewModel
import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore
import com.talsatec.views.common.report.interfaze.QuestionnaireContract
import com.talsatec.views.common.report.model.Answer
import com.talsatec.views.common.report.model.Questionnaire
import javax.inject.Inject

class QuestionnaireViewModel @Inject constructor(
    private val questionnaireStore: QuestionnaireStore
) : BaseRpeSubmissionViewModel(), QuestionnaireContract.Presenter {

    private val _liveDataQuestionnaire = MutableLiveData<Questionnaire>()
    val liveDataQuestionnaire: LiveData<Questionnaire> = _liveDataQuestionnaire

    /**
     * Left empty because success is signalled through the LiveData values posted in the methods
     * below.
     */
    override fun onRequestSuccess() {}

    fun submitQuestionnaire(answers: ArrayList<Answer<*, *>>, athleteId: Int) {
        networkRequestScope {
            questionnaireStore.postCompletedQuestionnaire(athleteId, answers)
            // True is posted only after postCompletedQuestionnaire returns without throwing.
            submissionSuccessfulLD.postValue(true)
        }
    }

    fun obtainQuestionnaire(templateID: Int, athleteId: Int) {
        networkRequestScope {
            // Observers of liveDataQuestionnaire get whatever the store returns for this template
            // and athlete.
            _liveDataQuestionnaire.postValue(
                questionnaireStore.getQuestionnaire(templateID, athleteId)
            )
        }
    }

    override fun onDestroy() {
        TODO("Not yet implemented")
    }

}
