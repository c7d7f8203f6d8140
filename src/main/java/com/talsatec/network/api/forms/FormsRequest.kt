/*
 * Uploads signature images and posts, or reads, concussion-form data for an organisation,
 * including assessment types, a single form and an athlete's baseline results. The suspend methods
 * await the Retrofit call directly and return the raw body as a String. They return null when the
 * status is unsuccessful, the body is absent or anything throws, so callers cannot tell those
 * cases apart. getAssessmentTypes instead enqueues on the base scope and reports through
 * BaseRequest's handlers under a tag.
 */
package com.talsatec.network.api.forms

import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.base.BaseRequest
import com.talsatec.network.api.base.BaseRequestListener
import com.talsatec.network.api.forms.model.PostFormRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FormsRequest(private val talsaTecAPI: TalsaTecAPI, baseRequestListener: BaseRequestListener?) :
    BaseRequest(talsaTecAPI, baseRequestListener) {

    suspend fun postSignature(orgId: Int, signature: Signature, encodedBitmap: String) = try {
        // The encoded string is sent as its UTF-8 bytes, labelled image/jpeg. Nothing is decoded
        // here.
        val requestBody = encodedBitmap.toRequestBody(
            "image/jpeg".toMediaTypeOrNull()
        )
        // The Signature value only picks the uploaded file name. The form-data field name is
        // always attachment.
        val signatureName = when (signature) {
            Signature.PLAYER -> "player_signature.jpeg"
            Signature.EXAMINER -> "examiner_signature.jpeg"
        }
        val part = MultipartBody.Part.createFormData("attachment", signatureName, requestBody)
        val response = talsaTecAPI.postAttachment(orgId, part)
        if (response.isSuccessful) {
            response.body()?.string()
        } else {
            null
        }
    } catch (throwable: Throwable) {
        // Catching Throwable makes any network or conversion error return the same null as an
        // unsuccessful status.
        null
    }

    suspend fun postForm(orgId: Int, postFormRequest: PostFormRequest) = try {
        val response = talsaTecAPI.postConcussionForm(orgId, postFormRequest)
        if (response.isSuccessful) {
            response.body()?.string()
        } else {
            null
        }
    } catch (e: Throwable) {
        null
    }

    /**
     * The tag defaults to TAG_GET_ASSESSMENT_TYPES but can be overridden, so different callers can
     * tell their responses apart in the shared handlers.
     */
    fun getAssessmentTypes(
        organisationId: Int,
        category: String? = null,
        group: String? = null,
        tag: String = "TAG_GET_ASSESSMENT_TYPES"
    ) = scope.launch(Dispatchers.IO) {
        talsaTecAPI.getAssessmentTypes(organisationId, category, group).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                handleRequestResponse(response, tag)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleRequestError(t, tag)
            }
        })
    }

    suspend fun getFormById(orgId: Int, formId: Int) = try {
        val response = talsaTecAPI.getFormById(orgId, formId)
        if (response.isSuccessful) {
            response.body()?.string()
        } else {
            null
        }
    } catch (e: Throwable) {
        null
    }

    suspend fun getBaselineResults(orgId: Int, athleteId: Int) = try {
        val response = talsaTecAPI.getBaselineResults(orgId, athleteId)
        if (response.isSuccessful) {
            response.body()?.string()
        } else {
            null
        }
    } catch (throwable: Throwable) {
        null
    }
}
