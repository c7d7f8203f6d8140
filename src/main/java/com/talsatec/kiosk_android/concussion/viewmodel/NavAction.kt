/*
 * Kinds of form navigation step: initial load, back, or next.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

enum class NavAction {
  INIT,
  BACK,
  NEXT,
}
