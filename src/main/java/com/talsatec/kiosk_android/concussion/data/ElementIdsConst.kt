/*
 * Holds the element id strings for the diagnosis field and both signatures.
 */
package com.talsatec.kiosk_android.concussion.data

object ElementIdsConst {
    const val ELEMENT_ID_DIAGNOSIS = "concussion_diagnosed"
    const val ELEMENT_ID_EXAMINER_SIGNATURE = "examiner_signature"
    const val ELEMENT_ID_PLAYER_SIGNATURE = "player_signature"
}
