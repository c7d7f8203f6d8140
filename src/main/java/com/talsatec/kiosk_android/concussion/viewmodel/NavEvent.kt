/*
 * One navigation request from a form section; the millisecond uniqueId keeps repeated requests
 * unequal unless made together.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import com.talsatec.kiosk_android.concussion.data.FormSection

data class NavEvent(
  val navAction: NavAction,
  val fromFormSection: FormSection,
  val isFromChild: Boolean = false,
  val uniqueId: Long = System.currentTimeMillis()
)
