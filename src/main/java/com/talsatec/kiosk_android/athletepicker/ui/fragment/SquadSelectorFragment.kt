/*
 * Shows a Compose squad picker built from a squad list stored in the fragment's arguments, then
 * hands the picked value back to the host activity as its result and closes that activity.
 * newInstance must create the fragment so that the list is in its arguments.
 */
package com.talsatec.kiosk_android.athletepicker.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.talsatec.data.common.model.Squad
import com.talsatec.kiosk_android.athletepicker.ui.compose.SelectSquadView
import com.talsatec.kiosk_android.base.BaseController

private const val KEY_EXTRA_SQUAD_LIST = "KEY_EXTRA_SQUAD_LIST"
/**
 * The key is private, so the calling activity must read the result extra under this same literal
 * string.
 */
private const val KEY_EXTRA_SQUAD_ID = "KEY_EXTRA_SQUAD_ID"

class SquadSelectorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // requireArguments() throws if the fragment was created without newInstance, and the
            // unchecked cast assumes the stored value is an ArrayList.
            val squadList = requireArguments().getSerializable(KEY_EXTRA_SQUAD_LIST) as ArrayList<Squad>
            val isSevenInches = BaseController.screenIsSevenInches(requireContext())
            // Return the chosen squad id to the calling activity and close it
            SelectSquadView(squadList, isSevenInches) {
                val resultIntent = Intent()
                resultIntent.putExtra(KEY_EXTRA_SQUAD_ID, it)
                // The result is set before finish() so the caller receives RESULT_OK with the
                // extra.
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            }
        }
        return composeView
    }

    companion object {
        @JvmStatic
        fun newInstance(squadList: ArrayList<Squad>): SquadSelectorFragment {
            val args = Bundle().apply {
                putSerializable(KEY_EXTRA_SQUAD_LIST, squadList)
            }
            return SquadSelectorFragment().apply {
                arguments = args
            }
        }
    }
}
