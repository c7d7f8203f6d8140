/*
 * Renders the form's overview menu inside a Scaffold. A scrolling list shows each group title,
 * followed by one clickable card per menu item with its answered and total question counts and a
 * state icon. Back and submit buttons sit in the bottom bar, and the given message is handed to
 * the snackbar host. The composable holds no state of its own, and every click is passed up
 * through the callbacks.
 */
package com.talsatec.feature.forms.ui.compose.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talsatec.feature.forms.ui.model.menu.MenuItem
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.resources.android.R
import com.talsatec.views.common.model.Message
import com.talsatec.views.templateui.compose.PrimaryButtonComponent
import com.talsatec.views.templateui.compose.SnackbarHostComposable
import com.talsatec.views.templateui.compose.SubtleButtonComposable

/**
 * An overview menu: its groups of sections, each with how many of its questions are answered.
 */
@Composable
fun MenuComposable(
    stateMenu: StateMenu,
    scaffoldState: ScaffoldState,
    message: Message?,
    onMenuItemClick: (MenuItem) -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHostComposable(state = it, message = message) },
        bottomBar = {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                SubtleButtonComposable(text = stringResource(R.string.label_back), onClick = onBackClick)
                // Submit calls onNextClick and carries MENU_NEXT_TEST_TAG, while the back button
                // has no tag.
                PrimaryButtonComponent(
                    text = stringResource(R.string.submit),
                    modifier = Modifier.testTag(MENU_NEXT_TEST_TAG),
                    onClick = onNextClick,
                )
            }
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The header appears once, above all groups. The column scrolls because many groups
            // and cards can exceed the screen, and the scaffold's padding is applied first so
            // nothing falls under the bottom bar.
            Text(text = stringResource(R.string.number_of_questions_completed))
            stateMenu.groups.forEach { group ->
                Text(text = group.groupTitle, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
                // Groups and items are drawn in list order, with no sorting or filtering.
                group.menuItems.forEach { item -> MenuItemCard(item, onMenuItemClick) }
            }
        }
    }
}

@Composable
private fun MenuItemCard(item: MenuItem, onMenuItemClick: (MenuItem) -> Unit) {
    // The whole card is clickable and passes back the same item. Its tag joins the prefix and
    // item.tag, so an item tagged "sleep" becomes "menu_card_sleep".
    Card(
        elevation = 2.dp,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onMenuItemClick(item) }
            .testTag("$MENU_CARD_TEST_TAG_PREFIX${item.tag}"),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.title)
                // Counts read as completed over total, for example "3 / 5", with a count tag built
                // the same way as the card tag.
                Text(
                    text = "${item.completedQuestions} / ${item.totalQuestions}",
                    color = Color.Gray,
                    modifier = Modifier.testTag("$MENU_COUNT_TEST_TAG_PREFIX${item.tag}"),
                )
            }
            // The icon depends only on item.state(): a check for COMPLETE, an info icon for
            // INCOMPLETE, and nothing for NONE, which leaves the row with just its text.
            when (item.state()) {
                MenuItem.State.COMPLETE -> Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = Color(0xFF2E7D32))
                MenuItem.State.INCOMPLETE -> Icon(Icons.Filled.Info, contentDescription = null, tint = Color(0xFFF9A825))
                MenuItem.State.NONE -> Unit
            }
        }
    }
}

const val MENU_CARD_TEST_TAG_PREFIX = "menu_card_"
const val MENU_COUNT_TEST_TAG_PREFIX = "menu_count_"
const val MENU_NEXT_TEST_TAG = "menu_next"
