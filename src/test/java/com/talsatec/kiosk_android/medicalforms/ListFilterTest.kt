/*
 * Runs the two list filters on small lists built with ComposeUtils. Athletes are matched by name
 * and sorted by position, and choices are matched by label.
 */
package com.talsatec.kiosk_android.medicalforms

import com.talsatec.kiosk_android.common.utils.ComposeUtils
import com.talsatec.kiosk_android.medicalforms.usecase.FilterAthletesUseCase
import com.talsatec.kiosk_android.medicalforms.usecase.GetFilteredChoicesUseCase
import com.talsatec.views.templateui.compose.AthleteSortType
import org.junit.Assert.assertEquals
import org.junit.Test

class ListFilterTest {

    @Test
    fun playerListMatchesNameIgnoringCaseAndSortsByPosition() {
        val players = listOf(
            ComposeUtils.createAthleteItem(id = 1, fullName = "Sam Ortiz", position = "winger"),
            ComposeUtils.createAthleteItem(id = 2, fullName = "Ana Samuels", position = "Defender"),
            ComposeUtils.createAthleteItem(id = 3, fullName = "Lee Park", position = "Anchor"),
        )

        // "SAM" matches the first two athletes as case-insensitive substrings of their names, and
        // the third drops out. By position, Defender sorts before winger, giving ids 2 then 1.
        val filtered = FilterAthletesUseCase()(players, "SAM", AthleteSortType.Position)

        assertEquals(listOf(2, 1), filtered.map { it.id })
        assertEquals(listOf(3, 2, 1), FilterAthletesUseCase()(players, "", AthleteSortType.Position).map { it.id })
    }

    @Test
    fun gameListMatchesLabelIgnoringCaseAndEmptyFilterKeepsAll() {
        val games = listOf(
            ComposeUtils.createChoice(label = "Rovers vs Harbour City", value = "1"),
            ComposeUtils.createChoice(label = "Northbridge vs ROVERS", value = "2"),
            ComposeUtils.createChoice(label = "Eastfield vs Harbour City", value = "3"),
        )

        // Matching ignores case, so the uppercase label of the second choice still matches; the
        // third has no match.
        assertEquals(listOf("1", "2"), GetFilteredChoicesUseCase()(games, "rovers").map { it.value })
        // An empty filter returns a list equal to the input, with order kept.
        assertEquals(games, GetFilteredChoicesUseCase()(games, ""))
    }
}
