/*
 * Holds one shared date-time pattern whose T and Z are literal text.
 */
package com.talsatec.kiosk_android.concussion.data

object DateConst {
    const val ISO_UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
}
