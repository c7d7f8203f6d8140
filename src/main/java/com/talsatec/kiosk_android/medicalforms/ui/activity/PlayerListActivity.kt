/*
 * Hosts the player list. onCreate inflates the shared base layout through view binding, makes its
 * toolbar the action bar, and adds a PlayerListFragment only on first creation. The toolbar title
 * is the formName of the PlayerListArgs that createExtras stores under KEY_EXTRA_PLAYER_LIST_ARGS,
 * so the activity must be started with those extras.
 */
package com.talsatec.kiosk_android.medicalforms.ui.activity

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.medicalforms.data.PlayerListArgs
import com.talsatec.kiosk_android.medicalforms.ui.fragment.PlayerListFragment
import com.talsatec.views.common.R
import com.talsatec.views.common.databinding.ActivityBaseBinding
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class PlayerListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setUpToolbar reads it; reading it any earlier throws.
     */
    private lateinit var viewBinding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setUpToolbar()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragmentContainer, PlayerListFragment.newInstance())
                // commit is asynchronous, so the fragment attaches after onCreate returns rather
                // than inside it.
                commit()
            }
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(viewBinding.fragmentToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // requireNotNull throws if the intent lacks the args extra or holds another type under
            // that key.
            title = requireNotNull(
                IntentCompat.getParcelableExtra(
                    intent,
                    "KEY_EXTRA_PLAYER_LIST_ARGS",
                    PlayerListArgs::class.java
                )
            ).formName
        }
    }

    companion object {

        fun createExtras(playerListArgs: PlayerListArgs): Bundle {
            return bundleOf(
                "KEY_EXTRA_PLAYER_LIST_ARGS" to playerListArgs,
            )
        }
    }
}
