/*
 * Draws a top-aligned column with a 4 dp spacer and, when the captured UI state is the Content
 * variant, the teammate sheet built from that state's header. It implements Function3, so Compose
 * calls it with a column scope, the current composer and a change-flags integer.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.intercom.android.sdk.m5.conversation.states.ConversationUiState

import kotlin.jvm.functions.Function3

import unnamed.TeammateSheetContent

// Bottom sheet body: shows the teammate presence only once the conversation content is loaded.
internal class ConversationScreenKtConversationScreenContent17(private val uiState: ConversationUiState) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        Column(
            modifier  = Modifier,
            verticalArrangement  = Arrangement.Top,
            horizontalAlignment  = Alignment.Start
        ) {
            Spacer(Modifier.height(4.dp))
            // For any state other than Content, only the spacer is emitted, so the column is just
            // 4 dp tall.
            if (uiState is ConversationUiState.Content) {
                // Both arguments come from the same headerState. wrapContentHeight sizes the sheet
                // to its content. The 40 dp vertical padding is added above and below that
                // content, after the 4 dp spacer.
                TeammateSheetContent(modifier  = Modifier.wrapContentHeight().padding(horizontal = 16.dp, vertical = 40.dp), teamPresenceState  = uiState.headerState.teamPresenceState, temporaryExpectationMessage  = uiState.headerState.temporaryExpectationMessage)
            }
        }
    }

}
