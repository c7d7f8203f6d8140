/*
 * Hosts AthleteGameRpeFragment in the shared base layout, below a toolbar with an up button. It
 * passes the fragment the game and athlete game read from the launching intent's extras.
 */
package com.talsatec.kiosk_android.games.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.talsatec.data.common.model.AthleteGame
import com.talsatec.data.common.model.Game
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.games.ui.fragment.AthleteGameRpeFragment
import com.talsatec.views.common.R as CommonR
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class AthleteGameRpeActivity : BaseActivity() {

    /**
     * Read lazily on first use; the cast throws if the extra is missing or not a Game, so whoever
     * launches this activity must supply both extras.
     */
    private val game: Game by lazy {
        intent.getSerializableExtra("KEY_EXTRA_GAME") as Game
    }
    private val athleteGame: AthleteGame by lazy {
        intent.getSerializableExtra("KEY_EXTRA_ATHLETE_GAME") as AthleteGame
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CommonR.layout.activity_base)
        // Nullable because the lookup may find no view; the action bar calls below use ?. to
        // match.
        val toolbar: Toolbar? = findViewById(R.id.fragment_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would drop that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    CommonR.id.fragmentContainer,
                    AthleteGameRpeFragment.newInstance(game, athleteGame)
                )
                .commitNow()
        }
    }
}
