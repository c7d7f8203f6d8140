/*
 * Provides the shared empty and error screens, each a full-size column centred on both axes with
 * 24 dp padding. Both accept several optional parameters that mean the same thing and keep the
 * first non-null one, so callers using any of those names get the same result. Parts whose value
 * ends up null are left out rather than drawn empty.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsatec.resources.android.R as ResourcesR

/**
 * Test tag on the empty-state column.
 */
const val TEST_TAG_EMPTY_STATE = "test_tag_empty_state"
/**
 * Test tag on the retry button, which exists only when a retry action is given.
 */
const val TEST_TAG_ERROR_RETRY = "test_tag_error_retry"

/**
 * Centred message for a list with nothing to show: an optional icon, an optional bold title and
 * an optional body. The body goes by several names at the call sites ([message], [body],
 * [description], [text]); the first one given is shown.
 */
@Composable
fun EmptyStateComposable(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    body: String? = null,
    description: String? = null,
    text: String? = null,
    icon: ImageVector? = null,
) {
    // Priority runs message, body, description, text. With message null and body "No data", "No
    // data" is shown even if text is also set. With all four null, no body line is drawn.
    val bodyText = message ?: body ?: description ?: text
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp)
            .testTag(TEST_TAG_EMPTY_STATE),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, so it has no content description. It is 48 dp and grey and sits
        // above the title.
        icon?.let {
            Icon(imageVector = it, contentDescription = null, tint = Color.Gray, modifier = Modifier.size(48.dp))
        }
        title?.let {
            Text(
                text = it,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        // The body is grey and smaller than the title, and both are centred so multi-line text
        // stays aligned.
        bodyText?.let {
            Text(
                text = it,
                fontSize = 15.sp,
                color = Color.Gray,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

/**
 * Generic error with a retry button. The retry action goes by several names at the call sites;
 * the first one given runs on click, and with none given the button is not shown.
 */
@Composable
fun ErrorComposable(
    modifier: Modifier = Modifier,
    onReloadClick: (() -> Unit)? = null,
    buttonOnClick: (() -> Unit)? = null,
    onPrimaryActionClick: (() -> Unit)? = null,
    buttonClick: (() -> Unit)? = null,
    onClickRetry: (() -> Unit)? = null,
    buttonAction: (() -> Unit)? = null,
) {
    // Priority follows parameter order. If onReloadClick is null and both buttonClick and
    // onClickRetry are set, buttonClick runs. If all six are null, retry is null.
    val retry = onReloadClick ?: buttonOnClick ?: onPrimaryActionClick ?: buttonClick ?: onClickRetry ?: buttonAction
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.ErrorOutline,
            contentDescription = null,
            tint = Color.Gray,
            modifier = Modifier.size(60.dp),
        )
        // The message always comes from this one string resource; callers cannot change it.
        Text(
            text = stringResource(ResourcesR.string.error_something_went_wrong_but_it_wasnt_your_fault),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 16.dp),
        )
        retry?.let {
            // The button and its test tag are present only when a retry action exists.
            Button(onClick = it, modifier = Modifier.testTag(TEST_TAG_ERROR_RETRY)) {
                Text(stringResource(ResourcesR.string.label_retry))
            }
        }
    }
}
