package com.talsatec.feature.forms.viewmodel.section

import androidx.annotation.StringRes
import com.talsatec.views.common.model.SnackbarType

/**
 * Messages a section sends back as it is left: to the menu it was opened from, or to the screen
 * the form was opened from.
 */
sealed class SectionEffect {
    sealed class ShowSnackBar : SectionEffect() {
        abstract val errorResId: Int
        abstract val snackBarType: SnackbarType
        abstract val action: String

        data class Menu(
            @StringRes override val errorResId: Int,
            override val snackBarType: SnackbarType,
        ) : ShowSnackBar() {
            /**
             * Declared in the body, so it is not part of equals, copy or toString.
             */
            override val action: String = ACTION_MENU
        }

        data class FormList(
            @StringRes override val errorResId: Int,
            override val snackBarType: SnackbarType,
        ) : ShowSnackBar() {
            override val action: String = ACTION_PREVIOUS_SCREEN
        }
    }

    companion object {
        const val ACTION_MENU = "emit_message_action_in_menu_key"
        /**
         * Same string as FormHostEffect.ACTION_PREVIOUS_SCREEN, so a handler keyed on it takes
         * messages from both.
         */
        const val ACTION_PREVIOUS_SCREEN = "emit_message_action_in_previous_screen_key"
    }
}
