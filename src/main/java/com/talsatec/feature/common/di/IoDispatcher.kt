/*
 * Qualifier telling Hilt to inject the IO coroutine dispatcher.
 */
package com.talsatec.feature.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
