/*
 * Shows a modal dialog that lists red flags before an assessment starts, with a close icon and a
 * Next button. The caller owns visibility: back presses, taps outside the dialog and the close
 * icon all go to onDismiss, and Next goes only to onClickNext. Neither action hides the dialog
 * here, so the caller must do that. The isTablet flag changes three things together: the dialog
 * width, how the scrolling area sizes itself and how many columns the list uses.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.common.R as CommonR
import com.talsatec.resources.android.R as ResourcesR

/**
 * Column counts passed to RedFlagListComposable: one on phones, two on tablets.
 */
private const val SINGLE_COLUMN = 1
private const val TWO_COLUMNS = 2

@Composable
fun RedFlagDialogComposable(
  isTablet: Boolean,
  onClickNext: () -> Unit,
  onDismiss: () -> Unit
) {
  // usePlatformDefaultWidth follows isTablet. On phones it is false, so the dialog is not held to
  // the platform's default width and can grow wider than the standard dialog.
  Dialog(
    onDismissRequest = { onDismiss() },
    properties = DialogProperties(
      usePlatformDefaultWidth = isTablet
    )
  ) {
    // Dialog surface
    Column(
      modifier = Modifier
        .clip(RoundedCornerShape(
          dimensionResource(R.dimen.red_flag_dialog_radius)))
        .background(colorResource(CommonR.color.white))
    ) {
      // The test tag comes from a string resource, so UI tests must look up the same resource to
      // find this button.
      IconButton(
        onClick = { onDismiss() },
        modifier = Modifier
          .testTag(
            stringResource(R.string.test_tag_red_flag_close_icon)
          )
          .align(Alignment.End)
          .padding(
            top = dimensionResource(R.dimen.close_icon_padding),
            end = dimensionResource(R.dimen.close_icon_padding)
          )
          .size(dimensionResource(R.dimen.close_icon_size))
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_close),
          contentDescription = stringResource(ResourcesR.string.label_close),
          tint = colorResource(R.color.grey_300)
        )
      }
      Column (
        modifier = Modifier
          .padding(
            start = dimensionResource(
              R.dimen.red_flag_dialog_horizontal_spacing
            ),
            end = dimensionResource(
              R.dimen.red_flag_dialog_horizontal_spacing
            ),
            bottom = dimensionResource(
              R.dimen.red_flag_dialog_bottom_spacing
            )
          )
      ) {
        // The title size is stored as a dimension resource, and its raw number is reused as sp.
        // For example, a 20dp resource gives 20.sp.
        Text(
          text = stringResource(ResourcesR.string.label_red_flags),
          fontSize = dimensionResource(
            R.dimen.red_flag_dialog_title_font_size
          ).value.sp,
          color = colorResource(R.color.grey_300),
          fontWeight = FontWeight.Bold
        )
        // The weight lets the list scroll inside the dialog while the Next button stays below it.
        // On phones fill is true, so this area takes all the height left over and the button sits
        // at the bottom. On tablets fill is false, so the area shrinks to its content when the
        // list is short.
        Column(
          modifier = Modifier
            .verticalScroll(rememberScrollState())
            .weight(
              weight = 1.0f,
              fill = !isTablet
            )
        ) {
          Text(
            text = stringResource(ResourcesR.string.label_before_beginning_the_assessment),
            modifier = Modifier.padding(
              top = dimensionResource(R.dimen.red_flag_dialog_subtitle_top_padding)
            ),
            fontSize = dimensionResource(
              R.dimen.red_flag_dialog_description_font_size
            ).value.sp,
            color = colorResource(R.color.grey_300)
          )
          // The flags are read from a string array resource, so adding or changing a red flag
          // means editing that array, not this code.
          RedFlagListComposable(
            redFlags = stringArrayResource(ResourcesR.array.label_red_flags).toList(),
            modifier = Modifier.padding(PaddingValues(
              top = dimensionResource(R.dimen.red_flag_list_top_padding),
              bottom = dimensionResource(R.dimen.red_flag_list_bottom_padding)
            )),
            maxColumns = if (isTablet) TWO_COLUMNS else SINGLE_COLUMN
          )
        }
        // The button is centred in the padded column, below the scrolling area, so it stays
        // visible however long the list is.
        PrimaryButtonComponent(
          text = stringResource(ResourcesR.string.label_next),
          buttonContentType = ButtonContentType.TEXT_ONLY,
          onClickAction = { onClickNext() },
          modifier = Modifier.align(Alignment.CenterHorizontally),
          textFontSize = dimensionResource(
            R.dimen.red_flag_dialog_next_text_size
          ).value.sp
        )
      }
    }
  }
}

/**
 * Previews the phone layout: one column and a filled scroll area, with empty callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewRedFlagDialogComposable() = KitmanTheme {
  RedFlagDialogComposable(
    isTablet = false,
    onClickNext = { },
    onDismiss = { }
  )
}
