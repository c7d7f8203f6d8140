/*
 * Binds each network store implementation to its interface in the app-wide Hilt component, so
 * injecting classes ask for ILoginStore, IUserStore, IUnauthorizedUserStore or IGraphQlStore.
 */
package com.talsatec.network.di

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.network.store.IUserStore
import com.talsatec.network.store.UserStore
import com.talsatec.network.store.graphql.GraphQlStore
import com.talsatec.network.store.graphql.IGraphQlStore
import com.talsatec.network.store.login.ILoginStore
import com.talsatec.network.store.login.LoginStore
import com.talsatec.network.store.unauthorized.IUnauthorizedUserStore
import com.talsatec.network.store.unauthorized.UnauthorizedUserStore
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Exposes the network stores through their interfaces, one instance each.
 */
@Module
@InstallIn(SingletonComponent::class)
@ExcludeFromJacocoGeneratedReport
abstract class StoreModule {
    /**
     * The scope sits on the binding, so every ILoginStore injection shares one LoginStore whatever
     * scope LoginStore itself declares.
     */
    @Binds
    @Singleton
    abstract fun bindLoginStore(store: LoginStore): ILoginStore

    /**
     * Same for IUserStore: one shared UserStore.
     */
    @Binds
    @Singleton
    abstract fun bindUserStore(store: UserStore): IUserStore

    @Binds
    @Singleton
    abstract fun bindUnauthorizedUserStore(store: UnauthorizedUserStore): IUnauthorizedUserStore

    /**
     * Likewise one shared GraphQlStore.
     */
    @Binds
    @Singleton
    abstract fun bindGraphQlStore(store: GraphQlStore): IGraphQlStore
}
