/*
 * Forces a new measure pass: flipping the boolean invalidates ConstraintMeasurePolicy, which reads
 * it, and knownDirty marks the constraint set for reapplication.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
