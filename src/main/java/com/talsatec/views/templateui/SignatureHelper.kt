package com.talsatec.views.templateui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import com.talsatec.views.templateui.model.CanvasData
import java.io.ByteArrayOutputStream

object SignatureHelper {
    /**
     * The width is in pixels of the output bitmap.
     */
    private const val STROKE_WIDTH = 6f

    /**
     * Draws the signature path in black on white at the canvas size and returns it as a base64 PNG.
     * An empty canvas (zero width or height) gives null.
     */
    fun createBase64EncodedBitmap(canvasData: CanvasData): String? {
        val metadata = canvasData.canvasMetaData
        // createBitmap throws on a zero or negative size, so this returns early.
        if (metadata.width <= 0 || metadata.height <= 0) return null
        val bitmap = Bitmap.createBitmap(metadata.width, metadata.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new ARGB bitmap is transparent; without the white fill the PNG would keep that
        // transparency.
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(
            metadata.path,
            Paint().apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
                strokeWidth = STROKE_WIDTH
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                isAntiAlias = true
            }
        )
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        // The compressed bytes are already in output, so the bitmap's memory can be freed now.
        bitmap.recycle()
        // NO_WRAP gives one line with no newline breaks.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }
}
