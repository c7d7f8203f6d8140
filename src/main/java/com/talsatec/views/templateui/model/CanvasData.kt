package com.talsatec.views.templateui.model

import android.graphics.Path

/**
 * A drawn signature: the canvas size and the stroke path, plus the PNG of it as base64 once made
 * (see SignatureHelper.createBase64EncodedBitmap).
 */
data class CanvasData(
    val canvasMetaData: CanvasMetadata = CanvasMetadata(),
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; a copy starts with
     * null.
     */
    var bitmapString: String? = null

    val isEmpty: Boolean
        get() = canvasMetaData.path.isEmpty

    data class CanvasMetadata(
        val width: Int = 0,
        val height: Int = 0,
        val path: Path = Path(),
    )
}
