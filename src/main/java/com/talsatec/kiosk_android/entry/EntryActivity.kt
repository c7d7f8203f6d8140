/*
 * Entry screen of the kiosk app, which installs the splash screen and then either shows the login
 * fragment or hands off to MainActivity, depending on the state EntryViewModel publishes. A server
 * region returned by either region use case goes to EntryViewModel.updateServerRegion. It comes
 * back as an UpdateServer effect, goes into the server selection view model, and reaches
 * NetworkUrlController through currentServerLiveData. A successful login in LoginViewModel is
 * forwarded to EntryViewModel.onUserLogin. The activity has no direct login-to-home path of its
 * own.
 */
package com.talsatec.kiosk_android.entry

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.talsatec.kiosk_android.main.activity.MainActivity
import com.talsatec.kiosk_android.model.EntryEffect
import com.talsatec.kiosk_android.model.EntryState
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags
import com.talsatec.network.NetworkUrlController
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.network.usecase.GetLegacyServerRegionUseCase
import com.talsatec.network.usecase.GetServerRegionUseCase
import com.talsatec.views.login.ui.LoginFragment
import com.talsatec.views.login.viewmodel.LoginViewModel
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModel
import com.talsatec.views.login.viewmodel.ServerSelectionSharedViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ExcludeFromJacocoGeneratedReport
class EntryActivity : Hilt_EntryActivity() {
    private val entryViewModel: EntryViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var networkUrlController: NetworkUrlController

    @Inject
    lateinit var serverSelectViewModelFactory: ServerSelectionSharedViewModelFactory

    @Inject
    lateinit var getLegacyServerRegionUseCase: GetLegacyServerRegionUseCase

    @Inject
    lateinit var getServerRegionUseCase: GetServerRegionUseCase

    @Inject
    lateinit var kioskLocalFeatureFlags: KioskLocalFeatureFlags

    /**
     * The factory lambda reads injected fields, so this view model must not be touched before
     * injection. Its first use is inside initViewModel, after super.onCreate.
     */
    private val serverSelectViewModel: ServerSelectionSharedViewModel by viewModels {
        ServerSelectionSharedViewModel.provideFactory(
            factory = serverSelectViewModelFactory,
            defaultServer = networkUrlController.networkServer,
            serverList = NetworkUrlController.ServerList.serverNames
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires the splash screen to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(com.talsatec.views.common.R.layout.activity_base)
        // The toolbar becomes the action bar with the up arrow enabled, but it starts hidden. The
        // `!!` fails fast if the layout lacks fragment_toolbar.
        val toolbar: Toolbar = findViewById(com.talsatec.kiosk_android.R.id.fragment_toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            hide()
        }
        initViewModel()
        checkFirebaseDynamicLinks()
    }

    private fun initViewModel() {
        // A Login state replaces the container with a fresh LoginFragment, and a Home state leaves
        // for MainActivity.
        entryViewModel.entryViewLiveData.observe(this) {
            when (it) {
                is EntryState.Login -> {
                    launchFragment(
                        LoginFragment.newInstance(
                            title = getString(com.talsatec.kiosk_android.R.string.app_name),
                            apiResetPasswordURL = networkUrlController.networkURL.apiResetPasswordURL,
                            isDebuggable = false
                        )
                    )
                }

                is EntryState.Home -> {
                    val mainActivityIntent = Intent(this, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                    // MainActivity cannot return here. finish() also ends this instance directly.
                    mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mainActivityIntent)
                    finish()
                }
            }
        }

        // start watching view models
        lifecycleScope.launch {
            // Both collectors are cancelled when the activity drops below STARTED and relaunched
            // when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    loginViewModel.loginStateFlow.collectLatest {
                        // Only the SUCCESSFUL state advances the entry flow, and every other login
                        // state is ignored.
                        if (it.loginState == LoginViewModel.LoginState.SUCCESSFUL) {
                            entryViewModel.onUserLogin()
                        }
                    }
                }

                launch {
                    // An UpdateServer effect forwards its region to the server selection view
                    // model, whose live data feeds the observer below.
                    entryViewModel.entryEffect.collectLatest {
                        when (it) {
                            is EntryEffect.UpdateServer -> {
                                serverSelectViewModel.onServerChanged(serverRegion = it.serverRegion)
                            }
                        }
                    }
                }
            }
        }

        serverSelectViewModel.currentServerLiveData.observe(this) {
            // Skipping equal values avoids re-applying the current server. The `!!` throws if a
            // null server is ever posted.
            if (networkUrlController.networkServer != it) {
                networkUrlController.updateSelectedServer(it!!)
            }
        }
    }

    private fun launchFragment(fragment: Fragment) {
        lifecycleScope.launch {
            // Deferring the transaction until the lifecycle is at least STARTED keeps commit()
            // from running after the state has been saved, which would throw
            // IllegalStateException.
            withStarted {
                supportFragmentManager.beginTransaction().apply {
                    replace(com.talsatec.views.common.R.id.fragmentContainer, fragment)
                    commit()
                }
            }
        }
    }

    /**
     * Check the app links
     */
    private fun checkBranchIoDynamicLinks() {
        // This runs on every onStart, so each return to the foreground queries the region again
        // while the flag is on.
        if (kioskLocalFeatureFlags.isBranchIoEnabled) {
            lifecycleScope.launch {
                val serverRegion = getServerRegionUseCase.invoke(this@EntryActivity)
                // A null region leaves the current server untouched.
                serverRegion?.let { entryViewModel.updateServerRegion(it) }
            }
        }
    }

    /**
     * Check the firebase dynamic links return the server region.
     */
    private fun checkFirebaseDynamicLinks() {
        lifecycleScope.launch {
            // This is called from both onCreate and onNewIntent. A null result changes nothing.
            val serverRegion = getLegacyServerRegionUseCase.invoke(this@EntryActivity)
            serverRegion?.let { entryViewModel.updateServerRegion(serverRegion = it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Check the branchio dynamic link is enable or not
        checkBranchIoDynamicLinks()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return the new intent instead of the launching one before
        // the region use case runs again.
        setIntent(intent)
        checkFirebaseDynamicLinks()
    }
}
