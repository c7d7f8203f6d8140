/*
 * Declares the network bindings of the app-wide Hilt component. Most are @Singleton, but the TSO
 * and Kaltura Retrofit.Builder bindings and the AuthorizationService are unscoped, so their
 * methods run again on each injection. The one Gson from providesGson feeds the converter factory
 * of both Retrofit builders. NetworkUrlController supplies the Apollo client's server URL and is
 * handed to the unauthorized API creator, while the TSO builder reads its base URL from
 * ITsoSharedPrefs each time it is provided. Several providers only return an injected concrete
 * class under its interface type.
 */
package com.talsatec.network.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.adapter.LoginErrorCodeGsonAdapter
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.authenticator.TsoAuthenticator
import com.talsatec.network.branch_io.BranchIoManager
import com.talsatec.network.branch_io.IBranchIoManager
import com.talsatec.network.client.graphql.GraphQlClient
import com.talsatec.network.client.graphql.IGraphQlClient
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.constants.KalturaNetworkConstants
import com.talsatec.network.constants.TsoNetworkConstants
import com.talsatec.network.interceptor.GraphQlInterceptor
import com.talsatec.network.interceptor.TsoInterceptor
import com.talsatec.network.launcher.IOauthLauncher
import com.talsatec.network.launcher.OauthLauncher
import com.talsatec.network.model.LoginErrorCode
import com.talsatec.network.prefs.ITsoSharedPrefs
import com.talsatec.network.provider.UnauthorizedUserApiCreator
import com.talsatec.network.service.AuthorizationServiceProvider
import com.talsatec.network.service.IAuthorizationServiceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import net.openid.appauth.AuthorizationService
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network bindings: the GraphQL client, the TSO and Kaltura Retrofit builders, the unauthorized
 * API provider, SSO services and the Gson that reads login errors.
 */
@Module
@InstallIn(SingletonComponent::class)
@ExcludeFromJacocoGeneratedReport
object NetworkModule {

    /**
     * Reads login error codes with [LoginErrorCodeGsonAdapter], so an unknown code is UNKNOWN.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder()
        .registerTypeAdapter(LoginErrorCode::class.java, LoginErrorCodeGsonAdapter())
        .create()

    /**
     * Built once from the URL controller, session controller and network helper; being a
     * singleton, it is the same creator that getUnauthenticatedUserApiProvider wraps.
     */
    @Provides
    @Singleton
    fun getUnauthorizedUserApiCreator(
        networkUrlController: NetworkUrlController,
        userSessionController: UserSessionController,
        networkHelper: INetworkHelper
    ): UnauthorizedUserApiCreator = UnauthorizedUserApiCreator(networkUrlController, userSessionController, networkHelper)

    /**
     * The API follows the session controller's token, so it carries the token stored before the
     * two-factor step.
     */
    @Provides
    @Singleton
    fun getUnauthenticatedUserApiProvider(
        unauthorizedUserApiCreator: UnauthorizedUserApiCreator
    ): ApiProvider<TalsaTecAPI, String> =
        AsyncApiProvider(unauthorizedUserApiCreator, unauthorizedUserApiCreator.authTokenBoxSubject)

    /**
     * Returns the injected GraphQlInterceptor unchanged as the unqualified Interceptor;
     * providesApolloClient takes the concrete class directly rather than this binding.
     */
    @Provides
    @Singleton
    fun providesGraphQlInterceptor(graphQlInterceptor: GraphQlInterceptor): Interceptor = graphQlInterceptor

    /**
     * The interceptor points each request at the current server's GraphQL address.
     */
    @Provides
    @Singleton
    fun providesApolloClient(
        networkUrlController: NetworkUrlController,
        graphQlInterceptor: GraphQlInterceptor
    ): ApolloClient = ApolloClient.Builder()
        .serverUrl(networkUrlController.networkURL.apiGraphQLURL)
        .okHttpClient(OkHttpClient.Builder().addInterceptor(graphQlInterceptor).build())
        .build()

    /**
     * Callers ask for IGraphQlClient and all share one GraphQlClient.
     */
    @Provides
    @Singleton
    fun providesGraphQlClient(graphQlClient: GraphQlClient): IGraphQlClient = graphQlClient

    /**
     * The name is required because an unqualified Interceptor is already bound above, and two
     * unqualified bindings of one type would fail Dagger's graph check.
     */
    @Provides
    @Singleton
    @Named("tsoInterceptor")
    fun providesTsoInterceptor(tsoInterceptor: TsoInterceptor): Interceptor = tsoInterceptor

    /**
     * Binds TsoAuthenticator as okhttp3.Authenticator; providesTsoRetrofitBuilder also takes the
     * concrete class directly.
     */
    @Provides
    @Singleton
    fun providesTsoAuthenticator(tsoAuthenticator: TsoAuthenticator): Authenticator = tsoAuthenticator

    /**
     * The interceptor moves each request to the TSO address the last session gave, and the
     * authenticator refreshes the TSO token on a 401.
     */
    @Provides
    fun providesTsoRetrofitBuilder(
        gson: Gson,
        tsoSharedPrefs: ITsoSharedPrefs,
        tsoAuthenticator: TsoAuthenticator,
        tsoInterceptor: TsoInterceptor
    ): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(tsoSharedPrefs.baseApiUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(tsoInterceptor)
                .authenticator(tsoAuthenticator)
                .connectTimeout(TsoNetworkConstants.DEFAULT_TSO_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TsoNetworkConstants.DEFAULT_TSO_TIMEOUT, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(gson))

    /**
     * Unscoped, so each injection gets a new builder on the fixed Kaltura base URL with the shared
     * Gson; no client is set, so Retrofit uses a default OkHttpClient without the TSO interceptor,
     * authenticator or timeouts. The qualifier keeps it apart from the unqualified TSO builder.
     */
    @Provides
    @KalturaRetrofitBuilder
    fun providesKalturaRetrofitBuilder(gson: Gson): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(KalturaNetworkConstants.DEFAULT_KALTURA_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))

    /**
     * Makes FirebaseDynamicLinks.getInstance() injectable, fetched once.
     */
    @Provides
    @Singleton
    fun providesFirebaseDynamicLinks(): FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()

    /**
     * Callers inject IBranchIoManager and share one BranchIoManager.
     */
    @Provides
    @Singleton
    fun getBranchIoManager(branchIoManager: BranchIoManager): IBranchIoManager = branchIoManager

    /**
     * One OauthLauncher shared behind IOauthLauncher.
     */
    @Provides
    @Singleton
    fun getOauthLauncher(oauthLauncher: OauthLauncher): IOauthLauncher = oauthLauncher

    /**
     * One AuthorizationServiceProvider behind its interface; getAuthorizationService calls it.
     */
    @Provides
    @Singleton
    fun getAuthorizationServiceProvider(
        authorizationServiceProvider: AuthorizationServiceProvider
    ): IAuthorizationServiceProvider = authorizationServiceProvider

    /**
     * Unscoped, so every injection calls create() again; this module keeps no AuthorizationService
     * of its own.
     */
    @Provides
    fun getAuthorizationService(authorizationServiceProvider: IAuthorizationServiceProvider): AuthorizationService =
        authorizationServiceProvider.create()
}
