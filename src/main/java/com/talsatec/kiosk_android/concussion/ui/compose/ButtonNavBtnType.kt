/*
 * Lists the back, next and done navigation button kinds.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

enum class ButtonNavBtnType {
    BACK,
    NEXT,
    DONE
}
