/*
 * Holds a list identifier and its ordered digit strings.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

internal data class DigitsBackwardsNetworkListItem(
  val list: String,
  val digits: List<String>
)
