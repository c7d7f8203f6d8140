/*
 * Builds the full conversation screen as a back handler tied to the modal bottom sheet, followed
 * by a Material Scaffold. The Scaffold's top bar, bottom bar, snackbar host and content slots are
 * each handed to a separate composable. The class captures every callback and state holder plus
 * the two dirty change-flag integers, and routes each one only to the slots that take it. The
 * coroutine scope and the sheet state are shared by the back handler and the top bar, and the
 * scope also reaches the bottom bar. The scroll state is shared by the bottom bar and the body.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function2

/**
 * Fields are only read inside invoke. navigateToTicketDetail goes to both the top bar and the
 * body, and dirty and dirty1 are forwarded unchanged to the slots.
 */
internal class ConversationScreenKtConversationScreenContent18(private val modalBottomSheetState: ModalBottomSheetState, private val coroutineScope: CoroutineScope, private val uiState: ConversationUiState, private val onBackClick: () -> Unit, private val navigateToTicketDetail: () -> Unit, private val dirty: Int, private val dirty1: Int, private val keyboardController: SoftwareKeyboardController, private val onInputChange: (ComposerInputType) -> Unit, private val onGifClick: (Block) -> Unit, private val onMediaSelected: (List<Uri>) -> Unit, private val onGifSearchQueryChange: (String) -> Unit, private val onNewConversationClicked: () -> Unit, private val onTyping: () -> Unit, private val onSendMessage: (String) -> Unit, private val scrollState: ScrollState, private val snackbarHostState: SnackbarHostState, private val onRetryClick: () -> Unit, private val onSuggestionClick: (ReplySuggestion) -> Unit, private val onReplyClicked: (ReplyOption) -> Unit, private val onRetryMessageClicked: (Part) -> Unit, private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit, private val onSubmitAttribute: (AttributeData) -> Unit, private val onCreateTicket: (TicketType) -> Unit) : Function2<Composer, Int, Unit> {
    /**
     * The opt-in is needed because ModalBottomSheetState, whose isVisible is read below, belongs
     * to Material's experimental API.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(composer: Composer, i: Int) {
        // Back press hides the bottom sheet while it is visible.
        BackHandler(enabled = modalBottomSheetState.isVisible, onBack = ConversationScreenContentBackHandler(coroutineScope, modalBottomSheetState))
        // fillMaxSize makes the Scaffold take the whole available area. The snackbar host gets
        // only the host state and dirty. The body takes the retry, reply, attribute and ticket
        // callbacks, plus scrollState so it shares scrolling with the bottom bar.
        Scaffold(modifier  = Modifier.fillMaxSize(), topBar =         { ConversationScreenContentTopBar(uiState, onBackClick, navigateToTicketDetail, dirty, dirty1, coroutineScope, keyboardController, modalBottomSheetState) }, bottomBar =         { ConversationScreenContentBottomBar(uiState, onInputChange, onGifClick, onMediaSelected, onGifSearchQueryChange, onNewConversationClicked, onTyping, dirty, dirty1, coroutineScope, onSendMessage, scrollState) }, snackbarHost =         { ConversationScreenContentSnackbarHost(snackbarHostState, dirty) }, content =         { ConversationScreenContentBody(uiState, onRetryClick, dirty1, scrollState, onSuggestionClick, onReplyClicked, onRetryMessageClicked, onRetryImageClicked, onSubmitAttribute, navigateToTicketDetail, onCreateTicket, dirty) })
    }

}
