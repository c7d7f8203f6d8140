/*
 * Helpers for building Authorization header values and for parsing ISO-8601 instant text into
 * local date-times.
 */
package com.talsatec.network.extension

import android.util.Base64
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Blank input yields an empty string rather than a bare scheme prefix.
 */
fun String.toBearerToken() = if (this.isNotBlank()) "Bearer $this" else ""

/**
 * Blank input yields an empty string, as with the bearer helper.
 */
fun String.toBasicBase64Token() = if (this.isNotBlank())
    "Basic " + Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)
else ""

/**
 * When no zone is given, the device's default zone is used.
 */
fun String.toLocalDateTime(zoneId: ZoneId = ZoneId.systemDefault()) : LocalDateTime = LocalDateTime.ofInstant(Instant.parse(this), zoneId)
