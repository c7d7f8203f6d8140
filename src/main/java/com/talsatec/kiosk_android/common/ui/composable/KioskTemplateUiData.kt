package com.talsatec.kiosk_android.common.ui.composable

import com.talsatec.kiosk_android.common.utils.ComposeUtils
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Sample player data for the previews of the player confirmation dialog.
 */
@ExcludeFromJacocoGeneratedReport
object KioskTemplateUiData {
    /**
     * Fixed sample values. Injury ids count up as strings from 106005, so a count of 2 gives
     * "106005" and "106006", and 0 gives an empty list.
     */
    const val playerAvatar = "http://image.com"

    fun getFullName() = "David Jones"

    fun getPosition() = "Goalkeeper"

    /**
     * [count] injuries with ids counting up from the sample injury's id.
     */
    fun getLinkedInjuries(count: Int): List<LinkedInjury> = List(count) { index ->
        ComposeUtils.createLinkedInjury(id = (106005 + index).toString())
    }
}
