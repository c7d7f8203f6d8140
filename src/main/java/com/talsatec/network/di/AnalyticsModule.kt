/*
 * Binds four analytics interfaces to their implementations for Dagger, so callers ask for the
 * interface type and receive the concrete class.
 */
package com.talsatec.network.di

import com.talsatec.network.analytics.calendar.CalendarAnalytics
import com.talsatec.network.analytics.calendar.ICalendarAnalytics
import com.talsatec.network.analytics.dev_reviews.DevReviewsAnalytics
import com.talsatec.network.analytics.dev_reviews.IDevReviewsAnalytics
import com.talsatec.network.analytics.login.ILoginAnalytics
import com.talsatec.network.analytics.login.LoginAnalytics
import com.talsatec.network.analytics.messaging.IMessagingAnalytics
import com.talsatec.network.analytics.messaging.MessagingAnalytics
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@ExcludeFromJacocoGeneratedReport
@Module
internal abstract class AnalyticsModule {
    @Binds
    @Singleton
    abstract fun bindCalendarAnalytics(calendarAnalytics: CalendarAnalytics): ICalendarAnalytics

    @Binds
    @Singleton
    abstract fun bindDevReviewsAnalytics(devReviewsAnalytics: DevReviewsAnalytics): IDevReviewsAnalytics

    @Binds
    @Singleton
    abstract fun bindLoginAnalytics(loginAnalytics: LoginAnalytics): ILoginAnalytics

    @Binds
    @Singleton
    abstract fun bindMessagingAnalytics(messagingAnalytics: MessagingAnalytics): IMessagingAnalytics
}
