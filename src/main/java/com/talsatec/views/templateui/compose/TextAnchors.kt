/*
 * Constraint block placing an element directly below the given text, with matching start and end
 * so it centers under it.
 */
package com.talsatec.views.templateui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextAnchors(
    private val text: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(text.bottom)
        scope.start.linkTo(text.start)
        scope.end.linkTo(text.end)
    }
}
