/*
 * Binds the unqualified CoroutineDispatcher of the app-wide Hilt component to Dispatchers.IO, the
 * shared pool for blocking work.
 */
package com.talsatec.network.common.di

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that use cases and stores run their work on.
 */
@Module
@InstallIn(SingletonComponent::class)
@ExcludeFromJacocoGeneratedReport
object CoreModule {
    /**
     * Scoped once, so any class injecting a plain CoroutineDispatcher gets this one.
     */
    @Provides
    @Singleton
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
