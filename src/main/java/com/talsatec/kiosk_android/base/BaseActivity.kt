/*
 * Shared base for the app's Hilt-injected activities. It handles the toolbar home button, starts
 * other activities with optional extras, and logs the user out, ending on a fresh EntryActivity
 * task. It also opens the athlete picker with extras chosen by the type of the object passed in,
 * and cross-fades a content view against a progress view. The companion's keys must be used both
 * to write and to read intent extras and bundles, so the two sides match.
 */
package com.talsatec.kiosk_android.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.talsatec.data.common.model.FormTemplate
import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.athletepicker.ui.activity.AthletePickerActivity
import com.talsatec.kiosk_android.entry.EntryActivity
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.network.usecase.LogoutUseCase
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    /**
     * Injected by Hilt before onCreate returns, so it is usable from onCreate onward; logoutUser
     * clears it after the remote logout.
     */
    @Inject
    lateinit var userManager: UserManager

    /**
     * Injected by Hilt; logoutUser invokes it before userManager.logout.
     */
    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * The home (up) button just finishes this activity, returning to whatever is below it in the
     * back stack, and returns true to consume the event. Every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Starts mClass in the current task. The extras are copied into the intent only when a bundle
     * is given.
     */
    fun launchActivity(
        mClass: Class<*>,
        extras: Bundle? = null
    ) {
        val intent = Intent(this, mClass)
        extras?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    /**
     * Same as launchActivity, but the registered launcher starts the intent, so its callback gets
     * the result.
     */
    fun launchActivityForResult(
        mClass: Class<*>,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        extras: Bundle? = null
    ) {
        val intent = Intent(this, mClass)
        extras?.let {
            intent.putExtras(it)
        }
        activityResultLauncher.launch(intent)
    }

    /**
     * Runs on the main dispatcher in three steps: logoutUseCase first, then the local userManager
     * state is cleared, then EntryActivity starts. The Job is returned so a caller can join or
     * cancel it.
     */
    fun logoutUser(): Job =
        CoroutineScope(Dispatchers.Main).launch {
            logoutUseCase.invoke()
            userManager.logout()
            val i = Intent(application.applicationContext, EntryActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the existing task, this one
            // included, so the back button cannot return to logged-in screens.
            i.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }

    /**
     * Picks the extras from the runtime type of activity. For example, a Game with id 42 sends
     * KEY_EXTRA_GAME_ID=42, the Game itself and ActivityName.GAME. A TrainingSession also sends
     * its type's name. A FormTemplate sends only its id. Null or any other type sends only
     * INDIVIDUAL_SESSIONS.
     */
    fun launchAthletePickerActivity(activity: Any? = null) {
        val intent = Intent(this, AthletePickerActivity::class.java)
        when (activity) {
            is TrainingSession -> {
                intent.putExtra(KEY_EXTRA_TRAINING_SESSION_ID, activity.id)
                intent.putExtra(KEY_EXTRA_TRAINING_SESSION_NAME, activity.trainingSessionType.name)
                intent.putExtra(KEY_EXTRA_TRAINING_SESSION, activity)
                intent.putExtra(KEY_NAVIGATE_TO_ACTIVITY, ActivityName.TRAINING_SESSION)
            }
            is Game -> {
                intent.putExtra(KEY_EXTRA_GAME_ID, activity.id)
                intent.putExtra(KEY_EXTRA_GAME, activity)
                intent.putExtra(KEY_NAVIGATE_TO_ACTIVITY, ActivityName.GAME)
            }
            is FormTemplate -> {
                intent.putExtra(KEY_EXTRA_FORM_ID, activity.id)
                intent.putExtra(KEY_NAVIGATE_TO_ACTIVITY, ActivityName.FORM_TEMPLATE)
            }
            else -> {
                intent.putExtra(KEY_NAVIGATE_TO_ACTIVITY, ActivityName.INDIVIDUAL_SESSIONS)
            }
        }

        startActivity(intent)
    }

    /**
     * Values sent under KEY_NAVIGATE_TO_ACTIVITY to tell the picker which flow the chosen athletes
     * feed.
     */
    enum class ActivityName {
        FORM_TEMPLATE,
        GAME,
        TRAINING_SESSION,
        INDIVIDUAL_SESSIONS
    }

    /**
     * Shows the progress UI and hides the given view.
     */
    protected fun showProgress(show: Boolean, viewToHide: View?, progressView: View?) {
        // Duration of both fades, taken from the platform's short animation time in milliseconds.
        val shortAnimTime =
            resources.getInteger(android.R.integer.config_shortAnimTime)
        // Each view is optional, and a null one is skipped. show=true fades viewToHide to alpha 0
        // and hides it as GONE, while progressView becomes VISIBLE at alpha 1. show=false does the
        // reverse.
        if (viewToHide != null) {
            // Visibility is set at once, before the fade starts, so layout changes right away
            // instead of waiting for the animation.
            viewToHide.visibility = if (show) View.GONE else View.VISIBLE
            viewToHide.animate().setDuration(shortAnimTime.toLong()).alpha(
                (if (show) 0 else 1).toFloat()
            )
                .setListener(object : AnimatorListenerAdapter() {
                    // Sets the same visibility again when the fade ends, so the view is left in
                    // its final state.
                    override fun onAnimationEnd(animation: Animator) {
                        viewToHide.visibility = if (show) View.GONE else View.VISIBLE
                    }
                })
        }
        if (progressView != null) {
            // Mirror of the viewToHide branch with the visibility and alpha inverted.
            progressView.visibility = if (show) View.VISIBLE else View.GONE
            progressView.animate().setDuration(shortAnimTime.toLong()).alpha((if (show) 1 else 0).toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        progressView.visibility = if (show) View.VISIBLE else View.GONE
                    }
                })
        }
    }

    /**
     * Cancel callback on activity destruction
     */
    open fun cancelCallback(activity: Activity?): Boolean {
        // True when the activity is null, finishing or destroyed. Callers can use it to drop a
        // late async result instead of touching a dead activity. It is open, so subclasses may
        // widen the check.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Keys for intent extras and bundles; the sender and the receiver must both use these
     * constants.
     */
    companion object {

        const val EMPTY_STATE_MSG_GAMES = "There are no outstanding games"
        const val KEY_EXTRA_TYPE: String = "KEY_EXTRA_TYPE"
        const val KEY_EXTRA_GAME_ID: String = "KEY_EXTRA_GAME_ID"
        const val KEY_EXTRA_TRAINING_SESSION_ID: String = "KEY_EXTRA_TRAINING_SESSION_ID"
        const val KEY_EXTRA_TRAINING_SESSION_NAME: String = "KEY_EXTRA_TRAINING_SESSION_NAME"
        const val KEY_EXTRA_GAME_LIST_ARGS: String = "KEY_EXTRA_GAME_LIST_ARGS"
        const val KEY_EXTRA_PLAYER_ID: String = "KEY_EXTRA_PLAYER_ID"
        const val KEY_EXTRA_PLAYER_AVATAR_URL: String = "KEY_EXTRA_PLAYER_AVATAR_URL"
        const val KEY_EXTRA_PLAYER_LIST_ARGS: String = "KEY_EXTRA_PLAYER_LIST_ARGS"
        const val KEY_EXTRA_ATHLETE_GAME: String = "KEY_EXTRA_ATHLETE_GAME"
        const val KEY_EXTRA_ATHLETE_TRAINING_SESSION: String = "KEY_EXTRA_ATHLETE_TRAINING_SESSION"
        const val KEY_EXTRA_ATHLETE_CONCUSSION: String = "KEY_EXTRA_ATHLETE_CONCUSSION"
        const val KEY_EXTRA_ATHLETE_COUNT: String = "KEY_EXTRA_ATHLETE_COUNT"
        const val KEY_EXTRA_LINKED_INJURY_REQUIRED: String = "KEY_EXTRA_LINKED_INJURY_REQUIRED"
        const val KEY_EXTRA_LINKED_INJURY_LIST: String = "KEY_EXTRA_LINKED_INJURY_LIST"
        const val KEY_EXTRA_SQUAD_LIST: String = "KEY_EXTRA_SQUAD_LIST"
        const val KEY_EXTRA_ASSESSMENT_TYPE_NAME: String = "KEY_EXTRA_ASSESSMENT_TYPE_NAME"
        const val KEY_EXTRA_ASSESSMENT_TYPE_ID: String = "KEY_EXTRA_ASSESSMENT_TYPE_ID"
        const val KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST: String = "KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST"
        const val KEY_EXTRA_ATHLETE: String = "KEY_EXTRA_ATHLETE"
        /**
         * The stored string is KEY_EXTRA_ASSESSMENT_TYPE_KEY, not the constant's own name, so read
         * and write it only through this constant.
         */
        const val KEY_EXTRA_ASSESSMENT_TYPE_FORM_TYPE: String = "KEY_EXTRA_ASSESSMENT_TYPE_KEY"
        const val KEY_EXTRA_SQUAD_ID: String = "KEY_EXTRA_SQUAD_ID"
        const val KEY_EXTRA_FORM_SECTION_DATA_LIST: String = "KEY_EXTRA_FORM_SECTION_DATA_LIST"
        /**
         * The stored string is KEY_FORM_ID, so any reader matching by raw string must use that
         * value.
         */
        const val KEY_EXTRA_FORM_ID: String = "KEY_FORM_ID"
        const val KEY_EXTRA_GAME: String = "KEY_EXTRA_GAME"
        const val KEY_EXTRA_TRAINING_SESSION: String = "KEY_EXTRA_TRAINING_SESSION"
        const val KEY_EXTRA_PLAYER_FULL_NAME: String = "KEY_EXTRA_PLAYER_FULL_NAME"
        const val KEY_EXTRA_BASELINE_DATE: String = "KEY_EXTRA_BASELINE_DATE"
        const val KEY_EXTRA_SUCCESSFUL_SUBMISSION: String = "KEY_EXTRA_SUCCESSFUL_SUBMISSION"
        const val KEY_EXTRA_PLAYER_POSITION: String = "KEY_EXTRA_PLAYER_POSITION"
        const val KEY_EXTRA_IS_FLOW_CONCUSSION: String = "KEY_EXTRA_IS_FLOW_CONCUSSION"
        const val KEY_EXTRA_BALANCE_TEST_SECTION: String = "KEY_EXTRA_BALANCE_TEST_SECTION"
        const val KEY_EXTRA_IMMEDIATE_MEMORY_SECTION: String = "KEY_EXTRA_IMMEDIATE_MEMORY_SECTION"
        const val KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG: String = "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG"
        const val KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_ARGS: String = "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_ARGS"
        const val KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_RESULT: String = "KEY_EXTRA_PLAYER_CONFIRMATION_DIALOG_RESULT"
        const val KEY_EXTRA_MEDICAL_EXAMINER = "KEY_EXTRA_MEDICAL_EXAMINER"

        /** common keys **/
        const val KEY_PREPOPULATE_ELEMENT_TAG = "KEY_PREPOPULATE_ELEMENT_TAG"
        const val KEY_EVENT_VALUE = "KEY_EVENT_VALUE"
        const val KEY_EVENT_LABEL = "KEY_EVENT_LABEL"

        /** picker keys **/
        const val KEY_ATHLETES_FILTERED = "KEY_ATHLETES_FILTERED"
        const val KEY_DATA_SOURCE = "KEY_DATA_SOURCE"

        /** navigation keys **/
        const val KEY_NAVIGATE_TO_ACTIVITY: String = "KEY_NAVIGATE_TO_ACTIVITY"
    }
}
