package com.talsatec.views.common.report.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talsatec.views.common.R
import com.talsatec.views.common.report.bodymap.StiffnessReceiver

/**
 * The body map of a well-being questionnaire: the examinee picks a body area and how bad it is
 * (1 to 5). A new indication is broadcast as an add; when opened on an existing one
 * ([ARG_CATEGORY_NAME] and its value) as an update of it, with a Remove button as well. The body
 * area ids are the ids of the questionnaire's body-map questions.
 */
class BodyMapFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val args = requireArguments()
        val indicationType = args.getInt(ARG_INDICATION_TYPE)
        val categoryName = args.getString(ARG_CATEGORY_NAME)
        val currentValue = args.getInt(ARG_SELECTED_VALUE, StiffnessReceiver.NO_VALUE)

        val areaPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = BODY_AREAS.lastIndex
            displayedValues = BODY_AREAS.map { it.second }.toTypedArray()
            wrapSelectorWheel = false
            value = BODY_AREAS.indexOfFirst { it.first == categoryName }.coerceAtLeast(0)
        }
        val severityPicker = NumberPicker(context).apply {
            minValue = MIN_SEVERITY
            maxValue = MAX_SEVERITY
            value = currentValue.coerceIn(MIN_SEVERITY, MAX_SEVERITY)
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.body_map_select_area) })
            addView(areaPicker)
            addView(TextView(context).apply { setText(R.string.body_map_select_severity) })
            addView(severityPicker)
        }

        val builder = AlertDialog.Builder(context)
            .setTitle(titleFor(indicationType))
            .setView(content)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val area = BODY_AREAS[areaPicker.value].first
                if (categoryName == null) {
                    StiffnessReceiver.sendAdd(context, area, severityPicker.value, indicationType)
                } else {
                    StiffnessReceiver.sendUpdate(
                        context, area, severityPicker.value, categoryName, currentValue, indicationType
                    )
                }
            }
        if (categoryName != null) {
            builder.setNeutralButton(R.string.body_map_remove) { _, _ ->
                StiffnessReceiver.sendRemove(context, categoryName)
            }
        }
        return builder.create()
    }

    private fun titleFor(indicationType: Int): Int = when (indicationType) {
        INDICATION_SORENESS -> com.talsatec.resources.android.R.string.questionnaire_report_soreness
        INDICATION_INJURY -> com.talsatec.resources.android.R.string.questionnaire_report_injury
        INDICATION_PAIN -> com.talsatec.resources.android.R.string.questionnaire_report_pain
        else -> com.talsatec.resources.android.R.string.questionnaire_report_stiffness
    }

    companion object {
        const val TAG = "BodyMapFragment"
        private const val ARG_INDICATION_TYPE = "arg_indication_type"
        private const val ARG_CATEGORY_NAME = "arg_category_name"
        private const val ARG_SELECTED_VALUE = "arg_selected_value"
        private const val MIN_SEVERITY = 1
        private const val MAX_SEVERITY = 5
        const val INDICATION_STIFFNESS = 1
        const val INDICATION_SORENESS = 2
        const val INDICATION_INJURY = 3
        const val INDICATION_PAIN = 4

        /** Body areas as (question id, name). */
        val BODY_AREAS = listOf(
            "head" to "Head",
            "neck" to "Neck",
            "shoulder_left" to "Left shoulder",
            "shoulder_right" to "Right shoulder",
            "upper_back" to "Upper back",
            "lower_back" to "Lower back",
            "hip_left" to "Left hip",
            "hip_right" to "Right hip",
            "groin_left" to "Left groin",
            "groin_right" to "Right groin",
            "quad_left" to "Left quad",
            "quad_right" to "Right quad",
            "hamstring_left" to "Left hamstring",
            "hamstring_right" to "Right hamstring",
            "knee_left" to "Left knee",
            "knee_right" to "Right knee",
            "calf_left" to "Left calf",
            "calf_right" to "Right calf",
            "ankle_left" to "Left ankle",
            "ankle_right" to "Right ankle",
            "foot_left" to "Left foot",
            "foot_right" to "Right foot",
        )

        @JvmStatic
        fun newInstance(indicationType: Int): BodyMapFragment = BodyMapFragment().apply {
            arguments = Bundle().apply { putInt(ARG_INDICATION_TYPE, indicationType) }
        }

        @JvmStatic
        fun newInstance(categoryName: String, selectedTemplateId: Int, indicationType: Int): BodyMapFragment =
            BodyMapFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDICATION_TYPE, indicationType)
                    putString(ARG_CATEGORY_NAME, categoryName)
                    putInt(ARG_SELECTED_VALUE, selectedTemplateId)
                }
            }
    }
}
