/*
 * Feeds each entry of the shared test calendar section item list to Compose previews as its own
 * preview parameter.
 */
package com.talsatec.views.templateui.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talsatec.views.templateui.model.CalendarSectionItem
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.utils.ComposeUtils.TEST_CALENDAR_SECTION_ITEMS

@ExcludeFromJacocoGeneratedReport
class CalendarSectionItemProvider : PreviewParameterProvider<CalendarSectionItem> {

    /**
     * asSequence keeps the list's order.
     */
    override val values = TEST_CALENDAR_SECTION_ITEMS.asSequence()
}
