package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable

// A container that will layout it's children in a horizontal stack that will break into a new row if
// the next child doesn't fit in the remaining row width
internal val FlowLayoutMeasurePolicy =
    MeasurePolicy { measurables, constraints ->
        // Each child is measured with the full incoming constraints, so one child may take the
        // whole row width.
        val placeables =
            measurables.map { measurable ->
                measurable.measure(constraints)
            }
        val positions = mutableListOf<Pair<Int, Int>>()
        var xMin = 0
        var yMin = 0
        var yMax = 0
        placeables.forEach { placeable: Placeable ->
            if ((xMin + placeable.width) > constraints.maxWidth) {
                // Translate position to new row if adding this item to the 
                // current row exceeds the available row width
                xMin = 0
                // The next row starts below the tallest child of the finished row, e.g.
                // heights 40 and 60 move the next row down by 60.
                yMin += yMax
                yMax = 0
            }
            positions.add(xMin to yMin)
            // Note: offset.x is relative to the start or end of the row based on layout direction
            xMin += placeable.width
            // The row height is the tallest child placed in it so far.
            if (yMax < placeable.height) {
                yMax = placeable.height
            }
        }

        // The container is reported as high as the rows its children wrap into.
        layout(constraints.maxWidth, (yMin + yMax).coerceIn(constraints.minHeight, constraints.maxHeight)) {
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(positions[index].first, positions[index].second)
            }
        }
    }
