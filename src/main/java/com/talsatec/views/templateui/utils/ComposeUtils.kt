/*
 * Builds ready-made UI model objects and shared values, with every factory parameter defaulted so
 * a caller overrides only the fields a case needs. Each create function passes its arguments
 * straight to one model constructor, and the defaults come from the constants below. Plain vals
 * are built once, in declaration order, when the object is first used, while const vals are
 * inlined at compile time. Calendar data is layered: createCalendarDayEvent makes events,
 * createCalendarDaySchedule groups them under a date, and TEST_CALENDAR_SECTION_ITEMS orders those
 * schedules into a list with a month header.
 */
package com.talsatec.views.templateui.utils

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CopyAll
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.network.model.OauthOption
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.model.MessageLongPressType
import com.talsatec.views.common.compose.model.UISquad
import com.talsatec.views.templateui.compose.AthleteItemStatus
import com.talsatec.views.templateui.extension.yearMonth
import com.talsatec.views.templateui.model.AthleteItem
import com.talsatec.views.templateui.model.CalendarDatePicker
import com.talsatec.views.templateui.model.CalendarDayEvent
import com.talsatec.views.templateui.model.CalendarDaySchedule
import com.talsatec.views.templateui.model.CalendarEventCategory
import com.talsatec.views.templateui.model.CalendarSectionItem
import com.talsatec.views.templateui.model.OrgBranding
import com.talsatec.views.templateui.model.OrgBrandingImage
import com.talsatec.views.templateui.model.OrgBrandingLayout
import com.talsatec.views.templateui.model.OrgBrandingText
import com.talsatec.views.templateui.state.MessageLongPressItem
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth

@ExcludeFromJacocoGeneratedReport
object ComposeUtils {
    /**
     * Defaults come from the private squad and organisation constants, and isSelected is false
     * unless a caller asks for a selected squad.
     */
    fun createUISquad(
        squadId: Int = SQUAD_ID,
        squadName: String = SQUAD_NAME,
        organisationId: Int = ORGANISATION_ID,
        organisationName: String = ORGANISATION_NAME,
        isSelected: Boolean = false,
    ) = UISquad(
        id = squadId,
        name = squadName,
        organisationId = organisationId,
        organisationName = organisationName,
        isSelected = isSelected
    )

    /**
     * The avatar URL defaults to the branding header image URL, so an athlete item and the default
     * branding share one image address. status is typed as AthleteItemStatus.Completed, so only
     * that status subtype can be passed, and by default it is not completed.
     */
    fun createAthleteItem(
        id: Int = 1,
        userId: Int = 2,
        avatarUrl: String = ORG_BRANDING_HEADER_IMAGE_URL,
        fullName: String = "Jordan Ellis",
        position: String = "Goalkeeper",
        status: AthleteItemStatus.Completed = AthleteItemStatus.Completed(isCompleted = false),
    ) = AthleteItem(
        id = id,
        userId = userId,
        avatarUrl = avatarUrl,
        fullName = fullName,
        position = position,
        status = status,
    )

    /**
     * Returns a new bitmap on each call, so callers may draw on or recycle it without affecting
     * other callers.
     */
    fun createBitmap(): Bitmap {
        // With ARGB_8888 each pixel takes four bytes, so 500 by 500 pixels needs 500 * 500 * 4 =
        // 1,000,000 bytes of pixel memory.
        val bitmap = Bitmap.createBitmap(
            TEST_BITMAP_SIZE,
            TEST_BITMAP_SIZE,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Canvas.drawColor takes a packed int, so the Compose Color is converted with toArgb, and
        // the whole bitmap becomes one solid colour.
        canvas.drawColor(Color.Green.toArgb())
        return bitmap
    }

    /**
     * All three fields are plain strings, including date, so the default date is display text and
     * is not parsed here.
     */
    fun createLinkedInjury(
        id: String = "106005",
        injury: String = "Ankle lateral ligament",
        date: String = "1 Jun 2023",
    ) = LinkedInjury(
        id = id,
        injury = injury,
        date = date,
    )

    /**
     * Each default is one of the TEST_OAUTH constants declared further down, so changing a
     * constant changes every option built without arguments.
     */
    fun createOauthOption(
        displayName: String = TEST_OAUTH_DISPLAY_NAME,
        clientId: String = TEST_OAUTH_CLIENT_ID,
        authorizeUri: String = TEST_OAUTH_AUTHORIZE_URI,
        tokenUri: String = TEST_OAUTH_TOKEN_URI,
    ) = OauthOption(
        displayName = displayName,
        clientId = clientId,
        authorizeUri = authorizeUri,
        tokenUri = tokenUri,
    )

    /**
     * The parameter color feeds the model's backgroundColor, and the text and image defaults are
     * the shared ORG_BRANDING_TEXT and ORG_BRANDING_IMAGE instances, not fresh copies.
     */
    fun createOrgBranding(
        text: OrgBrandingText = ORG_BRANDING_TEXT,
        image: OrgBrandingImage = ORG_BRANDING_IMAGE,
        layout: OrgBrandingLayout = OrgBrandingLayout.LEFT,
        color: Color = Color.Blue
    ) = OrgBranding(
        text = text,
        image = image,
        layout = layout,
        backgroundColor = color
    )

    private const val SQUAD_ID = 1
    private const val ORGANISATION_ID = 2
    private const val SQUAD_NAME = "SQUAD_NAME"
    private const val ORGANISATION_NAME = "ORGANISATION_NAME"
    /**
     * Width and height in pixels for createBitmap, which uses this value for both sides, so the
     * bitmap is square.
     */
    private const val TEST_BITMAP_SIZE = 500

    const val ERROR_MESSAGE = "Channel name is taken. Try another."
    const val ORG_BRANDING_HEADER_TEXT = "Acme Sports"
    const val ORG_BRANDING_HEADER_IMAGE_URL = "http://image.com"
    const val ORG_BRANDING_HEADER_INVALID_IMAGE_URL = "http://invalid.image.com"
    const val MFA_SETUP_REQUIRED = "MFA setup required"
    const val TITLE = "Channel name"
    const val TEST_TODAY = "Today"
    const val TEST_MFA_CODE = "1234"
    const val TEST_MFA_PLACEHOLDER = "Enter code"
    const val SINGLE_LINE = 1
    const val MULTI_LINE = 2

    /**
     * Plain val, not const, because it holds an object, and it reuses ORG_BRANDING_HEADER_TEXT so
     * the header text has a single source.
     */
    val ORG_BRANDING_TEXT = OrgBrandingText(
        text = ORG_BRANDING_HEADER_TEXT,
        textColor = Color.White,
        isVisible = true
    )
    val ORG_BRANDING_IMAGE = OrgBrandingImage(
        imageUrl = ORG_BRANDING_HEADER_IMAGE_URL,
        isVisible = true,
    )
    const val SQUAD_LONG_NAME =
        "SQUAD_LONG_NAME_SQUAD_LONG_NAME_SQUAD_LONG_NAME"

    /**
     * The title comes from the shared resources R, while the tint comes from the templateui
     * module's own R, so the two ids belong to different resource packages.
     */
    val messageLongPressCopyItem = MessageLongPressItem(
        type = MessageLongPressType.COPY,
        titleRes = R.string.label_copy,
        icon = Icons.Outlined.CopyAll,
        iconTintRes = com.talsatec.views.templateui.R.color.grey_200,
    )
    val messageLongPressEditItem = MessageLongPressItem(
        type = MessageLongPressType.EDIT,
        titleRes = R.string.edit,
        icon = Icons.Outlined.Edit,
        iconTintRes = com.talsatec.views.templateui.R.color.grey_200,
    )
    val messageLongPressInfoItem = MessageLongPressItem(
        type = MessageLongPressType.INFO,
        titleRes = R.string.info,
        icon = Icons.Outlined.Info,
        iconTintRes = com.talsatec.views.templateui.R.color.grey_200,
    )
    /**
     * Unlike the copy, edit and info items, which share grey_200, the delete item is tinted with
     * red_100.
     */
    val messageLongPressDeleteItem = MessageLongPressItem(
        type = MessageLongPressType.DELETE,
        titleRes = R.string.label_delete_message,
        icon = Icons.Outlined.DeleteOutline,
        iconTintRes = com.talsatec.views.templateui.R.color.red_100,
    )

    const val TEST_OAUTH_DISPLAY_NAME = "Entra ID"
    const val TEST_OAUTH_CLIENT_ID = "OAUTH_CLIENT_ID_PLACEHOLDER"
    const val TEST_OAUTH_AUTHORIZE_URI = "https://dev-123.okta.com/oauth2/v1/authorize"
    const val TEST_OAUTH_TOKEN_URI = "https://dev-123.okta.com/oauth2/v1/token"

    const val TEST_CALENDAR_YEAR = 2025
    const val TEST_CALENDAR_MONTH = 4
    const val TEST_CALENDAR_DAY = 9
    /**
     * Uses month 1 of TEST_CALENDAR_YEAR, not TEST_CALENDAR_MONTH, so it differs from the default
     * date in createCalendarDaySchedule.
     */
    val TEST_YEAR_MONTH = YearMonth.of(TEST_CALENDAR_YEAR, 1)
    val TEST_LOCAL_DATE = LocalDate.of(TEST_CALENDAR_YEAR, 1, 1)

    const val TEST_CALENDAR_START_TIME_HOUR = 9
    const val TEST_CALENDAR_START_TIME_MINUTE = 0
    const val TEST_CALENDAR_END_TIME_HOUR = 10
    const val TEST_CALENDAR_END_TIME_MINUTE = 30
    /**
     * The embedded \n breaks split the title across three lines, so it has both length and
     * explicit line breaks.
     */
    val TEST_LONG_CALENDAR_EVENT_TITLE =
        "An International Celebration of Innovation, Excellence, and Transformative Leadership \n" +
                "in Sustainable Technologies, Eco-Conscious Design, Renewable Energy Solutions, \n" +
                "Climate Resilience, Community Engagement, and Collaborative Strategies for a Greener Future."
    /**
     * These three events differ only in category. id, title and times all come from the
     * createCalendarDayEvent defaults.
     */
    val TEST_CALENDAR_CUSTOM_EVENT =
        createCalendarDayEvent(category = CalendarEventCategory.Event)
    val TEST_CALENDAR_SESSION_EVENT =
        createCalendarDayEvent(category = CalendarEventCategory.Session)
    val TEST_CALENDAR_GAME_EVENT =
        createCalendarDayEvent(category = CalendarEventCategory.Game)
    /**
     * Declaration order matters here. These schedules read the event vals above them, and moving
     * them above those vals would make them read null while the object initialises.
     */
    val TEST_CALENDAR_APRIL_29_WITH_3_EVENTS = createCalendarDaySchedule(
        date = LocalDate.of(2024, 4, 29),
        events = listOf(
            TEST_CALENDAR_CUSTOM_EVENT,
            TEST_CALENDAR_SESSION_EVENT,
            TEST_CALENDAR_GAME_EVENT
        )
    )
    val TEST_CALENDAR_APRIL_30_WITH_2_EVENTS = createCalendarDaySchedule(
        date = LocalDate.of(2024, 4, 30),
        events = listOf(
            TEST_CALENDAR_CUSTOM_EVENT,
            TEST_CALENDAR_SESSION_EVENT
        )
    )
    val TEST_CALENDAR_MAY_1_WITH_1_EVENT = createCalendarDaySchedule(
        date = LocalDate.of(2024, 5, 1),
        events = listOf(TEST_CALENDAR_CUSTOM_EVENT)
    )
    /**
     * An empty events list gives a day with no events, alongside the days with three, two and one
     * event.
     */
    val TEST_CALENDAR_MAY_2_WITHOUT_EVENTS = createCalendarDaySchedule(
        date = LocalDate.of(2024, 5, 2),
        events = emptyList()
    )
    /**
     * A Month entry sits only before the first day of the second month. It is taken from that
     * day's date through the yearMonth extension, and the earlier month gets no header entry.
     */
    val TEST_CALENDAR_SECTION_ITEMS = listOf(
        CalendarSectionItem.Day(TEST_CALENDAR_APRIL_29_WITH_3_EVENTS),
        CalendarSectionItem.Day(TEST_CALENDAR_APRIL_30_WITH_2_EVENTS),
        CalendarSectionItem.Month(TEST_CALENDAR_MAY_1_WITH_1_EVENT.date.yearMonth),
        CalendarSectionItem.Day(TEST_CALENDAR_MAY_1_WITH_1_EVENT),
        CalendarSectionItem.Day(TEST_CALENDAR_MAY_2_WITHOUT_EVENTS),
    )

    /**
     * Each call without events builds a fresh list of three events, one per category, all sharing
     * id "1234" and the same start and end times.
     */
    fun createCalendarDaySchedule(
        date: LocalDate = LocalDate.of(
            TEST_CALENDAR_YEAR,
            TEST_CALENDAR_MONTH,
            TEST_CALENDAR_DAY
        ),
        events: List<CalendarDayEvent> = listOf(
            createCalendarDayEvent(category = CalendarEventCategory.Event),
            createCalendarDayEvent(category = CalendarEventCategory.Session),
            createCalendarDayEvent(category = CalendarEventCategory.Game),
        ),
    ) = CalendarDaySchedule(
        date = date,
        events = events,
    )

    /**
     * With the defaults, the event runs from 9:00 to 10:30 and has category Game.
     */
    fun createCalendarDayEvent(
        id: String = "1234",
        title: String = "Breakfast - U16",
        startTime: LocalTime = LocalTime.of(
            TEST_CALENDAR_START_TIME_HOUR,
            TEST_CALENDAR_START_TIME_MINUTE
        ),
        endTime: LocalTime = LocalTime.of(
            TEST_CALENDAR_END_TIME_HOUR,
            TEST_CALENDAR_END_TIME_MINUTE
        ),
        category: CalendarEventCategory = CalendarEventCategory.Game,
    ) = CalendarDayEvent(
        id = id,
        title = title,
        startTime = startTime,
        endTime = endTime,
        category = category,
    )

    /**
     * events maps a date to a count, and only two dates in the default month have entries. The
     * selected date falls between them and has no entry of its own.
     */
    fun createCalendarDatePicker(
        defaultYearMonth: YearMonth = YearMonth.of(2025, 1),
        selectedLocalDate: LocalDate = LocalDate.of(2025, 1, 16),
        events: Map<LocalDate, Int> = mapOf(
            LocalDate.of(2025, 1, 10) to 3,
            LocalDate.of(2025, 1, 22) to 4,
        )
    ) = CalendarDatePicker(
        defaultYearMonth = defaultYearMonth,
        selectedLocalDate = selectedLocalDate,
        events = events,
    )
}
