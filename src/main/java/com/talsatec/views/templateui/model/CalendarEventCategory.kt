/*
 * Lists event categories, each tied to a label string plus a text color and a background color.
 */
package com.talsatec.views.templateui.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.talsatec.resources.android.R
import com.talsatec.views.templateui.R as TemplateUiR

/**
 * Labels come from the shared resources module, colors from this module's own resources, aliased
 * because both generated classes are named R.
 */
enum class CalendarEventCategory(
    @StringRes
    val textResId: Int,
    @ColorRes
    val textColorResId: Int,
    @ColorRes
    val backgroundColorResId: Int
) {
    Event(R.string.label_event, TemplateUiR.color.dark_mint, TemplateUiR.color.light_mint),
    Game(R.string.label_game, TemplateUiR.color.dark_purple, TemplateUiR.color.light_purple),
    Session(R.string.label_session, TemplateUiR.color.dark_blue, TemplateUiR.color.light_blue),
}
