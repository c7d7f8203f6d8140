/*
 * Builds the Compose pieces of a results screen: a header with a title and dates, score rows, a
 * baseline subtitle row and a dropdown toggle icon. CreateHeader and CreateResultsRow are the
 * entry points; each chooses a tablet or phone layout from isTablet, and a phone row can also be
 * drawn in the tablet layout through useTabletRow. Column widths come from dimension resources
 * whose float values are used as Row weights, so headers, subtitles and rows line up only while
 * they read the same weight dimensions. A non-null baseline date or score adds a baseline column,
 * and null leaves it out. Expansion state is not stored here: the caller passes expanded in and
 * gets the toggled value back through onIconClick.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.talsatec.kiosk_android.R
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Header entry point; it only forwards its arguments to the tablet or phone header, and both use
 * baselineDate being null to decide whether a baseline column appears.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun CreateHeader(
    title: String,
    formResultsName: String,
    formDate: String,
    baselineDate: String?,
    isTablet: Boolean,
) {
    // Check if it's tablet
    if (isTablet) {
        CreateTabletHeader(
            title,
            formResultsName,
            formDate,
            baselineDate,
        )
    } else {
        CreatePhoneHeader(title, formResultsName, formDate, baselineDate)
    }
}

/**
 * Tablet header: the title sits on its own line at the top left, and below it a row is pushed
 * toward the end edge by a weighted spacer so that the baseline and form columns sit over the
 * score columns of the tablet rows.
 */
@Composable
private fun CreateTabletHeader(
    title: String,
    formResultsName: String,
    formDate: String,
    baselineDate: String?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header Title
        Text(
            text = title, modifier = Modifier
                .padding(
                    dimensionResource(
                        id = R.dimen.results_screen_results_section_title_text_padding,
                    ),
                )
                .align(alignment = Alignment.Start),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(R.dimen.results_screen_results_header_font_size).value.sp,
        )

        // The row uses Alignment.End inside a Start-aligned column, and its padding matches the
        // title padding, so both edges share the same inset.
        Row(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.results_screen_results_section_title_text_padding))
                .align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With a baseline, the spacer uses the same with-baseline weight as the spacer in
            // CreateSubTitle, so the header columns line up with the subtitle labels; without one,
            // a different spacer weight fills the gap left by the missing column.
            val titleWeight = if (baselineDate != null) {
                R.dimen.results_screen_results_section_title_text_weight_with_baseline
            } else {
                R.dimen.results_screen_results_section_header_title_text_weight
            }
            // One weight serves both the baseline column and the form column, so when both are
            // shown they split the space after the spacer equally.
            val scoreWeight = if (baselineDate != null) {
                R.dimen.results_screen_results_section_header_score_text_weight_with_baseline
            } else {
                R.dimen.results_screen_results_section_header_score_text_weight
            }
            // Empty space
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .weight(dimensionResource(id = titleWeight).value))
            // Smart cast: inside this check baselineDate is a non-null String, so it can be passed
            // straight to Text.
            if (baselineDate != null) {
                // Baseline title
                Column(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .weight(dimensionResource(id = scoreWeight).value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BaseLineText()
                    // Baseline Date
                    Text(
                        text = baselineDate,
                        fontSize = dimensionResource(R.dimen.results_screen_results_date_font_size).value.sp,
                    )
                }
            }
            // Form title
            Column(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .weight(dimensionResource(id = scoreWeight).value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The form name uses the score font size rather than the date size, so it reads as
                // a column label above the smaller date text.
                Text(
                    text = formResultsName,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = dimensionResource(R.dimen.results_screen_results_score_font_size).value.sp,
                )
                // Current Date
                Text(
                    text = formDate,
                    fontSize = dimensionResource(R.dimen.results_screen_results_date_font_size).value.sp,
                )
            }
        }
    }
}

/**
 * Phone header: there is no spacer, and both columns read the same score-text weight, so with a
 * baseline the row is split into two equal halves and without one the form column takes the full
 * width.
 */
@Composable
private fun CreatePhoneHeader(
    title: String,
    formResultsName: String,
    formDate: String,
    baselineDate: String?,
) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.results_screen_results_section_title_text_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header Title
        Text(
            text = title, modifier = Modifier.padding(
                vertical = dimensionResource(
                    id = R.dimen.results_screen_results_section_title_vertical_padding,
                ),
            ),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(R.dimen.results_screen_results_header_font_size).value.sp,
        )
        // Header Row
        Row(
            modifier = Modifier.padding(
                vertical = dimensionResource(
                    id = R.dimen.results_screen_results_section_title_vertical_padding,
                ),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This is only reached when a baseline date exists; otherwise the row holds just the
            // form column.
            if (baselineDate != null) {
                // Baseline title
                Column(
                    modifier = Modifier
                        .weight(
                            dimensionResource(
                                id =
                                R.dimen.results_screen_results_section_score_text_weight,
                            ).value,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BaseLineText()
                    // Baseline Date
                    Text(
                        text = baselineDate,
                        fontSize = dimensionResource(R.dimen.results_screen_results_date_font_size).value.sp,
                    )
                }
            }
            // Form title
            Column(
                modifier = Modifier
                    .weight(
                        dimensionResource(
                            id =
                            R.dimen.results_screen_results_section_score_text_weight,
                        ).value,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = formResultsName,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = dimensionResource(R.dimen.results_screen_results_score_font_size).value.sp,
                )
                // Current Date
                Text(
                    text = formDate,
                    fontSize = dimensionResource(R.dimen.results_screen_results_date_font_size).value.sp,
                )
            }
        }
    }
}

/**
 * Row entry point: formTitle and useTabletRow reach only the phone path, because the tablet row
 * has no per-row form label and is already the tablet layout.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun CreateResultsRow(
    formTitle: String,
    title: String,
    currentScore: String,
    baselineScore: String?,
    titleFontSize: TextUnit,
    weight: FontWeight = FontWeight.Normal,
    enabled: Boolean = false,
    useTabletRow: Boolean = false,
    expanded: Boolean = false,
    isTablet: Boolean,
    scoreColor: Color,
    backgroundColor: Color,
    onIconClick: (Boolean) -> Unit = { },
) {
    // Check if it's tablet
    if (isTablet) {
        CreateTabletResultsRow(
            title,
            currentScore,
            baselineScore,
            titleFontSize,
            weight,
            enabled,
            expanded,
            scoreColor = scoreColor,
            backgroundColor = backgroundColor,
            onIconClick = onIconClick,
        )
    } else {
        CreatePhoneResultsRow(
            formTitle,
            title,
            currentScore,
            baselineScore,
            titleFontSize,
            weight,
            enabled,
            useTabletRow,
            expanded,
            scoreColor = scoreColor,
            backgroundColor = backgroundColor,
            onIconClick = onIconClick,
        )
    }
}

/**
 * Tablet score row: one horizontal line holding the weighted test name, an optional baseline
 * score, the current score in scoreColor, and the dropdown icon at the end with no weight.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun CreateTabletResultsRow(
    title: String,
    currentScore: String,
    baselineScore: String?,
    titleFontSize: TextUnit,
    weight: FontWeight = FontWeight.Normal,
    enabled: Boolean = false,
    expanded: Boolean = false,
    scoreColor: Color,
    backgroundColor: Color,
    onIconClick: (Boolean) -> Unit = { },
) {
    // Modifier order matters here: white is drawn first, the horizontal padding is applied next,
    // and backgroundColor is drawn last, so only the inner content area is tinted while the padded
    // strips on both sides stay white.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(
                    id = R.dimen.results_screen_results_section_title_text_padding,
                ),
            )
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Test name
        ResultTitleText(
            title,
            weight,
            titleFontSize,
            modifier =
            Modifier.weight(
                dimensionResource(
                    id =
                    R.dimen.results_screen_results_section_name_text_weight,
                ).value,
            ),
        )
        // When baselineScore is null the baseline cell is skipped entirely, and the remaining
        // weighted cells share its width.
        if (baselineScore != null) {
            // Baseline score or date
            ResultScoreText(
                baselineScore, modifier =
                Modifier.weight(
                    dimensionResource(
                        id =
                        R.dimen.results_screen_results_baseline_score_text_weight,
                    ).value,
                ),
            )
        }
        // Test score or date
        ResultScoreText(
            currentScore, color = scoreColor,
            modifier = Modifier.weight(dimensionResource(id = R.dimen.results_screen_results_score_text_weight).value),
        )

        // Menu icon

        DropdownIcon(enabled, expanded, onIconClick)
    }
}

/**
 * Phone score row: unless useTabletRow is set, it stacks a name line with the icon above a
 * two-column score line, and the columns match the equal split used by CreatePhoneHeader.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun CreatePhoneResultsRow(
    formTitle: String,
    title: String,
    currentScore: String,
    baselineScore: String?,
    titleFontSize: TextUnit,
    weight: FontWeight = FontWeight.Normal,
    enabled: Boolean = false,
    useTabletRow: Boolean,
    expanded: Boolean = false,
    scoreColor: Color,
    backgroundColor: Color,
    onIconClick: (Boolean) -> Unit = { },
) {
    // Delegating here reuses the single-line tablet layout; formTitle is dropped because that
    // layout has no place for it.
    if (useTabletRow) {
        // Display using tablet row
        CreateTabletResultsRow(title, currentScore, baselineScore, titleFontSize,
            weight, enabled, expanded,
            scoreColor = scoreColor, backgroundColor = backgroundColor, onIconClick = onIconClick,)
    } else {
        // Only white is drawn behind the stacked layout, with the same horizontal inset as the
        // tablet row.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(
                    horizontal = dimensionResource(
                        id = R.dimen.results_screen_results_section_title_text_padding,
                    ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon has no weight, so it is measured first and the weighted title takes all the
            // remaining width in this line.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Test name
                ResultTitleText(
                    title,
                    weight,
                    titleFontSize,
                    Modifier.weight(
                        dimensionResource(
                            id =
                            R.dimen.results_screen_results_section_score_text_weight,
                        ).value,
                    ),
                )
                // Menu icon
                DropdownIcon(enabled, expanded, onIconClick)
            }

            // Header Row
            Row(
                modifier = Modifier.padding(
                    vertical = dimensionResource(
                        id = R.dimen.results_screen_results_section_title_vertical_padding,
                    ),
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With a baseline, the score line becomes two equal columns: a baseline label over
                // the baseline score, and the form title over the current score.
                if (baselineScore != null) {
                    // Baseline title
                    Column(
                        modifier = Modifier
                            .weight(
                                dimensionResource(
                                    id =
                                    R.dimen.results_screen_results_section_score_text_weight,
                                ).value,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Reuses the shared baseline label, which is drawn in the score style, so
                        // it matches the form-title label in the next column.
                        BaseLineText()
                        // Baseline score
                        ResultScoreText(
                            baselineScore,
                            modifier =
                            Modifier.padding(
                                vertical = dimensionResource(
                                    id = R.dimen.results_screen_results_section_title_vertical_padding,
                                ),
                            ),
                        )
                    }
                }
                // Form title
                Column(
                    modifier = Modifier.weight(
                        dimensionResource(
                            id =
                            R.dimen.results_screen_results_section_score_text_weight,
                        ).value,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The form title serves as the label over the current score and uses the same
                    // semibold score style as BaseLineText.
                    ResultScoreText(formTitle)
                    // Current score
                    ResultScoreText(
                        currentScore,
                        modifier = Modifier
                            .padding(
                                vertical = dimensionResource(
                                    id =
                                    R.dimen.results_screen_results_section_title_vertical_padding,
                                ),
                            ),
                        scoreColor,
                    )
                }
            }
        }
    }
}

/**
 * Subtitle row at full width: a weighted spacer followed by two equally weighted labels, the
 * baseline string and formTitle, using the same weights as the tablet header so the labels sit
 * over the baseline and current score columns.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun CreateSubTitle(formTitle: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(
                    id = R.dimen.results_screen_results_section_title_text_padding,
                ),
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Empty space
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(dimensionResource(id = R.dimen.results_screen_results_section_title_text_weight_with_baseline).value))
        // The baseline label comes from the shared resources module rather than this app's R,
        // which is why it is referenced through the ResourcesR alias.
        Text(
            text = stringResource(id = ResourcesR.string.baseline),
            modifier = Modifier.weight(dimensionResource(id = R.dimen.results_screen_results_section_score_text_weight).value),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(id = R.dimen.results_screen_results_subtitle_font_size).value.sp,
        )
        Text(
            text = formTitle,
            modifier = Modifier.weight(dimensionResource(id = R.dimen.results_screen_results_section_score_text_weight).value),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(id = R.dimen.results_screen_results_subtitle_font_size).value.sp,
        )
    }
}

/**
 * Shared baseline label, drawn through ResultScoreText so that it always matches the look of the
 * score cells.
 */
@Composable
private fun BaseLineText(
    modifier: Modifier = Modifier,
) {
    ResultScoreText(stringResource(id = ResourcesR.string.baseline), modifier)
}

/**
 * Semibold text at the score font size. Color.Unspecified lets Text fall back to its style or
 * theme colour, so only callers that pass scoreColor get a coloured value.
 */
@Composable
private fun ResultScoreText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = dimensionResource(R.dimen.results_screen_results_score_font_size).value.sp,
        color = color,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Title text whose weight and size come from the caller, which is why CreateResultsRow takes
 * titleFontSize and weight as parameters.
 */
@Composable
private fun ResultTitleText(
    text: String,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        fontSize = fontSize,
    )
}

/**
 * Toggle icon whose arrow direction mirrors expanded. It does not change any state itself; it
 * reports the requested new state to onIconClick.
 */
@Composable
private fun DropdownIcon(enabled: Boolean, expanded: Boolean, onIconClick: (Boolean) -> Unit) {
    val menuIcon =
        if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown
    // A disabled icon is made fully transparent rather than removed, so the IconButton still takes
    // up its space and the score columns stay aligned between rows with and without a menu.
    val alpha = if (enabled) 1f else 0f
    // The click reports !expanded, for example false becoming true. The arrow flips only after the
    // caller stores that value and recomposes with it, and because disabled buttons do not fire, a
    // hidden icon never calls onIconClick.
    IconButton(
        onClick = { onIconClick(!expanded) },
        enabled = enabled,
    ) {
        Icon(
            imageVector = menuIcon,
            contentDescription = stringResource(id = ResourcesR.string.dropdown_icon_cd),
            modifier = Modifier.alpha(alpha),
        )
    }
}

/**
 * Renders one row inside the app theme. With isTablet false and useTabletRow left at its default,
 * it shows the stacked phone layout, with baseline "0" beside the current score "2" in red, and
 * with enabled at its default the dropdown icon is invisible.
 */
@Composable
private fun PreviewLayout() {
    KitmanTheme {
        CreateResultsRow(
            formTitle = "BESS",
            title = "Columbia Severit Scale",
            currentScore = "2",
            baselineScore = "0",
            titleFontSize = 16.sp,
            scoreColor = Color.Red,
            backgroundColor = Color.Red,
            onIconClick = { },
            weight = FontWeight.Bold,
            isTablet = false,
        )
    }
}
