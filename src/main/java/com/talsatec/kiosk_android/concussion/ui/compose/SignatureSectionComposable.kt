/*
 * Wraps the shared signature box for one canvas form field. The box draws the state's current
 * canvas data. Each change it reports is forwarded to the caller with the state's id and the
 * canvas width, height and path, so the caller can match the update to its field. The preview
 * builds a required field with empty canvas data and a no-op callback.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import android.graphics.Path
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.CanvasState
import com.talsatec.views.templateui.compose.SignatureBoxComposable
import com.talsatec.views.templateui.model.CanvasData

@Composable
fun SignatureSectionComposable(label:String,
                               attachmentState:CanvasState,
                               onCanvasStateChanged:(id:Long,width:Int, height:Int, path:Path)->Unit){

    SignatureBoxComposable(
        label = label,
        canvasData = attachmentState.value,
        saveOnlyDots = false,
        showLoadingRow = false
    ) {
       // The id comes from the state rather than the box, so the caller can tell which field's
       // signature changed.
       onCanvasStateChanged(
            attachmentState.id,
            it.canvasMetaData.width,
            it.canvasMetaData.height,
            it.canvasMetaData.path
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun PreviewSignatureSectionComposable(){

    val referenceObject = Any()
    val state = CanvasState(
        element = referenceObject,
        id = 1L,
        value = CanvasData(),
        validators = listOf(Validators.Required())
    )

    SignatureSectionComposable(
        label = "Player signature",
        attachmentState = state,
        onCanvasStateChanged = remember { { _: Long, _: Int, _: Int, _: Path -> } })
}
