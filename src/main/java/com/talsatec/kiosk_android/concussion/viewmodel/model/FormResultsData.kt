/*
 * Wraps one form's per-section scores as a single list.
 */
package com.talsatec.kiosk_android.concussion.viewmodel.model

data class FormResultsData(val formResultsScore: List<FormResultScore>)
