/*
 * Fetches calendar events for an inclusive date range on the injected dispatcher, returning an
 * empty list when the TSO availability check is false and mapping store results to CalendarEvent.
 */
package com.talsatec.network.usecase

import com.talsatec.network.extension.toCalendarEvent
import com.talsatec.network.model.CalendarEvent
import com.talsatec.network.store.calendar.ITsoCalendarStore
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class GetTsoCalendarEventsUseCase @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  private val isTsoAvailableUseCase: IsTsoAvailableUseCase,
  private val tsoCalendarStore: ITsoCalendarStore
) {

  @Throws(IOException::class)
  suspend operator fun invoke(startDate: LocalDate, endDate: LocalDate) =
    withContext(dispatcher) {
      try {
        if (!isTsoAvailableUseCase()) return@withContext emptyList<CalendarEvent>()
        val startDateTime = LocalDateTime.of(startDate, LocalTime.MIN) // 00:00
        // LocalTime.MIN and MAX widen the range to cover both whole days, so equal start and end
        // dates still span one full day.
        val endDateTime = LocalDateTime.of(endDate, LocalTime.MAX) // 23:59
        tsoCalendarStore.getEvents(startDateTime, endDateTime).map { it.toCalendarEvent() }
      } catch (e: HttpException) {
        throw IOException("Error when getting today graphql calender events", e)
      }
    }

}
