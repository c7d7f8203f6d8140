/*
 * Dagger qualifier annotation; BINARY retention keeps it in class files for annotation processing.
 */
package com.talsatec.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class KalturaRetrofitBuilder
