/*
 * Provides six Retrofit service interfaces, each created from the injected Retrofit.Builder and
 * held as a singleton in its Dagger component.
 */
package com.talsatec.network.di

import com.talsatec.network.api.DevelopmentReviewApi
import com.talsatec.network.api.KalturaApi
import com.talsatec.network.api.TsoCalendarApi
import com.talsatec.network.api.TsoDocumentsApi
import com.talsatec.network.api.TsoUserApi
import com.talsatec.network.api.TsoVideosApi
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@ExcludeFromJacocoGeneratedReport
@Module
internal class ApiModule {
    /**
     * Each provider calls build() on the same builder, so every service gets its own Retrofit
     * instance but shares whatever base URL, client and converters that builder holds; changing
     * the builder changes all six.
     */
    @Provides
    @Singleton
    fun providesTsoCalendarApi(retrofitBuilder: Retrofit.Builder): TsoCalendarApi {
        // @Singleton means create runs once per component, so build() is not repeated on later
        // injections.
        return retrofitBuilder.build().create(TsoCalendarApi::class.java)
    }

    @Provides
    @Singleton
    fun providesTsoUserApi(retrofitBuilder: Retrofit.Builder): TsoUserApi {
        return retrofitBuilder.build().create(TsoUserApi::class.java)
    }

    @Provides
    @Singleton
    fun providesDevelopmentReviewApi(retrofitBuilder: Retrofit.Builder): DevelopmentReviewApi {
        return retrofitBuilder.build().create(DevelopmentReviewApi::class.java)
    }

    @Provides
    @Singleton
    fun providesTsoVideosApi(retrofitBuilder: Retrofit.Builder): TsoVideosApi {
        return retrofitBuilder.build().create(TsoVideosApi::class.java)
    }

    @Provides
    @Singleton
    fun providesTsoDocumentsApi(retrofitBuilder: Retrofit.Builder): TsoDocumentsApi {
        return retrofitBuilder.build().create(TsoDocumentsApi::class.java)
    }

    @Provides
    @Singleton
    fun providesKalturaApi(retrofitBuilder: Retrofit.Builder): KalturaApi {
        return retrofitBuilder.build().create(KalturaApi::class.java)
    }
}
