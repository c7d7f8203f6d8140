/*
 * Builds the login screens from one frame and two step bodies. LoginView lays out a title, the
 * step content and a server row whose button calls onChangeServer. LoginTypeSelection and
 * KitmanLoginComponent are the content, and each takes the remaining height through ColumnScope
 * weight. Field values are hoisted: the caller passes them in and receives edits through the
 * change callbacks. The sign-in button and the keyboard's Done action on the password field both
 * hand the current values to onLoginClick.
 */
package com.talsatec.views.login.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsatec.views.login.R

/**
 * UI tests look these tags up, so renaming one breaks any test that uses it.
 */
const val TEST_TAG_LOGIN_USERNAME = "test_tag_login_username"
const val TEST_TAG_LOGIN_PASSWORD = "test_tag_login_password"
const val TEST_TAG_LOGIN_BUTTON = "test_tag_login_button"
const val TEST_TAG_CHANGE_SERVER = "test_tag_change_server"

/**
 * The frame of every login step: the [title] at the top, the step's [content] in the middle and,
 * at the bottom, the current server with a button to change it.
 */
@Composable
fun LoginView(
    title: String,
    serverName: String,
    onChangeServer: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The padding from paddingValues is applied before the fixed 32 dp vertical padding, so the
    // two add up. For example, 24 dp of top inset gives 56 dp above the title.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = com.talsatec.views.common.R.color.blue_bg))
            .padding(paddingValues)
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 32.dp),
        )
        // Runs in this Column's scope, which is why the step composables can call weight to fill
        // the space between the title and the server row.
        content()
        // Stays at the bottom only because the content above takes the remaining height with
        // weight. Content without weight would pull this row up under it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The login_server string is formatted with serverName as its argument.
            Text(
                text = stringResource(R.string.login_server, serverName),
                color = Color.White,
                fontSize = 14.sp,
            )
            TextButton(onClick = onChangeServer, modifier = Modifier.testTag(TEST_TAG_CHANGE_SERVER)) {
                Text(text = stringResource(R.string.login_change_server), color = Color.White)
            }
        }
    }
}

@Composable
fun LoadingView() {
    // Uses the same background colour as LoginView and centres the spinner in the full screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = com.talsatec.views.common.R.color.blue_bg)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}

/**
 * The first login step: sign in with a username and password, or through the organisation's
 * single sign-on.
 */
@Composable
fun ColumnScope.LoginTypeSelection(
    onKitmanLoginClick: () -> Unit,
    onOktaLoginClick: () -> Unit,
) {
    // weight(1f) takes the height left between the title and the server row, and the two buttons
    // are centred in it.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each button only forwards its click, and the caller chooses the step that follows.
        LoginButton(text = stringResource(R.string.login_with_username), onClick = onKitmanLoginClick)
        Spacer(modifier = Modifier.height(16.dp))
        LoginButton(text = stringResource(R.string.login_with_sso), onClick = onOktaLoginClick)
    }
}

/**
 * Username and password fields with the login button; the view model checks the values. The
 * trailing [onForgotPassword] opens the password reset.
 */
@Composable
fun ColumnScope.KitmanLoginComponent(
    userNameValue: String,
    passwordValue: String,
    userNameChange: (String) -> Unit,
    passwordChange: (String) -> Unit,
    onLoginClick: (userName: String, password: String) -> Unit,
    onForgotPassword: () -> Unit,
) {
    // Top arrangement keeps the fields right under the title instead of centring them as the type
    // selection does.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // onDone is empty and this field uses ImeAction.Next, so the keyboard action moves focus
        // on instead of submitting.
        LoginTextField(
            value = userNameValue,
            onValueChange = userNameChange,
            label = stringResource(R.string.login_username),
            isPassword = false,
            testTag = TEST_TAG_LOGIN_USERNAME,
            onDone = {},
        )
        // Done on the password keyboard submits the values from this composition, the same call
        // the button makes.
        LoginTextField(
            value = passwordValue,
            onValueChange = passwordChange,
            label = stringResource(R.string.login_password),
            isPassword = true,
            testTag = TEST_TAG_LOGIN_PASSWORD,
            onDone = { onLoginClick(userNameValue, passwordValue) },
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.org_id_padding_bottom)))
        // No check is made here, so empty values still reach onLoginClick.
        LoginButton(
            text = stringResource(R.string.login_sign_in),
            modifier = Modifier.testTag(TEST_TAG_LOGIN_BUTTON),
            onClick = { onLoginClick(userNameValue, passwordValue) },
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.forgot_org_id_padding_top)))
        TextButton(onClick = onForgotPassword) {
            Text(text = stringResource(R.string.login_forgot_password), color = Color.White, fontSize = 18.sp)
        }
    }
}

@Composable
private fun LoginButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Width and height come from dimension resources, so every login button has the same size
    // whatever its label.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(dimensionResource(id = R.dimen.button_width))
            .height(dimensionResource(id = R.dimen.button_height)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
    ) {
        Text(
            text = text,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            color = colorResource(id = com.talsatec.views.common.R.color.blue_bg),
        )
    }
}

/**
 * isPassword switches the leading icon, masking, keyboard type and IME action together. Each field
 * also draws its own white divider underneath.
 */
@Composable
private fun LoginTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isPassword: Boolean,
    testTag: String,
    onDone: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.text_field_horizontal_padding))
            .padding(bottom = dimensionResource(id = R.dimen.text_field_vertical_padding)),
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTag),
            label = { Text(text = label) },
            leadingIcon = {
                Icon(imageVector = if (isPassword) Icons.Default.Lock else Icons.Default.Person, contentDescription = null)
            },
            visualTransformation = if (isPassword) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Email,
                imeAction = if (isPassword) ImeAction.Done else ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                cursorColor = Color.White,
                leadingIconColor = Color.White,
                focusedLabelColor = Color.White,
                unfocusedLabelColor = Color.White,
            ),
        )
        // A white line under the field, with its height taken from a resource.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.text_field_divider_height))
                .background(color = Color.White),
        )
    }
}
