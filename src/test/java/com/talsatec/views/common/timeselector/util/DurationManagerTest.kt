/*
 * Checks that DurationManager measures from a start time to an end time, wrapping past midnight.
 * It also checks that the result is compared with the maximum hours and formatted with the given
 * hour and minute symbols.
 */
package com.talsatec.views.common.timeselector.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DurationManagerTest {

    @Test
    fun rangeOverMidnightCountsIntoTheNextDayAndIsCheckedAgainstTheMaximum() {
        val manager = DurationManager(8)
        manager.setStartTime(22, 30)
        assertFalse("an unset end time is not a valid range", manager.isValidDuration)
        assertEquals("0h 00m", manager.durationString)

        // 22:30 to 06:15 crosses midnight: 1h 30m up to midnight plus 6h 15m makes 7h 45m, which
        // is within the maximum of 8.
        manager.setEndTime(6, 15)
        assertEquals(Duration(7, 45), manager.duration)
        assertTrue(manager.isValidDuration)

        manager.setEndTime(7, 1)
        assertFalse("8h 31m is over the maximum", manager.isValidDuration)
        // Raising the maximum to 9 hours accepts the same 8h 31m without setting the times again.
        manager.setMaxDuration(9)
        assertTrue(manager.isValidDuration)
    }

    @Test
    fun durationTextUsesTheGivenSymbols() {
        val manager = DurationManager(24, " hrs", " min")
        manager.setStartTime(9, 0)
        manager.setEndTime(10, 5)
        assertEquals("1 hrs 05 min", manager.durationString)
    }
}
