/*
 * Keeps the athlete items whose full name contains the search text, ignoring case, then orders
 * them by lowercased full name or position depending on the sort type.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.views.templateui.compose.AthleteSortType
import com.talsatec.views.templateui.model.AthleteItem
import javax.inject.Inject

class FilterAthletesUseCase @Inject constructor() {
    operator fun invoke(
        athleteItems: List<AthleteItem>,
        searchText: String,
        sortType: AthleteSortType
    ) =
        athleteItems.filter {
            // An empty search text keeps every item, so only the sort applies.
            if (searchText.isNotEmpty()) {
                it.fullName.contains(searchText, ignoreCase = true)
            } else {
                true
            }
        }.sortedBy {
            when (sortType) {
                // Lowercasing makes the order case-insensitive, and sortedBy is stable, so items
                // with equal keys keep their filtered order.
                AthleteSortType.Name -> it.fullName.lowercase()
                AthleteSortType.Position -> it.position.lowercase()
            }
        }
}
