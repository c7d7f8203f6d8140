/*
 * Builds picker squads for a form by loading athletes and squads from AthletesStore, reading each
 * athlete's status for this form and event, and grouping athletes by squad with a completed flag.
 * A combined all-players squad is put first when more than one squad remains. The work runs on the
 * injected dispatcher.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.feature.forms.data.local.FormStatusType
import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags
import com.talsatec.feature.forms.usecase.GetFormStatusUseCase
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore
import com.talsatec.kiosk_android.medicalforms.data.SquadItem
import com.talsatec.kiosk_android.medicalforms.extension.toAthleteItem
import com.talsatec.resources.android.R
import com.talsatec.views.common.resources.StringResourcesUtil
import com.talsatec.views.templateui.compose.AthleteItemStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * A single squad is returned as is, with no combined squad added.
 */
private const val SINGLE_SQUAD = 1

class GetSquadsWithFormStatusUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val localFormFeatureFlags: LocalFormFeatureFlags,
    private val getFormStatusUseCase: GetFormStatusUseCase,
    private val athletesStore: AthletesStore,
    private val stringResourcesUtil: StringResourcesUtil
) {

    suspend operator fun invoke(
        formId: Int,
        eventId: String,
        isAthletesFiltered: Boolean = false
    ): List<SquadItem> = withContext(dispatcher) {
        try {
            // The form filter applies only when the feature flag and the caller both allow it;
            // otherwise null asks the store for all athletes.
            val athletesStoreFormId =
                if (localFormFeatureFlags.isAthletesFilteredAllowed && isAthletesFiltered) {
                    formId
                } else {
                    null
                }
            val athletesStoreModel = athletesStore.getAllAthletes(athletesStoreFormId)
            // With no event id there is nothing to look up, so every athlete ends up not
            // completed.
            val formStatus = if (eventId.isEmpty()) {
                emptyMap()
            } else {
                try {
                    getFormStatusUseCase(listOf(formId), athletesStoreModel.athletes.map { it.userId }, eventId)
                } catch (e: IOException) {
                    Timber.e(e, "Error getting form status, an empty list is considered instead")
                    emptyMap()
                }
            }
            val squadsItems = athletesStoreModel.squads.mapNotNull { squad ->
                val athleteItems = athletesStoreModel.athletes.filter { athlete -> squad.id in athlete.squadIds }
                    .map { athlete ->
                        val formStatusItem = formStatus[athlete.userId]?.firstOrNull { it.formId == formId }
                        val athleteItemStatus = AthleteItemStatus.Completed(
                            isCompleted = formStatusItem?.status == FormStatusType.COMPLETE
                        )
                        athlete.toAthleteItem(status = athleteItemStatus)
                    }
                // Squads without athletes are dropped so they never show as empty groups.
                if (athleteItems.isNotEmpty()) SquadItem(name = squad.name, athleteItems = athleteItems) else null
            }
            if (squadsItems.count() > SINGLE_SQUAD) {
                val allPlayersSquad = SquadItem(
                    name = stringResourcesUtil.getString(R.string.label_all_players),
                    athleteItems = squadsItems.flatMap { it.athleteItems }.distinctBy { it.id }
                )
                listOf(allPlayersSquad) + squadsItems
            } else {
                squadsItems
            }
        } catch (e: HttpException) {
            Timber.e(e, "Error when getting squads")
            throw IOException(e)
        }
    }
}
