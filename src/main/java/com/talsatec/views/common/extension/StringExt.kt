package com.talsatec.views.common.extension

import android.util.Base64

/**
 * Decodes base64 text (standard alphabet, line breaks allowed) to raw bytes.
 */
fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)
