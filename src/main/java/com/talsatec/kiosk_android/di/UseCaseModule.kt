/*
 * Builds GetDataSourceChoicesUseCase from an injected dispatcher and IFormsStore, the latter
 * resolved through the FormsStore binding in AppStoreModule.
 */
package com.talsatec.kiosk_android.di

import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
object UseCaseModule {

    @Provides
    @Singleton
    fun getDataSourceChoicesUseCase(
        dispatcher: CoroutineDispatcher,
        formsStore: IFormsStore
    ): GetDataSourceChoicesUseCase {
        return GetDataSourceChoicesUseCase(dispatcher, formsStore)
    }
}
