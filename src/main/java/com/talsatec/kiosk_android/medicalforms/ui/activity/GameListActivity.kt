/*
 * Hosts GameListFragment inside a shared base layout with a toolbar acting as the action bar. The
 * GameListArgs placed in the intent by createExtras is read twice. On first creation it is handed
 * to the fragment, and every time the toolbar is set up its formName becomes the title. If the
 * extra is absent, requireNotNull throws in both places, so the activity cannot start without it.
 * Hilt injection is enabled through the generated base class.
 */
package com.talsatec.kiosk_android.medicalforms.ui.activity

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.talsatec.kiosk_android.medicalforms.data.GameListArgs
import com.talsatec.kiosk_android.medicalforms.ui.fragment.GameListFragment
import com.talsatec.views.common.databinding.ActivityBaseBinding
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.AndroidEntryPoint

@ExcludeFromJacocoGeneratedReport
@AndroidEntryPoint
class GameListActivity : Hilt_GameListActivity() {
    private lateinit var viewBinding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBaseBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        setUpToolbar()
        // A restored FragmentManager already holds the fragment, so it is added only on first
        // creation to avoid replacing it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    com.talsatec.views.common.R.id.fragmentContainer,
                    GameListFragment.newInstance(
                        requireNotNull(
                            IntentCompat.getParcelableExtra(intent, KEY_EXTRA_GAME_LIST_ARGS, GameListArgs::class.java)
                        )
                    )
                )
            }
        }
    }

    private fun setUpToolbar() {
        // The toolbar becomes the support action bar first, so the supportActionBar calls below
        // act on it rather than finding null.
        setSupportActionBar(viewBinding.fragmentToolbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The args are parsed again here instead of being shared with onCreate, and this call
            // runs even when the fragment is restored.
            title = requireNotNull(
                IntentCompat.getParcelableExtra(intent, KEY_EXTRA_GAME_LIST_ARGS, GameListArgs::class.java)
            ).formName
        }
    }

    companion object {
        /**
         * Stores the args under the same key that onCreate and setUpToolbar read back through
         * IntentCompat.getParcelableExtra.
         */
        fun createExtras(gameListArgs: GameListArgs) = bundleOf(KEY_EXTRA_GAME_LIST_ARGS to gameListArgs)
    }
}
