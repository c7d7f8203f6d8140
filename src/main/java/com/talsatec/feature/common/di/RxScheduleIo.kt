/*
 * Qualifier selecting the RxJava IO scheduler provided by CommonModule.
 */
package com.talsatec.feature.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RxScheduleIo
