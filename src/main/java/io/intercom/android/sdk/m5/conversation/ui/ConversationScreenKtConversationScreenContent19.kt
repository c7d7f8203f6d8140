/*
 * Stores every argument of one ConversationScreenContent call as a field and replays that exact
 * call whenever invoke runs. The constructor parameters follow the same order as the forwarded
 * arguments. Adding, removing or reordering a parameter of ConversationScreenContent therefore
 * means changing the field list and the call together, or the arguments will shift. The composer
 * and integer given to invoke are not passed on.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

import kotlin.jvm.functions.Function2

// Recomposition entry point: re-runs ConversationScreenContent with the captured arguments.
internal class ConversationScreenKtConversationScreenContent19(private val modifier: Modifier, private val uiState: ConversationUiState, private val snackbarHostState: SnackbarHostState, private val onSuggestionClick: (ReplySuggestion) -> Unit, private val onReplyClicked: (ReplyOption) -> Unit, private val onSendMessage: (String) -> Unit, private val onInputChange: (ComposerInputType) -> Unit, private val onGifClick: (Block) -> Unit, private val onGifSearchQueryChange: (String) -> Unit, private val onMediaSelected: (List<Uri>) -> Unit, private val onBackClick: () -> Unit, private val onRetryClick: () -> Unit, private val onNewConversationClicked: () -> Unit, private val onRetryMessageClicked: (Part) -> Unit, private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit, private val onTyping: () -> Unit, private val onSubmitAttribute: (AttributeData) -> Unit, private val navigateToTicketDetail: () -> Unit, private val onCreateTicket: (TicketType) -> Unit) : Function2<Composer, Int, Unit> {
    /**
     * The experimental Material opt-in is repeated at this call site, since an opt-in does not
     * carry over from the code that created this object.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(composer: Composer, i: Int) {
        // All nineteen captured values go out in declaration order. A re-run therefore sees
        // exactly the modifier, state, snackbar host and callbacks held when this instance was
        // built, not newer ones.
        ConversationScreenContent(modifier, uiState, snackbarHostState, onSuggestionClick, onReplyClicked, onSendMessage, onInputChange, onGifClick, onGifSearchQueryChange, onMediaSelected, onBackClick, onRetryClick, onNewConversationClicked, onRetryMessageClicked, onRetryImageClicked, onTyping, onSubmitAttribute, navigateToTicketDetail, onCreateTicket)
    }

}
