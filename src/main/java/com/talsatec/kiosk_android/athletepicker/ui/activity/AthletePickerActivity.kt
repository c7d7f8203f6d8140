/*
 * Hosts the athlete picker by reading the training session, form, game and navigation target from
 * the launching intent and passing them all into a new AthletePickerFragment placed in the base
 * layout's container. Each extra is read lazily, so the intent is first touched when onCreate
 * builds the fragment. Typed Serializable lookups are used on API 33 and later, and a cast from
 * the untyped lookup is used before that.
 */
package com.talsatec.kiosk_android.athletepicker.ui.activity

import android.os.Build
import android.os.Bundle
import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.athletepicker.ui.fragment.AthletePickerFragment
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.views.common.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class AthletePickerActivity : BaseActivity() {

    /**
     * Missing integer extras come back as -1 rather than failing.
     */
    private val trainingSessionId: Int by lazy {
        intent.getIntExtra("KEY_EXTRA_TRAINING_SESSION_ID", -1)
    }

    private val trainingSessionName: String? by lazy {
        intent.getStringExtra("KEY_EXTRA_TRAINING_SESSION_NAME")
    }

    private val formId: Int by lazy {
        intent.getIntExtra("KEY_FORM_ID", -1)
    }

    private val gameId: Int by lazy {
        intent.getIntExtra("KEY_EXTRA_GAME_ID", -1)
    }

    /**
     * The target activity is required: if the extra is absent or not an ActivityName, the trailing
     * !! throws when the fragment is first built.
     */
    private val navigateToActivity: BaseActivity.ActivityName by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "KEY_NAVIGATE_TO_ACTIVITY",
                BaseActivity.ActivityName::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("KEY_NAVIGATE_TO_ACTIVITY") as? BaseActivity.ActivityName
        }!!
    }

    /**
     * Unlike the target activity, a missing game or session stays null and is passed on to the
     * fragment as null.
     */
    private val game: Game? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "KEY_EXTRA_GAME",
                Game::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("KEY_EXTRA_GAME") as? Game
        }
    }

    private val trainingSession: TrainingSession? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "KEY_EXTRA_TRAINING_SESSION",
                TrainingSession::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("KEY_EXTRA_TRAINING_SESSION") as? TrainingSession
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores the existing one and replacing it again would rebuild it from the
        // intent. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    AthletePickerFragment.newInstance(
                        trainingSessionId,
                        trainingSessionName,
                        gameId,
                        formId,
                        navigateToActivity,
                        game,
                        trainingSession,
                    ),
                )
                .commitNow()
        }
    }
}
