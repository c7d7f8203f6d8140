/*
 * Fetches the medical examiner list from IMedicalExaminerStore on the injected dispatcher and
 * returns it unchanged; an HttpException is logged and rethrown as IOException.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.feature.forms.data.network.IMedicalExaminerStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GetMedicalExaminersUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val medicalExaminerStore: IMedicalExaminerStore
) {

    suspend operator fun invoke(): List<MedicalExaminer> = withContext(dispatcher) {
        try {
            medicalExaminerStore.getMedicalExaminers()
        } catch (e: HttpException) {
            Timber.e(e, "Error getting medical examiners")
            // Wrapping keeps the HttpException as the cause, so callers only need to catch
            // IOException.
            throw IOException(e)
        }
    }
}
