/*
 * Hosts the main kiosk screen once a logged-in user is known. onCreate subscribes to
 * userManager.userBoxSubject, and each SET box that holds a user starts Intercom, builds the
 * navigation drawer, its header and the Compose footer, then shows HomeFragment in mainContainer.
 * MainViewModel drives the rest: its effect flow triggers logout or a session replacement, and
 * onResume asks it for a session refresh every time the screen comes back. The drawer field is
 * shared by setup, the home button and back handling, and the subscription held in disposables is
 * released in onDestroy.
 */
package com.talsatec.kiosk_android.main.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.google.android.material.navigation.NavigationView
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.data.common.model.User
import com.talsatec.kiosk_android.BuildConfig
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.home.ui.fragment.HomeFragment
import com.talsatec.kiosk_android.main.viewmodel.MainEffect
import com.talsatec.kiosk_android.main.viewmodel.MainViewModel
import com.talsatec.kiosk_android.util.IntercomManager
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.common.api.NullableBox
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.common.R as ViewsR
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.common.userDetails.UserDetailsHeaderView
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var drawer: DrawerLayout

    /**
     * Used here only to build the privacy policy link opened from the footer.
     */
    @Inject
    lateinit var networkUrlController: NetworkUrlController

    @Inject
    lateinit var userSessionController: UserSessionController

    /**
     * Holds the user subscription so onDestroy can end it; otherwise callbacks could keep arriving
     * after the activity is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Scoped to this activity's ViewModelStore, so it survives configuration changes and is
     * created on first access in setUpObservers.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_with_drawer)
        setSupportActionBar(findViewById(R.id.fragment_toolbar))
        // Effect collection starts before the user subscription, so no effect is missed;
        // withStarted holds each one until the activity is started.
        setUpObservers()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only a SET box leads to setup; any other state is ignored, and a stream error logs out.
        disposables.add(userManager.userBoxSubject.subscribe({
            if (it.state == NullableBox.State.SET) {
                (it.value as User?)?.let { user ->
                    initViewModel(user)
                    // drawer is lateinit and assigned only here, so the home button and back press
                    // check that it is initialised before using it.
                    setupDrawer()
                    setupNavView()
                    // commitNowAllowingStateLoss applies the swap at once and does not throw if
                    // state was already saved, since the subscription can emit at any time.
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.mainContainer, HomeFragment())
                        commitNowAllowingStateLoss()
                    }
                } ?: this::callUserLogout
            }
        }, {
            // A failing user stream leaves no user to show, so the error is logged and the session
            // is ended.
            Timber.e(it, "Error subscribing to logged in user updates")
            callUserLogout()
        }))
    }

    /**
     * Shows a generic error toast before the shared logout path.
     */
    private fun callUserLogout() {
        Toast.makeText(this, ResourcesR.string.error_something_went_wrong_but_it_wasnt_your_fault, Toast.LENGTH_SHORT).show()
        logoutUser()
    }

    private fun initViewModel(user: User) {
        // The collector lives as long as lifecycleScope. Every true emission starts Intercom, logs
        // this user in and shows the launcher, while false changes nothing. Each call adds another
        // collector.
        lifecycleScope.launch {
            mainViewModel.showIntercomStateFlow.collect { showIntercom ->
                if (showIntercom) {
                    IntercomManager.initIntercom(application)
                    IntercomManager.loginIdentifiedUser(user)
                    IntercomManager.showLauncher()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true even before the drawer exists, so the up button is consumed and never
            // reaches default handling.
            android.R.id.home -> {
                if (::drawer.isInitialized) drawer.openDrawer(GravityCompat.START)
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // An open drawer absorbs the first back press; default back runs only when the drawer is
        // closed or not yet set up.
        if (::drawer.isInitialized && drawer.isOpen()) {
            drawer.close()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupDrawer() {
        drawer = findViewById(R.id.drawerLayout)!!

        // Binds the drawer to the shared toolbar, with app_name as both the open and the close
        // description.
        val toggle = ActionBarDrawerToggle(
                this,
                drawer,
                findViewById(ViewsR.id.toolbar),
                R.string.app_name,
                R.string.app_name)
        drawer.addDrawerListener(toggle)
        // syncState must follow the listener so the indicator matches the drawer's current open or
        // closed state.
        toggle.syncState()
    }

    private fun setupNavView() {
        val user: User = userManager.requireUser()
        val firstName = user.firstName
        val lastName = user.lastName
        // A null username is shown as an empty string.
        val username = user.username ?: ""

        val navigationView: NavigationView = findViewById(R.id.navigationView)!!
        // Header 0 is cast to UserDetailsHeaderView. Name and initials are built from first and
        // last name, e.g. "Jane" and "Doe" give "Jane Doe" and "JD".
        val headerView = navigationView.getHeaderView(0)
        (headerView as UserDetailsHeaderView).setUserDetails(String.format("%s %s", firstName, lastName), username, String.format("%c%c", firstName[0], lastName[0]))

        // The footer is a row of two clickable labels, privacy policy and log out. With weight 1f
        // each they split the width evenly and ellipsize to one line. A support line sits below
        // them.
        findViewById<ComposeView>(R.id.composableFooter)!!.setContent {
            KitmanTheme {
                Column(verticalArrangement = Arrangement.SpaceBetween) {
                    Row {
                        Text(
                                modifier = Modifier
                                        .weight(1f)
                                        .clickable(onClick = this@MainActivity::goToPrivacyPolicy)
                                        .padding(16.dp),
                                text = stringResource(id = R.string.privacy_policy),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                        Text(
                                modifier = Modifier
                                        .weight(1f)
                                        .clickable(onClick = this@MainActivity::showLogoutConfirmationDialog)
                                        .padding(16.dp),
                                text = stringResource(id = R.string.log_out),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                    }
                    Text(
                            modifier = Modifier
                                    .padding(16.dp, 0.dp),
                            text = String.format(stringResource(id = R.string.policy_support_line), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    private fun goToPrivacyPolicy() {
        // Opens the privacy URL from the current network configuration in whichever app handles
        // ACTION_VIEW.
        Intent(Intent.ACTION_VIEW, Uri.parse(networkUrlController.networkURL.getApiPrivacyURL())).let(::startActivity)
    }

    private fun showLogoutConfirmationDialog() {
        // Logout happens only through the positive button; the negative button just dismisses the
        // dialog.
        val builder = AlertDialog.Builder(this)
        val logoutListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            logoutUser()
        }
        val cancelListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }

        builder.apply {
            setTitle(ResourcesR.string.alert_signout_title)
            setMessage(ResourcesR.string.alert_signout_message_athlete)
            setPositiveButton(ResourcesR.string.alert_signout_button_confirm, logoutListener)
            setNegativeButton(ResourcesR.string.alert_signout_button_cancel, cancelListener)
        }.show()
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            // withStarted suspends until the lifecycle is at least STARTED, so an effect that
            // arrives while stopped waits rather than acting on a hidden screen.
            mainViewModel.mainEffectFlow.collect { event ->
                // Effects are handled only once the activity has started
                withStarted {
                    when (event) {
                        MainEffect.Logout -> logoutUser()
                        // When we refresh the session, the user manager is set with the new session
                        is MainEffect.SessionRefresh -> with(event.newSession) {
                            // setSession runs in a new coroutine because the withStarted block
                            // cannot suspend itself.
                            lifecycleScope.launch {
                                userManager.setSession(session, ipAuthToken)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the user subscription so no setup runs on a destroyed activity.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; a refreshed session comes back as a SessionRefresh effect and is
        // stored through setUpObservers.
        mainViewModel.refreshUserSession()
    }

}
