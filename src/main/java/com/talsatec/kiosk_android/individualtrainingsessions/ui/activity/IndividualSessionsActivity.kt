/*
 * Shows IndividualTrainingSessionFragment in the shared base layout with an up-enabled toolbar,
 * passing on the athlete and squad ids from the launching intent. An absent id becomes 0.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment.IndividualTrainingSessionFragment
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.common.R as CommonR

/**
 * Lists the individual session types for the athlete and squad chosen in the athlete picker.
 */
@ExcludeFromJacocoGeneratedReport
class IndividualSessionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CommonR.layout.activity_base)
        setSupportActionBar(findViewById<Toolbar>(R.id.fragment_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // Skipped on recreation, since the fragment manager restores the fragment it already
        // holds; replacing it again would lose that fragment's state.
        if (savedInstanceState == null) {
            // commitNow runs the transaction before onCreate returns, so the fragment is in place
            // when the activity starts.
            supportFragmentManager.beginTransaction()
                .replace(
                    CommonR.id.fragmentContainer,
                    IndividualTrainingSessionFragment.newInstance(
                        intent.getIntExtra("KEY_EXTRA_ATHLETE_ID", 0),
                        intent.getIntExtra("KEY_EXTRA_SQUAD_ID", 0),
                    )
                )
                .commitNow()
        }
    }
}
