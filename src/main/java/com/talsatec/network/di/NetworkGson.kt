/*
 * Dagger qualifier distinguishing bindings of one type marked with it.
 */
package com.talsatec.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class NetworkGson
