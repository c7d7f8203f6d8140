/*
 * Checks FilterAthletesUseCase on three athletes whose names and positions mix upper and lower
 * case, so both sorts show whether case is ignored.
 */
package com.talsatec.kiosk_android.medicalforms.usecase

import com.talsatec.views.templateui.compose.AthleteItemStatus
import com.talsatec.views.templateui.compose.AthleteSortType
import com.talsatec.views.templateui.model.AthleteItem
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterAthletesUseCaseTest {
    private fun athlete(id: Int, fullName: String, position: String) =
        AthleteItem(id, id + 100, "", fullName, position, AthleteItemStatus.Completed(isCompleted = false))

    private val athletes = listOf(
        athlete(1, "baker, Sam", "Winger"),
        athlete(2, "Adams, Jo", "goalkeeper"),
        athlete(3, "Carter, Sam", "Defender"),
    )
    private val filter = FilterAthletesUseCase()

    @Test
    fun searchMatchesAnyPartOfTheNameIgnoringCaseAndSortingIgnoresCase() {
        // Case-insensitive name order puts the lowercase name of athlete 1 between athletes 2 and
        // 3; a case-sensitive sort would put it last.
        assertEquals(listOf(2, 1, 3), filter(athletes, "", AthleteSortType.Name).map { it.id })
        // By position the order is Defender, goalkeeper, Winger. A case-sensitive order would give
        // 3, 1, 2.
        assertEquals(listOf(3, 2, 1), filter(athletes, "", AthleteSortType.Position).map { it.id })
        assertEquals(listOf(1, 3), filter(athletes, "SAM", AthleteSortType.Name).map { it.id })
        assertEquals(emptyList<Int>(), filter(athletes, "zed", AthleteSortType.Name).map { it.id })
    }
}
