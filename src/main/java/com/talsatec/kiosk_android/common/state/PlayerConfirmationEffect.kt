/*
 * One-off effect for player confirmation, carrying the linked injuries once a handover is
 * confirmed.
 */
package com.talsatec.kiosk_android.common.state

import com.talsatec.network.api.injury.model.LinkedInjury

sealed interface PlayerConfirmationEffect {
  data class HandoverConfirmed(val linkedInjuries: List<LinkedInjury>) :
    PlayerConfirmationEffect
}
