package com.talsatec.feature.forms.viewmodel.formhost

import androidx.annotation.StringRes
import com.talsatec.views.common.model.SnackbarType

/**
 * One-off events of the form host: leave the form, or show a message on the shown section or on
 * the screen the form was opened from (which also leaves the form).
 */
sealed class FormHostEffect {
    data object Dismiss : FormHostEffect()

    sealed class ShowSnackbar : FormHostEffect() {
        /**
         * Each subclass defaults the action to its own screen, but callers can pass another.
         */
        abstract val action: String
        abstract val errorResId: Int
        abstract val snackbarType: SnackbarType

        data class Section(
            @StringRes override val errorResId: Int,
            override val snackbarType: SnackbarType,
            override val action: String = ACTION_CURRENT_SCREEN,
        ) : ShowSnackbar()

        data class FormList(
            @StringRes override val errorResId: Int,
            override val snackbarType: SnackbarType,
            override val action: String = ACTION_PREVIOUS_SCREEN,
        ) : ShowSnackbar()
    }

    companion object {
        /**
         * Same string as SectionEffect.ACTION_PREVIOUS_SCREEN, so a handler keyed on it takes
         * messages from both.
         */
        const val ACTION_CURRENT_SCREEN = "emit_message_action_in_current_screen_key"
        const val ACTION_PREVIOUS_SCREEN = "emit_message_action_in_previous_screen_key"
    }
}
