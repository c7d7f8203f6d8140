/*
 * Image state for an attachment: still loading, nothing to show, or a decoded bitmap.
 */
package com.talsatec.views.templateui.state

import android.graphics.Bitmap

sealed interface AttachmentImageState {
    data object Loading : AttachmentImageState
    data object Empty : AttachmentImageState
    data class Image(val bitmap: Bitmap) : AttachmentImageState
}
