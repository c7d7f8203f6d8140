/*
 * Hosts GamesFragment in the shared base layout, below a toolbar with an up button; the setup
 * matches AthleteGameRpeActivity but reads no intent extras.
 */
package com.talsatec.kiosk_android.games.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.games.ui.fragment.GamesFragment
import com.talsatec.views.common.R as CommonR
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class GamesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CommonR.layout.activity_base)
        val toolbar: Toolbar? = findViewById(R.id.fragment_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Skipped on recreation, so the restored GamesFragment is kept rather than swapped for a
        // fresh one that would lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    CommonR.id.fragmentContainer,
                    GamesFragment()
                )
                .commitNow()
        }
    }
}
