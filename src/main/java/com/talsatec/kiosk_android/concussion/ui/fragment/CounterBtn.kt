/*
 * Names the two counter buttons, each paired with a lowercase string id.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

enum class CounterBtn(val id: String) {
    DECREASE("decrease"),
    INCREASE("increase"),
}
