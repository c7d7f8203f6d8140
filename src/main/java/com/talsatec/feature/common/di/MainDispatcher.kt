/*
 * Qualifier telling Hilt to inject the main-thread coroutine dispatcher.
 */
package com.talsatec.feature.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
