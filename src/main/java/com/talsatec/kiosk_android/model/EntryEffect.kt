/*
 * Defines entry effects; the only variant, UpdateServer, carries a server region string.
 */
package com.talsatec.kiosk_android.model

sealed interface EntryEffect {
    data class UpdateServer(val serverRegion: String) : EntryEffect
}
