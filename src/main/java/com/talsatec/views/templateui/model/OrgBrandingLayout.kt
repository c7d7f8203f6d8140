/*
 * Maps header alignment strings to enum values.
 */
package com.talsatec.views.templateui.model

enum class OrgBrandingLayout(val layout: String) {
    LEFT("left"), RIGHT("right"), CENTER("center");

    companion object {
        /**
         * Unknown strings, including differently cased ones, fall back to LEFT.
         */
        fun fromLayout(layout: String) = entries.associateBy { it.layout }[layout] ?: LEFT
    }
}
