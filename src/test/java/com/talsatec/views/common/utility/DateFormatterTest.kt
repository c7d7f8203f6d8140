/*
 * Checks that DateFormatter turns an ISO date or date-time into the day, the short month and the
 * year. An instant is converted into the default zone, which the test changes and the @After step
 * restores for later tests.
 */
package com.talsatec.views.common.utility

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class DateFormatterTest {
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    @Test
    fun formatsInTheDeviceZoneWithFixedPositions() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

        // 02:00 UTC is still the previous evening in New York.
        val formatted = DateFormatter.getFormattedLocalDate("2023-09-05T02:00:00Z")

        assertEquals("04 Sep 2023", formatted)
        assertEquals("Sep", formatted.subSequence(3, 6))
        assertEquals("2023", formatted.subSequence(7, 11))
        // A date without a time is expected to keep its own day, with no shift into the zone.
        assertEquals("05 Sep 2023", DateFormatter.getFormattedLocalDate("2023-09-05"))
    }
}
