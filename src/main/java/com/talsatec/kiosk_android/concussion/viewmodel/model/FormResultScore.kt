/*
 * Pairs a section's score with its baseline, both as strings, plus a flag.
 */
package com.talsatec.kiosk_android.concussion.viewmodel.model

data class FormResultScore(val sectionTitle: String, val score: String, val baselineScore: String, val flagScore: Boolean)
