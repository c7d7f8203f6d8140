/*
 * Renders a choice element's configured items as read-only text, laid out in side-by-side columns
 * with vertical dividers between them. The items come from the BaseState, which must be a
 * ChoiceState holding a FormElement. Of FormElementComposableData, only rowCount is used, and it
 * sets how many items go in each column. Nothing is drawn inside the padded column when the item
 * list is null or empty.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState

@Composable
fun ListTypeComponent(formElementComposableData: FormElementComposableData, baseState: BaseState<*>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both casts are unchecked, so a state of another type, or an element that is not a
        // FormElement, throws ClassCastException during composition.
        val items = ((baseState as ChoiceState).element as FormElement).config.items

        if (!items.isNullOrEmpty()){
                // Split the items into about rowCount columns, separated by vertical dividers
                val modulo = items.size/formElementComposableData.rowCount

                // Integer division sets how many items each column holds. For example, 7 items
                // with rowCount 3 give 2 per column, so the chunks are 2, 2, 2 and 1, making four
                // columns. When rowCount exceeds the item count, modulo is 0 and each item gets
                // its own column.
                val mixedRows = if(modulo >= 1){items.chunked(modulo)} else{ items.chunked(1)}

               Row (
                   modifier = Modifier,
                   horizontalArrangement = Arrangement.Start,
                   verticalAlignment = Alignment.Top
               ){
                   for (i in mixedRows.indices){
                       Column(
                           modifier = Modifier,
                           verticalArrangement = Arrangement.Top,
                           horizontalAlignment = Alignment.Start
                       ) {
                           for (j in mixedRows[i].indices){
                               // Each item must be a String, or the cast throws.
                               Text(
                                   text = mixedRows[i][j] as String,
                                   modifier = Modifier.padding(20.dp)
                               )
                           }

                       }

                       // Dividers go only between columns, so n columns get n-1 dividers, each a
                       // fixed 370dp tall whatever the column's content.
                       if(i < mixedRows.size-1){
                           Divider(
                               Modifier
                                   .height(370.dp)
                                   .padding(start = 40.dp, top = 20.dp, end = 40.dp, bottom = 20.dp)
                                   .width(1.dp),
                               colorResource(R.color.assessment_boolean_btns_divider_grey)
                           )
                       }
                   }
               }
        }
    }
}
