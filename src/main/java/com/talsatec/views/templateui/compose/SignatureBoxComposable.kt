/*
 * Draws a finger signature into an android.graphics.Path and reports it upward as a CanvasData.
 * The composable mutates its own copy of the incoming path from drag and tap gestures. After each
 * finished stroke, dot or clear it hands the caller a new CanvasData with the measured box size
 * and a copy of the path. A revision counter is the only Compose state the drawing reads.
 */
package com.talsatec.views.templateui.compose

import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.talsatec.views.templateui.model.CanvasData

const val TEST_TAG_SIGNATURE_BOX = "test_tag_signature_box"

/**
 * A box to sign in with a finger. Each finished stroke (and, with [saveOnlyDots], each tap as a
 * dot) reports the new [CanvasData] with the box size and the whole path so far; "Clear" reports
 * an empty path. [showLoadingRow] shows a progress line under the box.
 */
@Composable
fun SignatureBoxComposable(
    label: String,
    canvasData: CanvasData,
    saveOnlyDots: Boolean = false,
    showLoadingRow: Boolean = false,
    onCanvasDataChanged: (CanvasData) -> Unit,
) {
    var size by remember { mutableStateOf(IntSize.Zero) }
    var revision by remember { mutableIntStateOf(0) }
    // A copy of the incoming path, rebuilt whenever the caller passes a new CanvasData, so
    // gestures never mutate the caller's object.
    val path = remember(canvasData) { Path(canvasData.canvasMetaData.path) }

    // Bumps the revision to redraw, then reports a copy of the path, so later strokes cannot
    // change a value already reported.
    fun report() {
        revision++
        onCanvasDataChanged(CanvasData(CanvasData.CanvasMetadata(size.width, size.height, Path(path))))
    }

    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = label)
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .background(Color.White)
                .border(1.dp, Color.Gray)
                .onSizeChanged { size = it }
                .testTag(TEST_TAG_SIGNATURE_BOX)
                .pointerInput(canvasData) {
                    // Keyed on canvasData, so the handlers restart and capture the path remembered
                    // for the current data. Each drag starts a new subpath at the touch point and
                    // reports only when the finger lifts.
                    detectDragGestures(
                        onDragStart = { offset: Offset -> path.moveTo(offset.x, offset.y) },
                        onDragEnd = { report() },
                    ) { change, _ ->
                        path.lineTo(change.position.x, change.position.y)
                        // The Path is not Compose state, so this bump is what makes each drag
                        // segment appear while it is drawn.
                        revision++
                    }
                }
                .pointerInput(canvasData, saveOnlyDots) {
                    // Without saveOnlyDots this block returns at once, and taps leave no mark.
                    if (saveOnlyDots) {
                        detectTapGestures { offset ->
                            path.addCircle(offset.x, offset.y, 2f, Path.Direction.CW)
                            // A tap adds a circle of radius 2 px at the touch point and reports
                            // straight away, since a tap has no end callback the way a drag does.
                            report()
                        }
                    }
                }
        ) {
            // Reading revision inside the draw block makes drawing depend on it. The path is
            // stroked in black, 6 px wide.
            revision.let { drawPath(path.asComposePath(), Color.Black, style = Stroke(width = 6f)) }
        }
        TextButton(
            onClick = {
                path.reset()
                report()
            }
        ) { Text("Clear") }
        if (showLoadingRow) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
