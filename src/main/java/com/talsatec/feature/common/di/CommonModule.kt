/*
 * Hilt module installed in the singleton component that supplies coroutine dispatchers, an RxJava
 * IO scheduler and the user box subject provider, each created once per application.
 */
package com.talsatec.feature.common.di

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.feature.common.user.IUserBoxSubjectProvider
import com.talsatec.feature.common.user.OrgSquadManager
import com.talsatec.feature.common.user.UserBoxSubjectProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
@ExcludeFromJacocoGeneratedReport
object CommonModule {

    @Provides
    @Singleton
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * It has no qualifier, so it is what gets injected for a plain CoroutineDispatcher; IO and
     * Main requests must use their qualifiers.
     */
    @Provides
    @Singleton
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Singleton
    @RxScheduleIo
    fun providesRxSchedulersIo(): Scheduler = Schedulers.io()

    /**
     * Builds UserBoxSubjectProvider around the injected OrgSquadManager and exposes it only as
     * IUserBoxSubjectProvider.
     */
    @Provides
    @Singleton
    fun provideUserBoxProvider(
        orgSquadManager: OrgSquadManager
    ): IUserBoxSubjectProvider = UserBoxSubjectProvider(orgSquadManager)
}
