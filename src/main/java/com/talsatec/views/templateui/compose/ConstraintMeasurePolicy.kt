/*
 * Measure policy that hands sizing and placement to a ConstraintLayout Measurer. It first reads
 * contentTracker so content recomposition triggers remeasure, measures the children against the
 * constraint set, and then reports the measured size. Placement goes to PerformLayoutBlock, which
 * lays out the same measurables with the same measurer.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) :
    MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the read matters: it subscribes this pass to writes from ConstraintLayoutContent.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Reading the state lets a remeasure request re-run this pass
        remeasureRequesterState.value
        // The reported size is the measurer's computed size, not the incoming constraints
        // themselves.
        return layout(
            size.width,
            size.height,
            placementBlock = PerformLayoutBlock(measurer, measurables)
        )
    }
}
