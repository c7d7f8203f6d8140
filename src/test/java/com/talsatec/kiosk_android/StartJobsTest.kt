/*
 * Runs each sign-in and shell journey end to end through KioskHost. The calls launch, signIn, tap,
 * browse, follow and resume return the activity that ends up in front, type fills a field picked
 * by its label, and screenText lists the visible text. Each test chains these calls, passing the
 * returned activity into the next step, so the steps run in the order a person would take them.
 * KioskHost.outside collects the intents the app sends out of itself, such as the SSO page and the
 * privacy link. KioskHost.backend holds the accounts, tokens and two-factor codes the app talks
 * to.
 */
package com.talsatec.kiosk_android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.talsatec.kiosk_android.KioskHost.backend
import com.talsatec.kiosk_android.KioskHost.idleUntil
import com.talsatec.kiosk_android.KioskHost.launch
import com.talsatec.kiosk_android.KioskHost.screenText
import com.talsatec.kiosk_android.KioskHost.signIn
import com.talsatec.kiosk_android.KioskHost.tap
import com.talsatec.kiosk_android.KioskHost.type
import com.launchdarkly.sdk.android.LDClient
import com.talsatec.kiosk_android.entry.EntryActivity
import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.kiosk_android.games.ui.activity.GamesActivity
import com.talsatec.kiosk_android.legacy.forms.ui.activity.LegacyFormsActivity
import com.talsatec.kiosk_android.main.activity.MainActivity
import com.talsatec.kiosk_android.medicalforms.ui.activity.MedicalExaminerActivity
import com.talsatec.kiosk_android.athletepicker.ui.activity.AthletePickerActivity
import com.talsatec.kiosk_android.trainingsessions.ui.activity.TrainingSessionsActivity
import com.talsatec.views.login.ui.TwoFactorCodeActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Start, server choice, login, main shell, logout and home jobs, each from the app's start (EntryActivity) through its DI graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class StartJobsTest {

    @Test
    fun passwordLoginRefusesAWrongPasswordThenReachesHomeAndTheNextStartGoesStraightHome() {
        // With a wrong password, signIn leaves the login screen in front, so the same activity is
        // reused for the second attempt below.
        val refused = signIn("coach.harper", "not-the-password")
        assertTrue(screenText(refused).contains("Username or password incorrect"))

        // Only the password is typed again; the username from the first attempt is still in its
        // field when Sign in is tapped.
        type(refused, "Password", "Rovers-Kiosk-24")
        val home = tap(refused, "Sign in")
        assertTrue(home is MainActivity)
        assertTrue(screenText(home).containsAll(listOf("Training Sessions", "Games", "Medical Forms", "Concussion Assessment")))

        // A fresh launch with no sign-in lands on home, which shows the session was kept across
        // starts.
        assertTrue(launch() is MainActivity)
    }

    @Test
    fun ssoLoginWithTheOrganisationIdGoesThroughTheBrowserAndReachesHomeAsItsUser() {
        val login = tap(launch(), "Sign in with SSO")
        type(login, "Organisation ID", "101")
        tap(login, "Next")
        // Tapping Next sent the organisation's sign-in page out of the app. outside.last() is that
        // intent, and browse completes it as the browser would and returns the activity the app
        // lands on.
        val home = KioskHost.browse(KioskHost.outside.last())
        assertTrue(home is MainActivity)
        // Header child 1 is the full name; the shell test below shows the header's order as
        // initials, name, username.
        val header = home.findViewById<NavigationView>(R.id.navigationView)!!.getHeaderView(0) as ViewGroup
        assertEquals("Sofia Bergmann", (header.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun ssoRefusedAtTheSignInPageKeepsTheLoginScreenWithAnError() {
        val login = tap(launch(), "Sign in with SSO")
        type(login, "Organisation ID", "101")
        tap(login, "Next")
        // At the sign-in page the person signs in as someone the organisation does not have.
        val page = KioskHost.outside.last()
        // The page intent is copied and only a login_hint query parameter is added, so the rest of
        // the URI the app sent stays as it was.
        val back = KioskHost.browse(Intent(page).setData(page.data!!.buildUpon().appendQueryParameter("login_hint", "guest@elsewhere.test").build()))
        // The error appears only after the returned sign-in is handled in the background, so the
        // test waits for it before asserting.
        idleUntil { "Something went wrong. Please try again." in screenText(back) }
        assertTrue(back is EntryActivity && "Something went wrong. Please try again." in screenText(back))
    }

    @Test
    fun serverIsChosenFromTheLoginScreenOrByTheRegionOfTheLinkThatOpensTheApp() {
        val chooser = tap(launch(), "Change")
        tap(chooser, "u7s8")
        // Done closes the chooser, and the login screen then names the chosen server.
        assertTrue(screenText(tap(chooser, "Done")).contains("Server: u7s8"))

        // This is an explicit intent to EntryActivity with a VIEW action and a region query
        // parameter. open delivers it the way a tapped link would, and the region picks the
        // server.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://kiosk.test/open?region=n1f2"), KioskHost.context, EntryActivity::class.java)
        assertTrue(screenText(KioskHost.open(link)).contains("Server: n1f2"))
    }

    @Test
    fun twoFactorLoginReachesHomeWithTheAuthenticatorCode() {
        val mfa = signIn("dr.okafor", "Pitchside#Care9")
        assertTrue(mfa is TwoFactorCodeActivity)
        // backend.twoFactorCode gives the code the account's authenticator would show now, so the
        // test needs no fixed code.
        type(mfa, "Authenticator app", backend.twoFactorCode("dr.okafor"))
        val home = tap(mfa, "Verify")
        assertTrue(home is MainActivity)
        // Home shows the sections her permissions name: medical forms and concussion, no RPE or questionnaires.
        val cards = listOf("Training Sessions", "Form Selection", "Medical Forms", "Concussion Assessment")
        // cards.drop(2) is Medical Forms then Concussion Assessment. Filtering the screen text
        // keeps screen order, so this checks that both cards appear in that order and that the
        // first two cards are absent.
        assertEquals(cards.drop(2), screenText(home).filter { it in cards })
    }

    @Test
    fun twoFactorLoginReachesHomeWithARecoveryCode() {
        // Tapping the recovery-code link changes the code screen in place, and the same activity
        // then takes the recovery code.
        val mfa = tap(signIn("dr.okafor", "Pitchside#Care9"), "Use a recovery code")
        type(mfa, "", "X9RD-3LWT")
        assertTrue(tap(mfa, "Verify") is MainActivity)
    }

    @Test
    fun mainShellShowsTheUserTheVersionAndThePrivacyPolicyAndLogsOutToLogin() {
        val home = signIn("coach.harper", "Rovers-Kiosk-24")
        val header = home.findViewById<NavigationView>(R.id.navigationView)!!.getHeaderView(0) as ViewGroup
        // Every header child is cast to TextView, so the header must hold exactly these three text
        // views: initials, full name and username.
        val headerText = (0 until header.childCount).map { (header.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("DH", "Dana Harper", "coach.harper"), headerText)
        assertTrue(screenText(home).any { it.startsWith("Version ") })

        tap(home, "Privacy policy")
        // The privacy policy leaves the app as a VIEW intent, which is recorded in outside.
        assertEquals(Intent.ACTION_VIEW, KioskHost.outside.last().action)

        tap(home, "Log out")
        // Log out first asks for confirmation; pressing the dialog's positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // follow returns the activity that home started after the logout.
        val login = KioskHost.follow(home)
        assertTrue(login is EntryActivity && screenText(login).contains("Sign in with username"))
        // The session's DELETE is sent without waiting, beside the local logout (LogoutUseCase), so only the app's
        // side is checked: the next start asks for a login again.
        assertTrue(screenText(launch()).contains("Sign in with username"))
    }

    @Test
    fun aSessionRevokedWhileAwayLogsOutOnReturn() {
        val home = signIn("coach.harper", "Rovers-Kiosk-24")
        // Emptying the backend's tokens invalidates the session on the server while the app still
        // holds it. Resuming home makes the app return to EntryActivity.
        backend.tokens.clear()
        assertTrue(KioskHost.resume(home) is EntryActivity)
    }

    @Test
    fun homeCardsOpenTheirFeatures() {
        val home = signIn("coach.harper", "Rovers-Kiosk-24")
        // Each card is tapped from the same home activity. The card name is the assertion message,
        // so a failure names the card. Both medical cards open MedicalExaminerActivity.
        mapOf(
            "Training Sessions" to TrainingSessionsActivity::class.java,
            "Games" to GamesActivity::class.java,
            "Individual Sessions" to AthletePickerActivity::class.java,
            "Form Selection" to LegacyFormsActivity::class.java,
            "Medical Forms" to MedicalExaminerActivity::class.java,
            "Concussion Assessment" to MedicalExaminerActivity::class.java,
        ).forEach { (card, screen) -> assertEquals(card, screen, tap(home, card).javaClass) }
    }

    @Test
    fun theUsersFlagsShowIntercomInTheShellAndTheNbaAnkleFormOnHome() {
        val flags = listOf(KioskFeatureFlag.KIOSK_INTERCOM, KioskFeatureFlag.KIOSK_NBA_ANKLE_FORM)
        // Flags are set on LDClient for the whole process, so the finally block sets them back to
        // null for later tests.
        flags.forEach { LDClient.setFlag(it.flag, true) }
        try {
            val home = signIn("coach.harper", "Rovers-Kiosk-24")
            // With the ankle-form flag on, its card replaces Medical Forms on home.
            assertTrue("NBA Ankle Form" in screenText(home) && "Medical Forms" !in screenText(home))
            // What Intercom's SDK was told: the user it knows and its launcher shown.
            val state = listOf("loggedInUser", "launcherVisibility").map { name ->
                Intercom::class.java.getDeclaredField(name).apply { isAccessible = true }.get(Intercom.client())
            }
            // Reflection reads private fields of Intercom's client. The registration's user id is
            // the signed-in user's id, 1, and the launcher is visible.
            assertEquals(listOf("1", Intercom.Visibility.VISIBLE), listOf((state[0] as Registration).userId, state[1]))
        } finally {
            flags.forEach { LDClient.setFlag(it.flag, null) }
        }
    }
}
