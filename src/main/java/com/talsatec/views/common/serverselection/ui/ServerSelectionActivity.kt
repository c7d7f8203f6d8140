/*
 * Hosts ServerSelectionFragment under a toolbar with an up button. The launch extras built by
 * launchBundle are copied into the fragment's arguments, and the fragment, not this activity, sets
 * the result and finishes. Up navigation only finishes, so the caller then gets the default
 * RESULT_CANCELED.
 */
package com.talsatec.views.common.serverselection.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.talsatec.views.common.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user pick the server to log in to. Started for a result with [launchBundle]; returns
 * RESULT_OK with the picked server under [KEY_EXTRA_KITMAN_SELECTED_SERVER], or RESULT_CANCELED.
 */
@AndroidEntryPoint
class ServerSelectionActivity : Hilt_ServerSelectionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(findViewById<Toolbar>(R.id.fragment_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.server_selection_title)
        }
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and a second replace would swap it out.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Missing extras become an empty bundle, so the fragment falls back to its
                // argument defaults.
                replace(R.id.fragmentContainer, ServerSelectionFragment.newInstance(intent.extras ?: Bundle()))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val KEY_EXTRA_KITMAN_SELECTED_SERVER = "KEY_EXTRA_KITMAN_SELECTED_SERVER"
        /**
         * Argument keys shared with ServerSelectionFragment, which reads them back from its
         * arguments.
         */
        internal const val ARG_SERVER_NAME = "arg_server_name"
        internal const val ARG_SERVER_LIST = "arg_server_list"
        internal const val ARG_IS_DEBUGGABLE = "ARG_IS_DEBUGGABLE"

        /**
         * The list is copied into an ArrayList, the type the fragment reads back with
         * getStringArrayList.
         */
        fun launchBundle(serverName: String, serverList: List<String>, isDebuggable: Boolean): Bundle =
            bundleOf(
                ARG_SERVER_NAME to serverName,
                ARG_SERVER_LIST to ArrayList(serverList),
                ARG_IS_DEBUGGABLE to isDebuggable,
            )
    }
}
