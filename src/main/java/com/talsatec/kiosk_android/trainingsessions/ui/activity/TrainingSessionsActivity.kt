/*
 * Hosts the training sessions list. It inflates the shared base layout, sets its toolbar as the
 * action bar with an up button, and places TrainingSessionsFragment in the fragment container.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.trainingsessions.ui.fragment.TrainingSessionsFragment
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.common.R as CommonR

@ExcludeFromJacocoGeneratedReport
class TrainingSessionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CommonR.layout.activity_base)
        setSupportActionBar(findViewById<Toolbar>(R.id.fragment_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // This is skipped on recreation so the restored fragment is kept. commitNow adds the
        // fragment synchronously before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CommonR.id.fragmentContainer,
                    TrainingSessionsFragment())
                .commitNow()
        }
    }
}
