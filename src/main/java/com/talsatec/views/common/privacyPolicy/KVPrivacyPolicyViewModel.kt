/*
 * Drives the privacy policy screen. configureUI posts the localized button, header and disclaimer
 * texts, and acceptPolicy shows progress and hands the policy, organisation and athlete ids to the
 * network controller. The controller reports back through the accept-interface callbacks
 * implemented here. Each callback hides the progress bar, then posts success, unauthorised or the
 * error text. All state reaches the view through LiveData fields, each also exposed by a
 * same-named read-only getter.
 */
package com.talsatec.views.common.privacyPolicy

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsatec.resources.android.R

// This class is the ViewModel for the privacy policy view.
class KVPrivacyPolicyViewModel(
    application: Application,
    private val policyController: KVPrivacyPolicyNetworkController,
    private val orgId: Int,
    private val orgName: String,
    private val policyId: Int,
    private val athleteId: Int,
    private val policyUpdateDate: String
) : AndroidViewModel(application), KVPrivacyPolicyAcceptInterface {

    /**
     * The application context serves both the string lookups and the controller call.
     */
    private val context: Context = getApplication<Application>().applicationContext

    val acceptButtonTitleLD = MutableLiveData<String>()
    fun acceptButtonTitleLD(): LiveData<String> = acceptButtonTitleLD

    val acceptTitleDisclaimerLD = MutableLiveData<String>()
    fun acceptTitleDisclaimerLD(): LiveData<String> = acceptTitleDisclaimerLD

    val policyHeaderTitleLD = MutableLiveData<String>()
    fun policyHeaderTitleLD(): LiveData<String> = policyHeaderTitleLD

    val errorMessageLD = MutableLiveData<String>()
    fun errorMessageLD(): LiveData<String> = errorMessageLD

    val progressBarEnabledLD = MutableLiveData<Boolean>()
    fun showProgressBarLD(): LiveData<Boolean> = progressBarEnabledLD

    val acceptSuccessLD = MutableLiveData<Unit>()
    fun acceptSuccessLD(): LiveData<Unit> = acceptSuccessLD

    val acceptUnAuthLD = MutableLiveData<Unit>()
    fun acceptUnAuthLD(): LiveData<Unit> = acceptUnAuthLD

    val policyDataLD = MutableLiveData<String>()
    fun policyDataLD(): LiveData<String> = policyDataLD

    /**
     * Posts true before the request starts. Each of the three callbacks below posts false to end
     * it.
     */
    fun acceptPolicy() {
        progressBarEnabledLD.postValue(true)
        policyController.acceptPolicy(context, this, policyId, orgId, athleteId)
    }

    fun getDefaultErrorMessage(): String {
        return context.getString(R.string.kitman_views_error_something_wrong)
    }

    fun getSubmitRetryText(): String {
        return context.getString(R.string.kitman_views_retry)
    }

    fun getSubmitErrorTitle(): String {
        return context.getString(R.string.kitman_views_error_generic)
    }

    fun configureUI() {
        acceptButtonTitleLD.postValue(context.getString(R.string.kitman_views_privacy_policy_accept_button_title))

        // The page-title format string receives the organisation name first and the policy update
        // date second.
        val tempPolicyHeaderTitle = String.format(context.getString(R.string.kitman_views_privacy_policy_page_title), orgName, policyUpdateDate)
        policyHeaderTitleLD.postValue(tempPolicyHeaderTitle)

        acceptTitleDisclaimerLD.postValue(context.getString(R.string.kitman_views_privacy_policy_accept_disclaimer))
    }

    override fun onAcceptSuccess() {
        progressBarEnabledLD.postValue(false)
        // postValue delivers on the main thread, so callbacks may arrive from any thread. Posting
        // null to a Unit LiveData still notifies observers, acting as an event signal.
        acceptSuccessLD.postValue(null)
    }

    override fun onUnauthRecieved() {
        progressBarEnabledLD.postValue(false)
        acceptUnAuthLD.postValue(null)
    }

    override fun onAcceptFailure(errorMessage: String?) {
        progressBarEnabledLD.postValue(false)
        // A null errorMessage is posted unchanged, with no fallback applied here.
        errorMessageLD.postValue(errorMessage)
    }
}
