package com.talsatec.kiosk_android.medicalforms.ui.fragment

/**
 * Id of the element that gets pre-populated.
 */

private const val TEMP_STATIC_PRE_POPULATE_ELEMENT_ID = "event_id"
