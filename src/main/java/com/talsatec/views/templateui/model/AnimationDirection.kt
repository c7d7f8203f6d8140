/*
 * Names the two axes an animation can move along: vertical or horizontal.
 */
package com.talsatec.views.templateui.model

enum class AnimationDirection {
    VERTICAL, HORIZONTAL
}
