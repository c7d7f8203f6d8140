/*
 * Constraint block centering a referenced element both horizontally and vertically in its parent.
 */
package com.talsatec.views.templateui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterInParent : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.centerTo(scope.parent)
    }
}
