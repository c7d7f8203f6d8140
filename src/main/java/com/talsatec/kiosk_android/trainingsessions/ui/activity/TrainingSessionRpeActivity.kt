/*
 * Hosts the RPE entry screen for one training session. Two serializable intent extras are read
 * lazily and passed to TrainingSessionRpeFragment, which fills the shared base layout's fragment
 * container below a toolbar with an up button.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionRpeFragment
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSession
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.common.R as CommonR

@ExcludeFromJacocoGeneratedReport
class TrainingSessionRpeActivity : BaseActivity() {
    /**
     * This is read on first access in onCreate. If the extra is missing or has another type, the
     * cast throws instead of yielding null.
     */
    private val athleteTrainingSession by lazy {
        intent.getSerializableExtra("KEY_EXTRA_ATHLETE_TRAINING_SESSION") as AthleteTrainingSession
    }

    private val trainingSession by lazy {
        intent.getSerializableExtra("KEY_EXTRA_TRAINING_SESSION") as TrainingSession
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CommonR.layout.activity_base)
        setSupportActionBar(findViewById<Toolbar>(R.id.fragment_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CommonR.id.fragmentContainer,
                    TrainingSessionRpeFragment.newInstance(athleteTrainingSession, trainingSession))
                .commitNow()
        }
    }
}
