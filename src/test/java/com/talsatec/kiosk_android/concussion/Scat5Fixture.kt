/*
 * Parses the JSON held by a BackendStandIn into Form and BaselineResults with Gson, giving the
 * concussion tests their form sections and baseline.
 */
package com.talsatec.kiosk_android.concussion

import com.google.gson.Gson
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.data.common.model.forms.Form
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.stubs.backend.BackendStandIn
import com.talsatec.stubs.backend.int

/** The seeded SCAT5 forms and baselines of the backend stand-in, parsed into the app's models. */
object Scat5Fixture {
    const val POST_INJURY_FORM_ID = 812
    const val ATHLETE_WITH_BASELINE = 2001

    /**
     * Created on first use and then shared by every call.
     */
    private val standIn by lazy { BackendStandIn() }

    /**
     * Picks the form whose id matches, and first throws if none does. It keys the latest
     * template's elements by element id, which is what FormSection ids are looked up by.
     */
    fun sections(formId: Int = POST_INJURY_FORM_ID): Map<String, FormElement> =
        Gson().fromJson(standIn.forms.first { it.int("id") == formId }, Form::class.java)
            .formTemplate.lastTemplateVersion.formElements!!
            .associateBy { it.config.elementID }

    /**
     * Baselines are keyed by the athlete id written as a string.
     */
    fun baseline(athleteId: Int = ATHLETE_WITH_BASELINE): BaselineResults =
        Gson().fromJson(standIn.baselines.get(athleteId.toString()), BaselineResults::class.java)
}
