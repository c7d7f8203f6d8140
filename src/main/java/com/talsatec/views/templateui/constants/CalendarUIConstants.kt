/*
 * Holds one internal calendar UI constant, set to 1.
 */
package com.talsatec.views.templateui.constants

internal object CalendarUIConstants {
  internal const val CALENDAR_MAX_ADJACENT_MONTHS = 1
}
