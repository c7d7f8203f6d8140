/*
 * Keeps the signed-in staff user in memory as a NullableBox and publishes it through a
 * BehaviorSubject. On construction it loads any stored user from the database on the injected
 * dispatcher. Later, login and setSession store a new user and auth token, while logout deletes
 * both. A NOT_SET box means the user is not yet resolved, whereas a SET box holding null means
 * nobody is signed in. Whenever a user becomes set, the feature flag manager is initialised with
 * it.
 */
package com.talsatec.kiosk_android.login.data

import android.database.sqlite.SQLiteConstraintException
import com.talsatec.data.common.AppDatabaseController
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.LoginResult
import com.talsatec.data.common.model.Session
import com.talsatec.data.common.model.User
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.kiosk_android.util.IntercomManager
import com.talsatec.network.analytics.usecase.LogOutUserAnalyticsUseCase
import com.talsatec.network.analytics.usecase.SignInUserAnalyticsUseCase
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.NullableBox
import com.talsatec.network.featureflag.FeatureFlagManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class UserManager @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    internal val appDatabaseController: AppDatabaseController,
    internal val userSessionController: UserSessionController,
    private val featureFlagManager: FeatureFlagManager,
    internal val signInUserAnalyticsUseCase: SignInUserAnalyticsUseCase,
    private val logOutUserAnalyticsUseCase: LogOutUserAnalyticsUseCase
) : ApiProvider.NullableBoxSubjectProvider<User> {

    private var user: User? = null
    private val scope = CoroutineScope(dispatcher)
    private val mainScope = MainScope()

    /**
     * Stays NOT_SET only until the initial database load or a session resolves it; every later
     * write marks it SET, even with a null user.
     */
    internal var nullableUser: NullableBox<User> = NullableBox(null, NullableBox.State.NOT_SET)
    /**
     * Holds no value until the first emission, then replays the latest box to each new subscriber.
     */
    val userBoxSubject: BehaviorSubject<NullableBox<User>> = BehaviorSubject.create()

    init {
        initUser()
    }

    /**
     * Returns null both before resolution and when resolved with no user; check the box state to
     * tell these apart.
     */
    fun getUser(): User? = when (nullableUser.state) {
        NullableBox.State.NOT_SET -> null
        NullableBox.State.SET -> nullableUser.value
    }

    override fun nullableBoxSubject(): Subject<NullableBox<User>> = userBoxSubject

    @Throws(NullPointerException::class)
    fun requireUser(): User = requireNotNull(getUser())

    // Bridges the rx user subject to a suspend call
    // The subscription ends after the first SET box, on error, or when the caller is cancelled.
    suspend fun userBoxAsync(): NullableBox<User> =
        // Make sure a user is set
        userBoxSubject.filter { it.state == NullableBox.State.SET }.firstOrError().await()

    /**
     * A session without a user returns ERROR_GENERAL before any state is changed.
     */
    suspend fun setSession(session: Session, authToken: String): LoginResult =
        withContext(dispatcher) {
            val user = session.user ?: return@withContext LoginResult.ERROR_GENERAL

            // Set before the database write, so getUser already returns this user if a later step
            // throws.
            nullableUser = NullableBox(user, NullableBox.State.SET)

            // Set up feature flag manager with user session definitions
            initFeatureFlagManager(user)

            // Replace any stored copy of the user
            try {
                appDatabaseController.userDao.insert(user)
            } catch (sqLiteConstraintException: SQLiteConstraintException) {
                // A constraint failure means the row already exists, so it is deleted and inserted
                // again to replace it.
                appDatabaseController.userDao.delete(user)
                appDatabaseController.userDao.insert(user)
            }

            // Update session controller
            userSessionController.storeAuthToken(authToken)

            withContext(Dispatchers.Main) {
                userBoxSubject.onNext(nullableUser)
            }
            signInUserAnalyticsUseCase(user.id.toString())

            return@withContext LoginResult.SUCCESS
        }

    /**
     * The NOT_SET check means a session set before this coroutine runs is not overwritten by the
     * stored user; an empty table yields a SET box with null.
     */
    private fun initUser(): Job = scope.launch {
        if (nullableUser.state == NullableBox.State.NOT_SET) {
            nullableUser = NullableBox(appDatabaseController.userDao.getUser(), NullableBox.State.SET)

            // init feature flag manager No op if user null
            nullableUser.value?.let { initFeatureFlagManager(it) }
            mainScope.launch {
                userBoxSubject.onNext(nullableUser)
            }
        }
    }

    suspend fun login(authToken: String, session: Session): LoginResult =
        withContext(dispatcher) {
            // Athlete sessions are rejected
            if (session.athlete != null) {
                return@withContext LoginResult.ERROR_ATHLETE_CREDENTIALS
            }
            setSession(session, authToken)
        }

    suspend fun logout() = withContext(dispatcher) {
        nullableUser.value?.let { appDatabaseController.userDao.delete(it) }
        // Left SET with null, so userBoxAsync waiters resume with no user instead of waiting; this
        // emission happens on the dispatcher, not the main thread.
        nullableUser = NullableBox(null, NullableBox.State.SET)
        userSessionController.clearAuthToken()
        featureFlagManager.onUserLogout()
        logOutUserAnalyticsUseCase()
        userBoxSubject.onNext(nullableUser)

        // Log out of Intercom
        IntercomManager.logout()
    }

    internal fun initFeatureFlagManager(user: User) = featureFlagManager.initWithUser(
        user.userId, FeatureFlagManager.UserType.Staff,
        user.organisations.map { it.name }, KioskFeatureFlag.ALL_FLAGS
    )

    /**
     * Replaces only the in-memory box; nothing is written to the database, emitted or passed to
     * the feature flag manager.
     */
    fun setUser(user: User?) {
        this.nullableUser = NullableBox(user, NullableBox.State.SET)
    }
}
